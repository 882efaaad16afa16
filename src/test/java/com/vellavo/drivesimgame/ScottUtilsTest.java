/*
 * Unit tests for the static helpers in ScottUtils, run under JUnit 3 through TestCase, which finds
 * each public void method whose name starts with test and runs it. Each test passes fixed inputs
 * to one helper and checks the exact result. The helpers covered are wrap-around arithmetic on a
 * circle, clamping, rounding, sign checks, screen-direction angles, colour unpacking and piecewise
 * range scaling. The tests share no state and need no particular call order.
 */
package com.vellavo.drivesimgame;

import com.vellavo.scottutils.ScottUtils;

import junit.framework.TestCase;

import org.andengine.util.color.Color;

public class ScottUtilsTest extends TestCase {

	/**
	 * Checks that the helper returns +1 when the shorter way round a circle of the given size goes
	 * forward from the first number to the second, and -1 when it goes backward. The amount of the
	 * difference is ignored. A gap of exactly half the circle is never tested, so that tie has no
	 * pinned result.
	 */
	public void testCompareNumbersCircularAmount() {
		assertEquals("Difference between 10 and 40 is +30: expect a +1 returned", 1,
				ScottUtils.compareNumbersCircularAmount(10,40,100));
		assertEquals("Difference between 40 and 10 is -30: expect a -1 returned", -1,
				ScottUtils.compareNumbersCircularAmount(40,10,100));
		// Wrap-around case: going forward from 80 to 10 on a circle of 100 passes 100 and covers
		// 30. Going backward covers 70, so forward wins and the result is +1, even though 10 is
		// less than 80.
		assertEquals("Difference between 80 and 10 is +30: expect a +1 returned", 1,
				ScottUtils.compareNumbersCircularAmount(80,10,100));
		assertEquals("Difference between 10 and 80 is -30: expect a -1 returned", -1,
				ScottUtils.compareNumbersCircularAmount(10,80,100));
		assertEquals("Difference between 0 and 49 is +49: expect a +1 returned", 1,
				ScottUtils.compareNumbersCircularAmount(0, 49, 100));
		// 51 is 51 forward of 0 but only 49 backward on a circle of 100, so the shorter way is
		// backward and the result is -1. The case at 0 and 49 sits just on the other side of half.
		assertEquals("Closest difference between 0 and 51 is -49: expect a -1 returned", -1,
				ScottUtils.compareNumbersCircularAmount(0, 51, 100));
		// With 360 as the size, as for degrees: from 313 forward to 51 is 47 + 51 = 98, while
		// backward is 262, so the result is +1.
		assertEquals("Edge case: 313 and 51 should give +1", 1,
				ScottUtils.compareNumbersCircularAmount(313, 51, 360));
		// From 357.1545 forward to 5.3075795 crosses 360 and covers about 8.15. The float inputs
		// sit close to the wrap point, where the subtraction must still pick the forward side.
		assertEquals("Test that this edge case doesn't cause a floating point rounding error", 1,
				ScottUtils.compareNumbersCircularAmount(357.1545f, 5.3075795f, 360));
		assertEquals("Test that this edge case doesn't cause a runtime exception", 1,
				ScottUtils.compareNumbersCircularAmount(270.01562f, 14.064994f, 360));

	}
	/**
	 * Checks that any value is wrapped into the range from 0 up to but not including the size. The
	 * size itself maps to 0, as shown by 100 giving 0.
	 */
	public void testCorrectToCircularAmount() {
		assertEquals("Basic test - no circular correction necessary", 50f, ScottUtils.correctToCircularAmount(50, 100));
		assertEquals("Basic test - no circular correction necessary", 0f, ScottUtils.correctToCircularAmount(0, 100));
		assertEquals("Basic test - no circular correction necessary", 1f, ScottUtils.correctToCircularAmount(1, 100));
		assertEquals("Basic test - no circular correction necessary", 99f, ScottUtils.correctToCircularAmount(99, 100));
		assertEquals("Basic test - no circular correction necessary", 0f, ScottUtils.correctToCircularAmount(100, 100));
				
		assertEquals("Test a number below zero which does need correction", 99f, ScottUtils.correctToCircularAmount(-1, 100));
		assertEquals("Test a number below zero which does need correction", 50f, ScottUtils.correctToCircularAmount(-50, 100));
		assertEquals("Test a number below zero which does need correction", 0f, ScottUtils.correctToCircularAmount(-100, 100));
		assertEquals("Test a number below zero which does need correction", 50f, ScottUtils.correctToCircularAmount(-150, 100));
		// Far-out values wrap by whole multiples of the size: -1050 + 11 × 100 = 50, and 1050 - 10
		// × 100 = 50 in the next case.
		assertEquals("Test a number below zero which does need correction", 50f, ScottUtils.correctToCircularAmount(-1050, 100));
		
		assertEquals("Test a number above zero which does need correction", 1f, ScottUtils.correctToCircularAmount(101, 100));
		assertEquals("Test a number above zero which does need correction", 50f, ScottUtils.correctToCircularAmount(150, 100));
		assertEquals("Test a number above zero which does need correction", 0f, ScottUtils.correctToCircularAmount(200, 100));
		assertEquals("Test a number above zero which does need correction", 50f, ScottUtils.correctToCircularAmount(250, 100));
		assertEquals("Test a number above zero which does need correction", 50f, ScottUtils.correctToCircularAmount(1050, 100));
	}

	/**
	 * Checks that a value is clamped to the magnitude of the limit while keeping the value's own
	 * sign; the sign of the limit is ignored. For example, 6 with limit -5 gives 5, and -6 with
	 * limit 5 gives -5.
	 */
	public void testCorrectToMaximumMagnitude() {
		// These two-float calls resolve to assertEquals(Object, Object) after boxing, so
		// Float.equals compares bit patterns exactly and tells -0f from 0f.
		assertEquals(5f, ScottUtils.correctToMaximumMagnitude(10, 5));
		assertEquals(5f, ScottUtils.correctToMaximumMagnitude(10000, 5));
		assertEquals(5f, ScottUtils.correctToMaximumMagnitude(6, 5));
		assertEquals(5f, ScottUtils.correctToMaximumMagnitude(6, -5));
		assertEquals(-5f, ScottUtils.correctToMaximumMagnitude(-6, -5));
		assertEquals(-5f, ScottUtils.correctToMaximumMagnitude(-6, 5));
		// A negative value clamped to a zero limit must keep its sign and come back as -0f, not
		// 0f, because the boxed comparison treats them as different.
		assertEquals(-0f, ScottUtils.correctToMaximumMagnitude(-5, 0));
		assertEquals(0f, ScottUtils.correctToMaximumMagnitude(5, 0));
		assertEquals(-10f, ScottUtils.correctToMaximumMagnitude(-11, 10));
	}
	
	/**
	 * Checks a plain upper clamp, the smaller of value and limit, with sign taken at face value.
	 * For example, 6 with limit -5 gives -5, and -6 with limit 5 stays -6.
	 */
	public void testCorrectToMaximumAmount() {
		assertEquals(5f, ScottUtils.correctToMaximumAmount(10, 5));
		assertEquals(5f, ScottUtils.correctToMaximumAmount(10000, 5));
		assertEquals(5f, ScottUtils.correctToMaximumAmount(6, 5));
		assertEquals(-5f, ScottUtils.correctToMaximumAmount(6, -5));
		assertEquals(-6f, ScottUtils.correctToMaximumAmount(-6, -5));
		assertEquals(-6f, ScottUtils.correctToMaximumAmount(-6, 5));
		assertEquals(-5f, ScottUtils.correctToMaximumAmount(-5, 0));
		assertEquals(0f, ScottUtils.correctToMaximumAmount(5, 0));
	}
	
	/**
	 * Checks a plain lower clamp, the larger of value and limit. For example, -6 with limit 5
	 * gives 5, and -5 with limit 0 gives 0.
	 */
	public void testCorrectToMinimumAmount() {
		assertEquals(10f, ScottUtils.correctToMinimumAmount(10, 5));
		assertEquals(10000f, ScottUtils.correctToMinimumAmount(10000, 5));
		assertEquals(6f, ScottUtils.correctToMinimumAmount(6, 5));
		assertEquals(6f, ScottUtils.correctToMinimumAmount(6, -5));
		assertEquals(-5f, ScottUtils.correctToMinimumAmount(-6, -5));
		assertEquals(5f, ScottUtils.correctToMinimumAmount(-6, 5));
		assertEquals(0f, ScottUtils.correctToMinimumAmount(-5, 0));
		assertEquals(5f, ScottUtils.correctToMinimumAmount(5, 0));
	}
	
	/**
	 * Steps through tenths from 1 to 2. Values below .5 round down and .5 and above round up, so
	 * 1.4 gives 1 and 1.5 gives 2. Only positive inputs are tested, so how negative halves round
	 * is not pinned here.
	 */
	public void testRoundToIntHalfUp() {
		assertEquals(1, ScottUtils.roundToIntHalfUp(1));
		assertEquals(1, ScottUtils.roundToIntHalfUp(1.1));
		assertEquals(1, ScottUtils.roundToIntHalfUp(1.2));
		assertEquals(1, ScottUtils.roundToIntHalfUp(1.3));
		assertEquals(1, ScottUtils.roundToIntHalfUp(1.4));
		assertEquals(2, ScottUtils.roundToIntHalfUp(1.5));
		assertEquals(2, ScottUtils.roundToIntHalfUp(1.6));
		assertEquals(2, ScottUtils.roundToIntHalfUp(1.7));
		assertEquals(2, ScottUtils.roundToIntHalfUp(1.8));
		assertEquals(2, ScottUtils.roundToIntHalfUp(1.9));
		assertEquals(2, ScottUtils.roundToIntHalfUp(2));
	}

	/**
	 * Zero counts as a sign of its own: two zeros match, but zero paired with either a positive or
	 * a negative value does not.
	 */
	public void testHaveSameSign() {
		assertEquals("Both negative, should have same sign", true, ScottUtils.haveSameSign(-0.1f, -0.1f));
		assertEquals("Both positive, should have same sign", true, ScottUtils.haveSameSign(0.1f, 0.1f));
		assertEquals("Both 0, should have same sign", true, ScottUtils.haveSameSign(0, 0));
		assertEquals("1st positive, 2nd negative, should NOT have same sign", false, ScottUtils.haveSameSign(0.1f, -0.1f));
		assertEquals("1st negative, 2nd positive, should NOT have same sign", false, ScottUtils.haveSameSign(-0.1f, 0.1f));
		assertEquals("1st negative, 2nd zero, should NOT have same sign", false, ScottUtils.haveSameSign(-0.1f, 0));
		assertEquals("1st zero, 2nd positive, should NOT have same sign", false, ScottUtils.haveSameSign(0, 0.1f));
	}
	
	/**
	 * Angles use screen coordinates, where y grows downward. A negative y is up at 0 degrees, and
	 * angles run clockwise: right is 90, down is 180 and left is 270.
	 */
	public void testGetDirectionInDegrees() {
		assertEquals("Going up - 0 degrees", 0f, ScottUtils.getDirectionInDegrees(0, -0.1f));
		assertEquals("Going right - 90 degrees", 90f, ScottUtils.getDirectionInDegrees(0.1f, 0));
		assertEquals("Going down - 180 degrees", 180f, ScottUtils.getDirectionInDegrees(0, 0.1f));
		assertEquals("Going left - 270 degrees", 270f, ScottUtils.getDirectionInDegrees(-1, 0));
		// Only the direction of the vector counts, not its length: (5, -5) and (-1, -1) land on
		// exact multiples of 45, as do the tiny (-0.01, 0.01). Results must match those degree
		// values exactly.
		assertEquals("Going up-right - 45 degrees", 45f, ScottUtils.getDirectionInDegrees(5, -5));
		assertEquals("Going down-right - 135 degrees", 135f, ScottUtils.getDirectionInDegrees(0.1f, 0.1f));
		assertEquals("Going down-left - 225 degrees", 225f, ScottUtils.getDirectionInDegrees(-0.01f, 0.01f));
		assertEquals("Going up-left - 315 degrees", 315f, ScottUtils.getDirectionInDegrees(-1, -1));
		// getDegreesFromDirection follows the same convention: a step of +1 in y, which is down on
		// screen, gives 180.
		assertEquals("Direction down to degrees - 180", 180, ScottUtils.getDegreesFromDirection(0, 1));
	}
	
	/**
	 * Each named colour is packed to an ARGB int with AndEngine and then unpacked by the helper.
	 * Its red, green and blue floats must match the original exactly; alpha is not checked.
	 */
	public void testGetColorFromInt() {
		assertEquals("White works", Float.valueOf(Color.WHITE.getRed()), Float.valueOf(ScottUtils.getColorFromInt(Color.WHITE.getARGBPackedInt()).getRed()));
		assertEquals("White works", Float.valueOf(Color.WHITE.getGreen()), Float.valueOf(ScottUtils.getColorFromInt(Color.WHITE.getARGBPackedInt()).getGreen()));
		assertEquals("White works", Float.valueOf(Color.WHITE.getBlue()), Float.valueOf(ScottUtils.getColorFromInt(Color.WHITE.getARGBPackedInt()).getBlue()));
		
		assertEquals("Red works", Float.valueOf(Color.RED.getRed()), Float.valueOf(ScottUtils.getColorFromInt(Color.RED.getARGBPackedInt()).getRed()));
		assertEquals("Red works", Float.valueOf(Color.RED.getGreen()), Float.valueOf(ScottUtils.getColorFromInt(Color.RED.getARGBPackedInt()).getGreen()));
		assertEquals("Red works", Float.valueOf(Color.RED.getBlue()), Float.valueOf(ScottUtils.getColorFromInt(Color.RED.getARGBPackedInt()).getBlue()));
		
		assertEquals("Green works", Float.valueOf(Color.GREEN.getRed()), Float.valueOf(ScottUtils.getColorFromInt(Color.GREEN.getARGBPackedInt()).getRed()));
		assertEquals("Green works", Float.valueOf(Color.GREEN.getGreen()), Float.valueOf(ScottUtils.getColorFromInt(Color.GREEN.getARGBPackedInt()).getGreen()));
		assertEquals("Green works", Float.valueOf(Color.GREEN.getBlue()), Float.valueOf(ScottUtils.getColorFromInt(Color.GREEN.getARGBPackedInt()).getBlue()));
		
		assertEquals("Blue works", Float.valueOf(Color.BLUE.getRed()), Float.valueOf(ScottUtils.getColorFromInt(Color.BLUE.getARGBPackedInt()).getRed()));
		assertEquals("Blue works", Float.valueOf(Color.BLUE.getGreen()), Float.valueOf(ScottUtils.getColorFromInt(Color.BLUE.getARGBPackedInt()).getGreen()));
		assertEquals("Blue works", Float.valueOf(Color.BLUE.getBlue()), Float.valueOf(ScottUtils.getColorFromInt(Color.BLUE.getARGBPackedInt()).getBlue()));
		
		assertEquals("Pink works", Float.valueOf(Color.PINK.getRed()), Float.valueOf(ScottUtils.getColorFromInt(Color.PINK.getARGBPackedInt()).getRed()));
		assertEquals("Pink works", Float.valueOf(Color.PINK.getGreen()), Float.valueOf(ScottUtils.getColorFromInt(Color.PINK.getARGBPackedInt()).getGreen()));
		assertEquals("Pink works", Float.valueOf(Color.PINK.getBlue()), Float.valueOf(ScottUtils.getColorFromInt(Color.PINK.getARGBPackedInt()).getBlue()));
		
		assertEquals("Yellow works", Float.valueOf(Color.YELLOW.getRed()), Float.valueOf(ScottUtils.getColorFromInt(Color.YELLOW.getARGBPackedInt()).getRed()));
		assertEquals("Yellow works", Float.valueOf(Color.YELLOW.getGreen()), Float.valueOf(ScottUtils.getColorFromInt(Color.YELLOW.getARGBPackedInt()).getGreen()));
		assertEquals("Yellow works", Float.valueOf(Color.YELLOW.getBlue()), Float.valueOf(ScottUtils.getColorFromInt(Color.YELLOW.getARGBPackedInt()).getBlue()));
		
		assertEquals("Black works", Float.valueOf(Color.BLACK.getRed()), Float.valueOf(ScottUtils.getColorFromInt(Color.BLACK.getARGBPackedInt()).getRed()));
		assertEquals("Black works", Float.valueOf(Color.BLACK.getGreen()), Float.valueOf(ScottUtils.getColorFromInt(Color.BLACK.getARGBPackedInt()).getGreen()));
		assertEquals("Black works", Float.valueOf(Color.BLACK.getBlue()), Float.valueOf(ScottUtils.getColorFromInt(Color.BLACK.getARGBPackedInt()).getBlue()));	
	}

	/* 
	 * Values in [0, 4] are expected to map onto [-1, 1], with 3 mapping to 0;
	 * values outside [0, 4] are expected to be clamped
	 */
	public void testScaleNumberToUnevenRange() {
		// The new range is split at upperBoundNew: 0 to 3 maps onto -1 to 0, and 3 to 4 maps onto
		// 0 to 1. Because the two parts differ in length, the scale factor changes at 3.
		float valueToScale = -1f;
		float lowerBoundOriginal = 0f;
		float upperBoundOriginal = 4f;
		float upperBoundNew = 3f;
		assertEquals(ScottUtils.scaleNumberToUnevenRange(valueToScale, lowerBoundOriginal, upperBoundOriginal, upperBoundNew), -1f);
		valueToScale = 0f;
		assertEquals(ScottUtils.scaleNumberToUnevenRange(valueToScale, lowerBoundOriginal, upperBoundOriginal, upperBoundNew), -1f);
		valueToScale = 5f;
		assertEquals(ScottUtils.scaleNumberToUnevenRange(valueToScale, lowerBoundOriginal, upperBoundOriginal, upperBoundNew), 1f);
		valueToScale = 4f;
		assertEquals(ScottUtils.scaleNumberToUnevenRange(valueToScale, lowerBoundOriginal, upperBoundOriginal, upperBoundNew), 1f);
		valueToScale = 3f;
		assertEquals(ScottUtils.scaleNumberToUnevenRange(valueToScale, lowerBoundOriginal, upperBoundOriginal, upperBoundNew), 0f);
		valueToScale = 1.5f;
		// 1.5 is halfway through the lower part, which runs from 0 to 3, so it maps halfway from
		// -1 to 0, giving -0.5.
		assertEquals(ScottUtils.scaleNumberToUnevenRange(valueToScale, lowerBoundOriginal, upperBoundOriginal, upperBoundNew), -0.5f);
		valueToScale = 3.5f;
		// 3.5 is halfway through the upper part, which runs from 3 to 4, so it maps halfway from 0
		// to 1, giving 0.5.
		assertEquals(ScottUtils.scaleNumberToUnevenRange(valueToScale, lowerBoundOriginal, upperBoundOriginal, upperBoundNew), 0.5f);
	}
}
