/*
 * Static helpers that drop the time of day from dates and format dates in fixed day-first
 * patterns.
 */
package com.vellavo.scottutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	
	public static final String DATE_FORMAT_DATE_HOUR_MIN_ONLY = "dd/MM/yyyy HH:mm";
    public static final String DATE_FORMAT_DATE_ONLY = "dd/MM/yyyy";
    public static final String DATE_FORMAT_DATE_ONLY_WITH_DAY = "EEE, dd/MM/yyyy";
    public static final String DATE_FORMAT_HOUR_ONLY = "H";
	
	/**
	 * Zeroes the time fields on the Calendar passed in and returns that same object, so the
	 * caller's Calendar changes.
	 */
	public static Calendar getDateWithoutTime(Calendar dateBuffer) {
		dateBuffer.set(Calendar.HOUR_OF_DAY, 0);
		dateBuffer.set(Calendar.MINUTE, 0);
		dateBuffer.set(Calendar.SECOND, 0);
		dateBuffer.set(Calendar.MILLISECOND, 0);
		return dateBuffer;
	}
	
	public static Date getDateWithoutTime(Date dateBuffer) {
		// Works on a fresh Calendar in the default time zone, so the Date passed in is untouched.
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateBuffer);
		return getDateWithoutTime(cal).getTime();
	}
    
    public static String getDateAsString(Date date) {
		SimpleDateFormat sdf;
		
		// Gives the abbreviated day name in the default locale, then dd/MM/yyyy.
		sdf = new SimpleDateFormat(DATE_FORMAT_DATE_ONLY_WITH_DAY);
				
		return sdf.format(date);
	}
}
