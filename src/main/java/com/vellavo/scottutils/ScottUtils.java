/*
 * Static helpers for an AndEngine game: random list picks, logging that can throw, conversion
 * between percentages of the camera size and pixels, colour comparison and shading, copies of menu
 * sprites and texts, and angle arithmetic on a circle. Angles follow a compass convention, 0 at
 * straight up and rising clockwise to 360, with y growing downward. The direction helpers convert
 * between that angle and an x, y vector. The circular helpers build on each other:
 * correctToCircularAmount wraps values, getClosestDifferenceOfCircularAmount finds the shorter way
 * round, and compareNumbersCircularAmount uses both to tell which way to turn.
 */
package com.vellavo.scottutils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ScottUtils {	
	
	/**
	 * Tolerance used by haveSameSign and compareNumbersCircularAmount when comparing floats.
	 */
	public final static float EPSILON = 0.001f;
	
	//DEBUG METHODS
	
	private static final Logger LOGGER = Logger.getLogger(ScottUtils.class.getName());
			
	/**
	 * Math.random() lies in [0, 1), so the index runs from 0 to size - 1; e.g. size 3 and 0.99
	 * give 2.97, cast to 2. An empty list yields index 0, and get throws.
	 */
	static <T> T getRandomFromList(List<T> list) {
		int listSize = list.size();
		int randomIndex = (int) (Math.random() * listSize);
		return list.get(randomIndex);
	}
	
	public static <T> T getRandomFromList(T[] list) {
		return getRandomFromList(Arrays.asList(list));
	}
	
	/**
	 * The message and every frame of the current thread's stack are written to the logger and to
	 * stdout whatever error is. With error true it then throws a RuntimeException, so the caller
	 * does not go on.
	 */
	public static void log(String message, boolean error) {
		String s = "SCOTTUTILSLOGGER: " + message + ", STACKTRACE: ";
		if ( !error ) {
			LOGGER.info(s);
		} else {
			LOGGER.log(Level.SEVERE, s);
		}
		System.out.println(s);
		
		for (StackTraceElement stackTracePortion : Thread.currentThread().getStackTrace()) {
			LOGGER.log(Level.SEVERE, stackTracePortion.toString());
			System.out.println(stackTracePortion.toString());
		}
		
		if ( error ) {
			throw new RuntimeException(s);
		}
	}
	
	/**
	 * Writes nothing to the logger; it only rethrows e wrapped, keeping e as the cause.
	 */
	public static void log(Exception e) {
		throw new RuntimeException("ScottUtilsLogged:"+e.getMessage(), e);
	}
	
	public static float getPercentageOfWidthAsPixels(float width, Camera camera) {
		// width is a percentage of the camera width; e.g. 25 on an 800-wide camera gives 200
		// pixels.
		float widthAsPixels = (float) (width*0.01*camera.getWidth());
		return widthAsPixels;
	}
	
	/**
	 * The short names here and below only forward to the longer-named method above them.
	 */
	public static float getPctOWAP(float width, Camera camera) {
		return getPercentageOfWidthAsPixels(width, camera);
	}
	
	public static float getPercentageOfHeightAsPixels(float height, Camera camera) {
		float heightAsPixels = (float) (height*0.01*camera.getHeight());
		return heightAsPixels;
	}
	
	public static float getPctOHAP(float height, Camera camera) {
		return getPercentageOfHeightAsPixels(height, camera);
	}
	
	public static float getPixelsOfWidthAsPercentage(float width, Camera camera) {
		// The inverse of getPercentageOfWidthAsPixels: 200 pixels on an 800-wide camera gives 200
		// / 0.01 / 800 = 25.
		float widthAsPcnt = (float) (width/0.01/camera.getWidth());
		return widthAsPcnt;
	}
	
	public static float getPixOWAP(float width, Camera camera) {
		return getPixelsOfWidthAsPercentage(width, camera);
	}
	
	public static float getPixelsOfHeightAsPercentage(float height, Camera camera) {
		float heightAsPcnt = (float) (height/0.01/camera.getHeight());
		return heightAsPcnt;
	}
	
	public static float getPixOHAP(float height, Camera camera) {
		return getPixelsOfHeightAsPercentage(height, camera);
	}
	
	public static boolean compareColor(Color color1, Color color2) {
		// Compares the packed form, so alpha counts and the colours must match at the packed
		// precision.
		return (color1.getABGRPackedInt() == color2.getABGRPackedInt());
	}
	
	public static boolean compareColorIgnoreAlpha(Color color1, Color color2) {
		// Compares the three float channels exactly and leaves alpha out.
		return ((color1.getBlue() == color2.getBlue()) && (color1.getGreen() == color2.getGreen()) && (color1.getRed() == color2.getRed()));
	}
	
	public static Color getColorFromInt(int rgba8888) {
		// Red comes from bits 16 to 23, green from 8 to 15 and blue from 0 to 7, and the top 8
		// bits are ignored; e.g. 0xFF8000 gives r = 1, g = 128/255 ≈ 0.502, b = 0.
		float r = ((rgba8888 & 0xFF0000) >>> 16) / 255.0f;
		float g = ((rgba8888 & 0xFF00) >>> 8) / 255.0f;
		float b = (rgba8888 & 0xFF) / 255.0f;
		return new Color(r, g, b);		
	}
		
	public static Color adjustColorDarkness(Color initialColor, float percentage) {
		float r, g, b;
		
		// percentage 0.5 leaves the colour as is, 0 gives black and 1 gives white; e.g. red 0.6 at
		// 0.25 keeps half, giving 0.3, and at 0.75 moves halfway to 1, giving 0.8. Alpha is not
		// carried into the result.
		if ( percentage < 0.5 ) {
			//We're making it darker, scale each channel towards black
			float percentageOfColorKept = percentage*2;
			
			r = initialColor.getRed() * percentageOfColorKept;
			g = initialColor.getGreen() * percentageOfColorKept;
			b = initialColor.getBlue() * percentageOfColorKept;
		} else {
			//We're making it lighter, apply to the ratio of available whiteness left of the color
			float amountLeftToFullWhitenessRed = 1.0f - initialColor.getRed();
			float amountLeftToFullWhitenessGreen = 1.0f - initialColor.getGreen();
			float amountLeftToFullWhitenessBlue = 1.0f - initialColor.getBlue();	
			float percentageOfAvailableMade = ((percentage-0.5f)*2);
			r = initialColor.getRed() + amountLeftToFullWhitenessRed*percentageOfAvailableMade;
			g = initialColor.getGreen() + amountLeftToFullWhitenessGreen*percentageOfAvailableMade;
			b = initialColor.getBlue() + amountLeftToFullWhitenessBlue*percentageOfAvailableMade;

		}
		return new Color(r,g,b);
	}
		
	public static SpriteMenuItem cloneSpriteMenuItem(SpriteMenuItem s, ITextureRegion iTextureRegion) {
		// Only id, size, position and visibility are copied; the new item uses the texture region
		// given.
		SpriteMenuItem newSprite = new SpriteMenuItem(s.getID(),s.getWidth(), s.getHeight(), iTextureRegion, s.getVertexBufferObjectManager());
		newSprite.setPosition(s.getX(),s.getY());
		newSprite.setVisible(s.isVisible());
		return newSprite;
	}
	
	public static Text cloneText(Text oldText, IFont font, VertexBufferObjectManager vertexBufferObjectManager) {
		// Copies position, text, character capacity and text options, but draws with the font and
		// buffer manager given.
		return new Text(oldText.getX(), oldText.getY(), font, oldText.getText(), oldText.getCharactersMaximum(), oldText.getTextOptions(), vertexBufferObjectManager);
	}
	
	//Takes degrees from straight up = 0 angle, clockwise, 0->360
	public static float getDirectionXFromDegrees(float rotation) {
		float rotationAsRadian = (float) Math.toRadians(rotation);
		// 90 degrees gives x = 1; 0 and 180 give x = 0.
		return (float) Math.sin(rotationAsRadian);
	}
	
	//Takes degrees from straight up = 0 angle, clockwise, 0->360
	public static float getDirectionYFromDegrees(float rotation) {
		float rotationAsRadian = (float) Math.toRadians(rotation);
		// 0 degrees gives y = -1 and 180 gives y = 1, so up is negative y.
		return (float) -Math.cos(rotationAsRadian);
	}
	
	public static int getDegreesFromDirection(float x, float y) {
		// Casting truncates toward zero, so 359.7 becomes 359.
		return (int) getDirectionInDegrees(x, y);
	}
	
	//DIR
	public static float correctToCircularAmount(float num, float upperLimit) {
		// Adds upperLimit until num is non-negative, then takes the remainder, giving [0,
		// upperLimit); e.g. -30 with 360 gives 330, and 725 gives 5. upperLimit must be positive,
		// or the loop on a negative num never ends.
		if ( num != 0 ) { //0 is already within range
			while ( num < 0 ) {
				num += upperLimit;
			}
			num %= upperLimit;
			return num;
		} else {
			return num;
		}
	}
	
	public static float getClosestDifferenceOfCircularAmount(float number1, float number2, float upperLimit) {
		
		//Get potentials as raw difference and reversed difference to allow for fact this is a circle
		float rawDifference = Math.abs(number1 - number2);
		// Expects both numbers already in [0, upperLimit); e.g. 350 and 10 on 360 give a raw 340
		// or 20 the other way, so 20.
		float potential1 = rawDifference;
		float potential2 = Math.abs(upperLimit - rawDifference);
		
		//Return the LOWEST one
		return ( potential1 < potential2 ) ? potential1 : potential2;
	}
	
	//Our angles measure clockwise from the top to be 0->360
	public static float getDirectionInDegrees(float linearVelocityX, float linearVelocityY) {
		float linearDirectionVel;
		// atan of x / -y only covers -90 to 90, so the branches below move the result into the
		// right quadrant. Right (1, 0) gives 1 / -0.0 = -Infinity, so -90 + 180 = 90. Left (-1, 0)
		// gives +Infinity, so 90 + 180 = 270. (0, 0) gives NaN, so 0.
		linearDirectionVel = (float) Math.toDegrees(Math.atan(linearVelocityX / -linearVelocityY));
		float resultGuess;
		//Set to valid number as the circle routine below doesn't handle NaN.
		if ( Double.isNaN(linearDirectionVel) ) {
			linearDirectionVel = 0;
		}
		resultGuess = linearDirectionVel;
		
		// e.g. up-left (-1, -1) gives atan(-1) = -45, and adding 360 gives 315.
		if ( (linearVelocityX < 0) && (resultGuess < 0) ) {
			resultGuess += 360;
		} else if ( (linearVelocityX < 0) && (resultGuess > 0) ) {
			resultGuess += 180;
		} else if ( (linearVelocityX > 0) && (resultGuess < 0) ) {
			resultGuess += 180;
		} else if ( (linearVelocityX == 0) && (linearVelocityY > 0) ) {
			resultGuess = 180;
		}
		linearDirectionVel = resultGuess;
		linearDirectionVel = correctToCircularAmount(linearDirectionVel, 360);
		
		return linearDirectionVel;
	}	
	
	/**
	 * Returns 1 when num2 is reached by going up from num1 the shorter way, and -1 when going
	 * down; e.g. 350 and 10 on 360 differ by 20, and 350 + 20 wraps to 10, so 1. Equal numbers
	 * give 1. If neither direction lands on num2, log is called with error true and throws.
	 */
	public static int compareNumbersCircularAmount(float num1, float num2, float upperLimit) {
		int result = -1;
		float closestDifference = getClosestDifferenceOfCircularAmount(num1, num2, upperLimit);
		
		if ( equalsWithEpsilon(correctToCircularAmount(num1+closestDifference, upperLimit), num2, EPSILON) ) {
			result = 1;
		} else if ( equalsWithEpsilon(correctToCircularAmount(num1-closestDifference, upperLimit), num2, EPSILON) ) {
			result = -1;
		} else {
			log( "Method Utils.getClosestDifferenceOfCircularAmount(" +num1+ ", " +num2+ ", " +upperLimit+ ") returned a number which wasn't a difference of the numbers given: " + closestDifference, true);
			throw new RuntimeException();
		}
		
		return result;
	}
		
	/**
	 * The parameter hides the class EPSILON; its absolute value is used, so a negative tolerance
	 * still works.
	 */
	public static boolean equalsWithEpsilon(float num1, float num2, float EPSILON) {
		float difference = Math.abs(num1-num2);
		return (difference <= Math.abs(EPSILON));
	}
		
	//Clamps the absolute value of the number to the magnitude of the limit given,
	//as a maximum or a minimum, while keeping the sign of the number.
	private static float correctToMagnitude(float number, float magnitude, boolean maximum) {
		// getSign counts 0 as positive, so in minimum mode 0 becomes +magnitude; e.g. (-3, 2, max)
		// gives -2 and (-0.5, 2, min) gives -2.
		int sign = getSign(number);
		magnitude = Math.abs(magnitude);
		number = Math.abs(number);
		//Clamp the absolute value of number to magnitude
		if ( maximum ) {
			if ( number > magnitude ) {
				number = magnitude;
			}
		} else {
			if ( number < magnitude ) {
				number = magnitude;
			}
		}
		number = Math.abs(number)*sign;
		return number;
		
	}
	
	public static float correctToMaximumMagnitude(float number, float maximumMagnitude) {
		return correctToMagnitude(number, maximumMagnitude, true);
	}
	
	public static float correctToMaximumAmount(float number, float limit) {
		number = (number > limit) ? limit : number; 
		return number;
	}
	
	public static float correctToMinimumAmount(float number, float limit) {
		number = (number < limit) ? limit : number; 
		return number;
	}

	/**
	 * The maximum is applied before the minimum, so when lowerLimit > upperLimit the result is
	 * always lowerLimit.
	 */
	public static float correctToRange(float number, float lowerLimit, float upperLimit) {
		number = correctToMaximumAmount(number, upperLimit);
		number = correctToMinimumAmount(number, lowerLimit);
		return number;
	}
	
	/**
	 * Maps NUMBER to [-1, 1] with CENTRE at 0, scaling each side by its own width; e.g. limits 0
	 * and 100 with centre 20 give 0.5 for 60, -0.5 for 10, 1 for 150 after clamping, and 0 for
	 * exactly 20.
	 */
	public static float scaleNumberToUnevenRange(final float NUMBER, final float LOWER_LIMIT, final float UPPER_LIMIT, final float CENTRE) {
		float result = 0;
		float originalValueWithinRange, rawAmountInRange, rangeSize;
		if ( NUMBER > CENTRE ) {			
			originalValueWithinRange = correctToMaximumAmount(NUMBER, UPPER_LIMIT);
			rawAmountInRange = originalValueWithinRange - CENTRE;
			rangeSize = UPPER_LIMIT-CENTRE;
			result = rawAmountInRange/rangeSize;
		} else if ( NUMBER < CENTRE ) {
			originalValueWithinRange = correctToMinimumAmount(NUMBER, LOWER_LIMIT);
			rawAmountInRange = -1*(originalValueWithinRange-CENTRE);
			rangeSize = CENTRE - LOWER_LIMIT;
			result = -1*(rawAmountInRange/rangeSize);
		}
		
		return result;
	}
	
	public static int roundToIntHalfUp(double number) {
		// BigDecimal.valueOf works from the decimal text of the double, and HALF_UP rounds ties
		// away from zero: 2.5 gives 3 and -2.5 gives -3.
		return BigDecimal.valueOf(number).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
	}
	
	public static int round(double number) {
		return roundToIntHalfUp(number);
	}
		
	public static int getSign(double number) {
		// 0 counts as positive; NaN gives -1, because the comparison is false.
		return number >= 0 ? 1 : -1;
	}
	
	public static boolean haveSameSign(float num1, float num2) {
		boolean result = false;
		
		// Values within EPSILON of zero only match each other in the last clause; e.g. 0 and
		// 0.0005 match here, and 0.0005 and 5 match through the first clause.
		if ( ( num1 > 0 && num2 > 0 ) ||
				( num1 < 0 && num2 < 0 ) ||
				( equalsWithEpsilon(num1, 0, EPSILON) && equalsWithEpsilon(num2, 0, EPSILON) )) {
			result = true;
		}
		
		return result;
	}
	
	
}
