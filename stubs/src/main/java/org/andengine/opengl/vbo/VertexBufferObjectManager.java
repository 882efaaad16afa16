/*
 * Stand-in for AndEngine's VertexBufferObjectManager: vertex buffers matter only to drawing, so it
 * holds none.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
