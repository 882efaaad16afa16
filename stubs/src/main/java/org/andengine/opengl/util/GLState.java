/*
 * Stand-in for AndEngine's GLState. Drawing is not rebuilt: the matrix calls do nothing.
 */
package org.andengine.opengl.util;

public class GLState {

	public void pushModelViewGLMatrix() {
	}

	public void popModelViewGLMatrix() {
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
	}
}
