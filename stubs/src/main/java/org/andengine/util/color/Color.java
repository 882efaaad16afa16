/*
 * Stand-in for AndEngine's Color: channels from 0 to 1, packed into ints with each channel rounded
 * to the nearest of 256 steps, so that n/255 survives a round trip exactly.
 */
package org.andengine.util.color;

public class Color {

	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);
	public static final Color PINK = new Color(1, 192 / 255f, 203 / 255f);
	public static final Color YELLOW = new Color(1, 1, 0);

	public static final int BLACK_ABGR_PACKED_INT = BLACK.getABGRPackedInt();
	public static final int WHITE_ABGR_PACKED_INT = WHITE.getABGRPackedInt();

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	/**
	 * Fields are final and alpha is always 1 here, whereas AndEngine's Color is mutable, with
	 * setters and a four-argument constructor that sets alpha.
	 */
	private final float mAlpha = 1;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public Color(final Color pColor) {
		this(pColor.mRed, pColor.mGreen, pColor.mBlue);
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public int getABGRPackedInt() {
		return (pack(this.mAlpha) << 24) | (pack(this.mBlue) << 16) | (pack(this.mGreen) << 8) | pack(this.mRed);
	}

	public int getARGBPackedInt() {
		return (pack(this.mAlpha) << 24) | (pack(this.mRed) << 16) | (pack(this.mGreen) << 8) | pack(this.mBlue);
	}

	private static int pack(final float pChannel) {
		return Math.round(pChannel * 255);
	}
}
