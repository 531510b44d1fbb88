/*
 * Console output helpers: both print methods write only while the public static isPrint switch is
 * true.
 */
package com.rallevel.util;

public class CSystemOut {
	public static boolean isPrint = true;
	public CSystemOut() {
	}
	public static void print(String str) {
		if (isPrint) {
			System.out.println(str);
		}
	}
	public static void print(Exception e) {
		if (isPrint) {
			e.printStackTrace();
		}
	}
}
