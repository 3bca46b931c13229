// Stand-in for AndEngine (GLES1): the engine's sound manager; with no audio device it holds nothing.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
