// Stand-in for AndEngine (GLES1): the engine's music manager; with no audio device it holds nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
