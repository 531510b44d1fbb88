package com.rallevel.util;

public class StringUtil
{
	
	/**
	 * Splits on s1 and joins with s2. For example, replace("a,b", ",", ";") gives "a;b", and an
	 * empty s gives "".
	 */
	public static String replace(String s, String s1, String s2)
	{
		String as[] = split(s, s1);
		String s3 = null;
		if(as.length == 0)
		{
			s3 = null;
		} else
		{
			s3 = as[0];
			for(int i = 0; i < as.length - 1; i++)
			{
			    s3 = nullToEmpty(s3) + s2 + as[i + 1];
			}

		}
		return nullToEmpty(s3);
	}

	public static String[] split(String s, String s1)
	{
		int i = 0;
		int j = 0;
		int k = 0;
		int l = s1.length();
		// First pass counts parts, so the array is sized exactly at occurrences + 1. An empty s
		// gives an empty array.
		if(s.compareTo("") != 0)
		{
			if(s.indexOf(s1) != -1)
			{
				j = s.indexOf(s1);
				i = 0;
				for(; s.indexOf(s1, j + l) != -1; i++)
				{
					j = s.indexOf(s1, j + l);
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
		String as[] = new String[i];
		if(s.compareTo("") != 0)
		{
			if(s.indexOf(s1) != -1)
			{
				j = s.indexOf(s1);
				as[0] = s.substring(0, j);
				for(i = 1; s.indexOf(s1, j + l) != -1; i++)
				{
					k = s.indexOf(s1, j + l);
					as[i] = s.substring(j + l, k);
					j = s.indexOf(s1, j + l);
				}

				as[i] = s.substring(j + l, s.length());
			} else
			{
				as[0] = s.substring(0, s.length());
			}
		}
		return as;
	}

	private static String nullToEmpty(String s)
	{
	    String s1 = null;
		if(s == null) 
		    s1 = "";
		else
		    s1 = s;
		return s1;
	}
	
}
