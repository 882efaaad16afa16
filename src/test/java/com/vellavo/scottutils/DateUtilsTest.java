/*
 * Checks that DateUtils drops the time of day from a Date or a Calendar, and checks the text it
 * writes for a date.
 */
package com.vellavo.scottutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

	@Test
	public void dropsTheTimeOfDay() {
		Calendar calendar = new GregorianCalendar(2026, Calendar.DECEMBER, 17, 17, 45, 30);
		calendar.set(Calendar.MILLISECOND, 250);
		Date midnight = new GregorianCalendar(2026, Calendar.DECEMBER, 17).getTime();

		// The Date form returns midnight of the same day. The Calendar form changes the calendar
		// it is given and returns that same object, so afterwards the calendar itself reads
		// midnight.
		assertEquals(midnight, DateUtils.getDateWithoutTime(calendar.getTime()));
		assertSame(calendar, DateUtils.getDateWithoutTime(calendar));
		assertEquals(midnight, calendar.getTime());
	}

	@Test
	public void writesTheDayAndTheDate() {
		String text = DateUtils.getDateAsString(new GregorianCalendar(2026, Calendar.JANUARY, 5, 23, 59).getTime());
		// The day name depends on the locale, so the pattern requires only one run of non-space
		// characters before the date. The date is written day/month/year, and the time of 23:59
		// does not move it to the next day.
		assertTrue(text, text.matches("\\S+, 05/01/2026"));
	}
}
