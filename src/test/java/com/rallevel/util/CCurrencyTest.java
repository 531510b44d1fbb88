package com.rallevel.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CCurrencyTest
{
	@Test
	public void formatCGroupsThousandsWithTwoDecimals()
	{
		assertEquals("1,234,567.89", CCurrency.formatC(1234567.891));
		assertEquals("1,234,567.89", CCurrency.formatC("1234567.891"));
	}

	@Test
	public void formatCCWritesCapitalAmounts() throws Exception
	{
		assertEquals("壹万零壹拾圆整", CCurrency.formatCC("10010.0"));
		assertEquals("壹亿贰仟叁佰肆拾伍万陆仟柒佰捌拾玖圆壹角贰分整", CCurrency.formatCC("123456789.12"));
		assertEquals("壹万零壹拾圆整", Console.capture(() -> CCurrency.main(new String[0])));
	}

	@Test
	public void formatCCRules()
	{
		// a whole amount gets 圆 but no 零 before it; over half a cent rounds up
		assertEquals("壹佰圆整", CCurrency.formatCC("100"));
		assertEquals("壹圆壹角叁分整", CCurrency.formatCC("1.126"));
		assertEquals("壹圆叁角整", CCurrency.formatCC("1.296"));
		// zero groups and zeros before 万 are not read; a zero amount is 零圆
		assertEquals("壹亿零壹圆整", CCurrency.formatCC("100000001"));
		assertEquals("壹佰万零壹圆整", CCurrency.formatCC("1000001"));
		assertEquals("零圆整", CCurrency.formatCC("0"));
		assertEquals("零壹拾圆伍角", CCurrency.formatCC(10.5));
		assertEquals("数字太大，无法转换！", CCurrency.formatCC(1000000000000d));
	}
}
