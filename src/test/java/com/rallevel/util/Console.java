/*
 * Points both standard streams at one UTF-8 buffer for the length of the call, restores them in
 * finally even when the call throws, and decodes the buffer.
 */
package com.rallevel.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

// Test helper: what a call prints to System.out and System.err, together.
class Console
{
	interface Call
	{
		void run() throws Exception;
	}

	static String capture(Call call) throws Exception
	{
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(buffer, true, "UTF-8");
		System.setOut(stream);
		System.setErr(stream);
		try {
			call.run();
		}
		finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		return buffer.toString("UTF-8");
	}
}
