/*
 * Stand-in for AndEngine's IFont: what a text needs to measure itself.
 */
package org.andengine.opengl.font;

public interface IFont {

	public float getLineHeight();

	public float measureText(final String pText);
}
