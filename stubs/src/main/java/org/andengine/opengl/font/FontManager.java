/*
 * Stand-in for AndEngine's FontManager: loading a font uploads its glyph texture, which matters
 * only to drawing, so there is nothing to keep.
 */
package org.andengine.opengl.font;

public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
