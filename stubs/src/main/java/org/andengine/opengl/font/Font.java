/*
 * Stand-in for AndEngine's Font: a typeface at a size, measured with an Android Paint. No glyph
 * texture is made, as nothing is drawn.
 */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {

	private final Paint mPaint = new Paint();

	public Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColorABGRPackedInt) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
	}

	/**
	 * Uploads the glyph texture on a device; here there is none.
	 */
	public void load() {
	}

	@Override
	public float getLineHeight() {
		return this.mPaint.getFontSpacing();
	}

	@Override
	public float measureText(final String pText) {
		return this.mPaint.measureText(pText);
	}
}
