/*
 * Checks StringUtils' text helpers: splitting at line breaks, counting a substring, cutting out a
 * bracketed part, and breaking lines to a width in a font. The width test runs under Robolectric,
 * which loads the font from the app's assets.
 */
package com.vellavo.scottutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

	@Test
	public void splitsAtEachLineBreak() {
		// A trailing line break gives a trailing empty string, unlike String.split, which drops
		// trailing empty strings.
		assertArrayEquals(new String[] { "a", "b", "" }, StringUtils.breakStringIntoStringArray("a\nb\n"));
		assertArrayEquals(new String[] { "ab" }, StringUtils.breakStringIntoStringArray("ab"));
	}

	@Test
	public void countsInstancesWithoutOverlap() {
		// "aaaa" holds "aa" three times if matches may overlap, but the count is 2 because each
		// match starts after the end of the last.
		assertEquals(2, StringUtils.countInstancesInString("aaaa", "aa"));
		assertEquals(0, StringUtils.countInstancesInString("abc", "d"));
	}

	@Test
	public void cutsFromTheFirstOpeningToTheLastClosingBracket() {
		// Everything from the first "(" to the last ")" is removed, including the "c" between the
		// pairs. With no "(" before a ")", the string is unchanged.
		assertEquals("ae", StringUtils.cutBracketedAreaFromString("a(b)c(d)e"));
		assertEquals("a)b(", StringUtils.cutBracketedAreaFromString("a)b("));
		assertEquals("a(b", StringUtils.cutBracketedAreaFromString("a(b"));
	}

	/**
	 * Robolectric measures each character as 1 wide, so a width of 4 holds four characters.
	 */
	@Test
	public void breaksTextToAWidthAtANonLetter() {
		Font font = FontFactory.createFromAsset(null, null, 256, 256, TextureOptions.BILINEAR, RuntimeEnvironment.getApplication().getAssets(), "fonts/chewy.ttf", 10, true, 0);

		// Each input string starts a new line, so "xy" stays apart. "abc de" at width 4 breaks
		// after the space, which stays at the end of the first line.
		String[] lines = StringUtils.breakStringArrayIntoShortenedTextObjects(new String[] { "abc de", "xy" }, 4, font, new VertexBufferObjectManager());

		assertArrayEquals(new String[] { "abc ", "de", "xy" }, lines);
		// At width 5, "ab cd ef" breaks after "ab " even though "ab cd" is five characters. The
		// second line, "cd ef", is five characters too.
		assertArrayEquals(new String[] { "ab ", "cd ef" }, StringUtils.breakStringArrayIntoShortenedTextObjects(new String[] { "ab cd ef" }, 5, font, new VertexBufferObjectManager()));
	}
}
