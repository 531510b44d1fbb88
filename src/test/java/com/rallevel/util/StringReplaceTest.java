/*
 * Tests for the StringUtil and StringReplace text helpers: splitting and replacing, HTML encoding
 * and its reverse, GBK and UTF-8 percent escapes, parsing short-format dates, and the CSystemOut
 * switch that silences printing.
 */
package com.rallevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class StringReplaceTest
{
	@Test
	public void replaceAndSplit()
	{
		assertArrayEquals(new String[] { "a", "b", "", "c" }, StringUtil.split("a,b,,c", ","));
		// The empty piece after the trailing delimiter is kept once, giving "a" and "".
		assertArrayEquals(new String[] { "a", "" }, StringUtil.split("a::", "::"));
		assertArrayEquals(new String[] { "abc" }, StringUtil.split("abc", ","));
		// Empty input gives a zero-length array rather than one empty piece.
		assertEquals(0, StringUtil.split("", ",").length);
		assertEquals("a;b;", StringUtil.replace("a,b,", ",", ";"));
		assertEquals("", StringUtil.replace("", ",", ";"));
		assertEquals("a+b+c+", StringReplace.Replace("a-b-c-", "-", "+"));
		// inserted text is not scanned again
		assertEquals("ba", StringReplace.S_Replace("aaa", "aa", "b"));
		assertEquals("aaaa", StringReplace.S_Replace("aa", "a", "aa"));
	}

	@Test
	public void htmlText()
	{
		String plain = "plain text";
		// Text with nothing to encode comes back as the same object.
		assertSame(plain, StringReplace.HtmlEncode(plain));
		// The NUL character is dropped from the output.
		assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&lt;/a&gt;", StringReplace.HtmlEncode("<a href=\"x\">&\0</a>"));
		assertEquals("", StringReplace.HtmlEncode(null));
		assertEquals("a&lt;b&gt; &nbsp; &nbsp;c<br>d&#39;&#92;&amp;", StringReplace.toHtml(" a<b>\tc\r\nd'\\& "));
		assertEquals("a<b>  c\nd\"'\\&", StringReplace.unHtml("a&lt;b&gt; &nbsp; &nbsp;c<br>d&quot;&#39;&#92;&amp;"));
		assertEquals("", StringReplace.toHtml(null));
		assertEquals("", StringReplace.unHtml(null));
	}

	@Test
	public void urlEscapes()
	{
		// 中 is two bytes in GBK and three in UTF-8. The space and letters are left unescaped.
		assertEquals("a b%D6%D0", StringReplace.toGBKString("a b中"));
		assertEquals("a b%E4%B8%AD", StringReplace.toUtf8String("a b中"));
	}

	@Test
	public void stringToDate()
	{
		Date day = new GregorianCalendar(2008, 5, 30).getTime();
		// The text is formatted with the default locale's short format, so the round trip holds
		// whatever the locale.
		assertEquals(day, StringReplace.StringToDate(DateFormat.getDateInstance(DateFormat.SHORT).format(day)));
		assertNull(StringReplace.StringToDate("not a date"));
	}

	@Test
	public void systemOutSwitch() throws Exception
	{
		assertEquals("shown\n", Console.capture(() -> CSystemOut.print("shown")));
		assertTrue(Console.capture(() -> CSystemOut.print(new Exception("failed"))).contains("failed"));
		// isPrint is a static switch, so it is set back in finally to keep printing on for later
		// tests.
		CSystemOut.isPrint = false;
		try {
			assertEquals("", Console.capture(() -> {
				CSystemOut.print("hidden");
				CSystemOut.print(new Exception("hidden"));
			}));
		}
		finally {
			CSystemOut.isPrint = true;
		}
	}
}
