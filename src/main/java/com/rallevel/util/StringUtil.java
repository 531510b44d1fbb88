/*
 * Splits strings on a delimiter and replaces substrings by splitting and then joining. split makes
 * two passes: the first counts the pieces to size the array, and the second fills it; replace then
 * joins those pieces with newStr.
 */
package com.rallevel.util;

public class StringUtil
{
	
	/**
	 * Splits on oldStr and joins with newStr. For example, replace("a,b", ",", ";") gives "a;b",
	 * and an empty s gives "".
	 */
	public static String replace(String s, String oldStr, String newStr)
	{
		String parts[] = split(s, oldStr);
		String result = null;
		if(parts.length == 0)
		{
			result = null;
		} else
		{
			result = parts[0];
			for(int i = 0; i < parts.length - 1; i++)
			{
			    result = nullToEmpty(result) + newStr + parts[i + 1];
			}

		}
		return nullToEmpty(result);
	}

	public static String[] split(String s, String delim)
	{
		int i = 0;
		int j = 0;
		int k = 0;
		int l = delim.length();
		// An empty s gives zero parts, and a string with no delimiter gives one part holding the
		// whole string.
		if(s.compareTo("") != 0)
		{
			if(s.indexOf(delim) != -1)
			{
				j = s.indexOf(delim);
				i = 0;
				for(; s.indexOf(delim, j + l) != -1; i++)
				{
					j = s.indexOf(delim, j + l);
				}

				// parts = further occurrences + 2
				i += 2;
			} else
			{
				i = 1;
			}
		} else
		{
			i = 0;
		}
		j = 0;
		k = 0;
		String parts[] = new String[i];
		if(s.compareTo("") != 0)
		{
			if(s.indexOf(delim) != -1)
			{
				j = s.indexOf(delim);
				parts[0] = s.substring(0, j);
				// Each piece runs from just past one delimiter to the start of the next, and
				// matches never overlap because each search restarts at j + l.
				for(i = 1; s.indexOf(delim, j + l) != -1; i++)
				{
					k = s.indexOf(delim, j + l);
					parts[i] = s.substring(j + l, k);
					j = s.indexOf(delim, j + l);
				}

				// The last piece is the text after the final delimiter. It is empty when s ends
				// with delim, so "a," gives {"a", ""}.
				parts[i] = s.substring(j + l, s.length());
			} else
			{
				parts[0] = s.substring(0, s.length());
			}
		}
		return parts;
	}

	private static String nullToEmpty(String s)
	{
	    String result = null;
		if(s == null) 
		    result = "";
		else
		    result = s;
		return result;
	}
	
}
