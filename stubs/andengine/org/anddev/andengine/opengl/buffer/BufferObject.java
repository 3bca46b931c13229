// Stand-in for AndEngine (GLES1): a vertex or texture-coordinate buffer; with no GL it holds nothing.
package org.anddev.andengine.opengl.buffer;

public class BufferObject {
}
