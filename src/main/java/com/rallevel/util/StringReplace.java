/*
 * Provides substring replacement, HTML escaping and unescaping, short-style date parsing, and
 * percent-encoding of characters above 255. toHtml and unHtml both use S_Replace, which scans
 * forward with a moving start index instead of cutting the input as Replace does. Every method is
 * static and the class has no fields, so calls may come in any order.
 */
package com.rallevel.util;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringReplace
{
	public static String Replace(String str, String oldStr, String newStr)
	{
		String result = "";
		// Each pass appends the text before the next match plus newStr, then drops everything
		// through the match. For example, Replace("a-b-c", "-", "+") gives "a+b+c".
		for (int idx; (idx = str.indexOf(oldStr)) != -1; 
			str = str.substring(idx + oldStr.length()))
			result = result + str.substring(0, idx) + newStr;

		// Appends whatever follows the last match, or the whole input when oldStr never occurs.
		result = result + str;
		return result;
	}

	public static Date StringToDate(String str)
	{
		// Stays null if parsing fails.
		Date date = null;
		try
		{
			// The short date style, read in the default locale.
			DateFormat dateformat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
			date = dateformat.parse(str);
		}
		catch (Exception e) { }
		return date;
	}	
	
	public static String HtmlEncode(String str)
	{
	    if(str == null)
			return "";
		// Stays null until the first character that needs escaping, so input without any is
		// returned as the same string object.
		StringBuffer stringbuffer = null;
		char chars[] = null;
		// i marks the start of the run of plain characters not yet copied into the buffer.
		int i = 0;
		int j = str.length();
		for(int k = 0; k < j; k++)
		{
		    char c = str.charAt(k);
			switch(c)
			{
			default:
			    break;

			case '\000': 
			case '"':
			case '&':
			case '<':
			case '>':
			    if(stringbuffer == null)
				{
				    chars = str.toCharArray();
					stringbuffer = new StringBuffer(j + 10);
				}
				// Copies the plain run before this character, then moves i past it so the
				// character itself is never copied raw. For "a<b", "a" is copied at k = 1, "&lt;"
				// is appended and i becomes 2; the tail "b" is added after the loop.
				if(k > i)
				    stringbuffer.append(chars, i, k - i);
				i = k + 1;
				// NUL characters are dropped
				switch(c)
				{
				default:
				    break;

				case '"':
					stringbuffer.append("&quot;");
					break;
				
				case '&':
					stringbuffer.append("&amp;");
					break;

				case '<':
					stringbuffer.append("&lt;");
					break;
			
				case '>':
					stringbuffer.append("&gt;");
					break;
				}
				break;
			}
		}

		if(stringbuffer == null)
		{
			return str;
		} 
		else
		{
			stringbuffer.append(chars, i, j - i);
			return stringbuffer.toString();
		}
	}
	
	public static String toGBKString(String str)
	{
		StringBuffer stringbuffer = new StringBuffer();
		for(int i = 0; i < str.length(); i++)
		{
		    char c = str.charAt(i);
			// Characters 0 to 255 pass through unchanged; any other character becomes one %XX
			// group per GBK byte.
			if(c >= 0 && c <= 255)
			    stringbuffer.append(c);
			else
			{
				byte[] bytes;
				try
				{
					bytes = Character.toString(c).getBytes("GBK");
				}
				catch(Exception exception)
				{
					System.out.println(exception);
					// If encoding fails, the exception is printed and the character is dropped
					// from the output.
					bytes = new byte[0];
				}
				for(int j = 0; j < bytes.length; j++)
				{
					// Java bytes are signed, so adding 256 maps, for example, -75 to 181, which is
					// written as B5.
					int k = bytes[j];
					if(k < 0)
						k += 256;
					stringbuffer.append("%").append(Integer.toHexString(k).toUpperCase());
				}

			}
		}

		return stringbuffer.toString();
	}
	
	public static String toUtf8String(String str)
	{
		StringBuffer stringbuffer = new StringBuffer();
		for(int i = 0; i < str.length(); i++)
		{
		    char c = str.charAt(i);
			if(c >= 0 && c <= 255)
			    stringbuffer.append(c);
			else
			{
				byte[] bytes;
				try
				{
					// Same scheme as toGBKString but with UTF-8 bytes, so one character can
					// produce several %XX groups.
					bytes = Character.toString(c).getBytes("utf-8");
				}
				catch(Exception exception)
				{
					System.out.println(exception);
					bytes = new byte[0];
				}
				for(int j = 0; j < bytes.length; j++)
				{
					int k = bytes[j];
					if(k < 0)
						k += 256;
					stringbuffer.append("%").append(Integer.toHexString(k).toUpperCase());
				}

			}
		}

		return stringbuffer.toString();
	}	
	
	public static String S_Replace(String s, String oldStr, String newStr)
	{
		StringBuffer stringbuffer = new StringBuffer();
		int i = s.length();
		int j = oldStr.length();
		int k = 0;
		int l = 0;
		// k is where the unscanned text begins, and the search resumes after each match, so
		// inserted text is never rescanned. S_Replace("aaa", "aa", "b") gives "ba".
		while((l = s.indexOf(oldStr, k)) >= 0) 
		{
			stringbuffer.append(s.substring(k, l));
			stringbuffer.append(newStr);
			k = l + j; 
		}
		if(k < i) 
		    stringbuffer.append(s.substring(k));
		return stringbuffer.toString();
	}
		
	public static String toHtml(String s)
	{
		if(s == null)
		{
			return "";
		}
		// & is escaped first so that the ampersands of entities added later are not escaped again.
		// Every step also trims, which strips leading and trailing whitespace, tabs and line
		// breaks included.
		s = S_Replace(s.trim(), "&", "&amp;");	
		s = S_Replace(s.trim(), "<", "&lt;");
		s = S_Replace(s.trim(), ">", "&gt;");
		s = S_Replace(s.trim(), "\t", "    ");
		// Folding \r\n into \n first means no \r is left in front of the <br>.
		s = S_Replace(s.trim(), "\r\n", "\n");
		s = S_Replace(s.trim(), "\n", "<br>");
		// A tab, already four spaces, becomes " &nbsp; &nbsp;".
		s = S_Replace(s.trim(), "  ", " &nbsp;");
		s = S_Replace(s.trim(), "\'", "&#39;");
		s = S_Replace(s.trim(), "\\", "&#92;");
	    return s;
	}
		
	public static String unHtml(String s)
	{
		if(s == null)
		{
		    return "";
		}
		s = S_Replace(s, "<br>", "\n");	
		s = S_Replace(s, " &nbsp;", " ");
		s = S_Replace(s, "&lt;", "<");
		s = S_Replace(s, "&gt;", ">");
		// &quot; appears in HtmlEncode output; toHtml never writes it.
		s = S_Replace(s, "&quot;", "\"");
		s = S_Replace(s, "&nbsp;&nbsp;&nbsp;&nbsp;", "\t");
		s = S_Replace(s, "&#39;", "\'");		
		s = S_Replace(s, "&#92;", "\\");
		// &amp; goes last so an entity written as text is not decoded twice.
		s = S_Replace(s, "&amp;", "&");
	    return s;
	}
}
