/*
 * Stand-in for AndEngine's Line: an entity that starts at (pX1, pY1). The end point and the width
 * matter only to drawing, which is not rebuilt.
 */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
	}

	public void setLineWidth(final float pLineWidth) {
	}
}
