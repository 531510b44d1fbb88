/*
 * JUnit tests for CDate's date-text helpers: today's serial and formatted dates, day and hour
 * arithmetic, splitting date texts, month ends, and week numbering with Monday-start weeks, ending
 * with the printout of its main.
 */
package com.rallevel.util;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class CDateTest
{
	/**
	 * Takes a 1-based month, while GregorianCalendar wants a 0-based one, so date(2008, 6, 1) is 1
	 * June 2008 at midnight in the default zone.
	 */
	private static Date date(int year, int month, int day)
	{
		return new GregorianCalendar(year, month - 1, day).getTime();
	}

	@Test
	public void currentDate()
	{
		// BASIC_ISO_DATE gives yyyyMMdd, such as "20080615", and the 6-digit serial drops the
		// century to give "080615".
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		assertEquals(today.substring(2), CDate.getSerialDate(6));
		assertEquals(today, CDate.getSerialDate(8));
		assertEquals(today.substring(0, 6), CDate.getFormatDate("yyyyMM"));
		assertEquals("2008-06-01", CDate.getFormatDate(date(2008, 6, 1)));
	}

	@Test
	public void arithmetic()
	{
		// These cover a month rollover and, with 2008 a leap year, the step back onto 29 February.
		assertEquals("2008-07-01", CDate.getNewDatebyDay("2008-06-30", 1));
		assertEquals("2008-02-29", CDate.getNewDatebyDay("2008-03-01", -1));
		// Adding 2 hours to 23:30 gives 1:30 the next day. The result is unpadded hours, minutes
		// and seconds without the date.
		assertEquals("1:30:0", CDate.getNewTimebyHour("2008-06-15 23:30:00", 2));
		assertEquals("2009-01-01", CDate.getFormatDate(CDate.getAnotherDate(date(2008, 12, 31), 1)));
		assertEquals(30, CDate.getdaydiff("2008-06-01", "2008-06-30"));
		assertEquals(1, CDate.getdaydiff("2008-06-30", "2008-06-01"));
		// Text that does not parse gives 0 instead of an exception.
		assertEquals(0, CDate.getdaydiff("2008-06-01", "x"));
		// the hours are added on the day given: clocks go forward on 2008-03-09 in New York
		TimeZone old = TimeZone.getDefault();
		// The JVM default zone is shared by every test, so it is restored in finally.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			assertEquals("2:30:0", CDate.getNewTimebyHour("2008-02-09 01:30:00", 1));
		}
		finally {
			TimeZone.setDefault(old);
		}
	}

	@Test
	public void partsOfADateText()
	{
		String d = "2008-06-15 10:00:00";
		assertEquals("2008-06-15", CDate.getDatePart(d));
		assertEquals("2008-06", CDate.getYearMonth(d));
		assertEquals("06", CDate.getMonth(d));
		assertEquals("15", CDate.getDay(d));
		// Null and empty texts give "" instead of failing.
		assertEquals("", CDate.getDatePart(null));
		assertEquals("", CDate.getYearMonth(""));
		assertEquals("", CDate.getMonth(null));
		assertEquals("", CDate.getDay(""));
	}

	@Test
	public void monthEnds()
	{
		assertEquals("2008-02-29", CDate.getFormatDate(CDate.getLastDayOfMonth(2008, 2)));
		assertEquals("2009-02-28", CDate.getFormatDate(CDate.getLastDay(2009, 2)));
		assertEquals("2008-04-30", CDate.getMonthLastDay(2008, 4));
		assertEquals("2008-12-31", CDate.getMonthLastDay("2008", "12"));
	}

	@Test
	public void weeks() throws Exception
	{
		// weeks start on Monday; week 1 is the first whole week of the year
		assertEquals(52, CDate.getWeekOfYear(date(2006, 1, 1)));
		// 2008 begins on a Tuesday, so its first whole Monday-to-Sunday week starts on 7 January.
		assertEquals(1, CDate.getWeekOfYear(date(2008, 1, 7)));
		// 1 June 2008 is a Sunday, so its week began on Monday 26 May.
		assertEquals("2008-05-26", CDate.getFirstDayOfWeek(date(2008, 6, 1)));
		assertEquals("2008-05-26", CDate.getFirstDayOfWeek("2008-06-01"));
		assertEquals("", CDate.getFirstDayOfWeek("x"));
		assertEquals("2008-06-08", CDate.getFormatDate(CDate.getLastDayOfWeek(date(2008, 6, 2))));
		// Week 1 of 2008 runs from 7 to 13 January, and week 3 ends on the 27th.
		assertEquals("2008-01-13", CDate.getFormatDate(CDate.getLastDayOfWeek(2008, 1)));
		assertEquals("2008-01-27", CDate.getFormatDate(CDate.getLastDayOfWeek(2008, 3)));
		// 2007 begins on a Monday, so 31 December 2007 is the Monday of a 53rd week.
		assertEquals(53, CDate.getMaxWeekNumOfYear(2007));
		assertEquals(52, CDate.getMaxWeekNumOfYear(2008));
		// Monday counts as day 1 of the week.
		assertEquals(1, CDate.getWeekorder("2008-06-02"));
		assertEquals(0, CDate.getWeekorder("x"));
		assertEquals("7\n30\n2008-06-30\n", Console.capture(() -> CDate.main(new String[0])));
	}
}
