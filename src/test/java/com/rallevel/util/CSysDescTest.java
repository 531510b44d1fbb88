/*
 * Integration tests for CSysDesc and CSysDescOA against two databases. @Before seeds rows of
 * t_sys_code_d through plain JDBC, and @After deletes them again. The tests check lookups by
 * category and key, the trimming of values and category ids, null for unknown categories or keys,
 * and that each main's printout ends with the code count of category rgoods_type.
 */
package com.rallevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Needs the databases of datasource.properties, prepared by setup-db.sh.
public class CSysDescTest
{
	// Deletes the row of scatId and codeKey, then inserts it again when codeValue is not null.
	private static void putCode(String dataSource, String scatId, String codeKey, String codeValue) throws Exception
	{
		// Reads the same property keys as CCommonDAO: the data source name plus ".url", ".user" or
		// ".password".
		Properties props = new Properties();
		props.load(CSysDescTest.class.getResourceAsStream("/datasource.properties"));
		try (Connection con = DriverManager.getConnection(props.getProperty(dataSource + ".url"),
				props.getProperty(dataSource + ".user"), props.getProperty(dataSource + ".password"))) {
			// Deleting first lets a seed rerun over a row left by an earlier run. With a null
			// value the call only removes the row, which is how @After cleans up.
			PreparedStatement stmt = con.prepareStatement("delete from t_sys_code_d where scat_id = ? and code_key = ?");
			stmt.setString(1, scatId);
			stmt.setString(2, codeKey);
			stmt.executeUpdate();
			if (codeValue != null) {
				stmt = con.prepareStatement("insert into t_sys_code_d (scat_id, code_key, code_value) values (?, ?, ?)");
				stmt.setString(1, scatId);
				stmt.setString(2, codeKey);
				stmt.setString(3, codeValue);
				stmt.executeUpdate();
			}
		}
	}

	@Before
	public void putCodes() throws Exception
	{
		// The stored value has surrounding spaces, and the lookups expect "esys", so values come
		// back trimmed.
		putCode("ESYSDATACON", "junit_scat", "k1", " esys ");
		putCode("MISOANORMALCON", "junit_scat", "k1", "oa");
		// a category whose name starts with junit_scat
		putCode("ESYSDATACON", "junit_scat2", "k2", "other");
		putCode("MISOANORMALCON", "junit_scat2", "k2", "other");
	}

	@After
	public void removeCodes() throws Exception
	{
		putCode("ESYSDATACON", "junit_scat", "k1", null);
		putCode("MISOANORMALCON", "junit_scat", "k1", null);
		putCode("ESYSDATACON", "junit_scat2", "k2", null);
		putCode("MISOANORMALCON", "junit_scat2", "k2", null);
		// The rgoods_type rows are only added in mainsCountRgoodsTypeCodes, but deleting a row
		// that is not there changes nothing, so every test can clean them up.
		putCode("ESYSDATACON", "rgoods_type", "junit", null);
		putCode("MISOANORMALCON", "rgoods_type", "junit", null);
	}

	@Test
	public void lookupsFromTheNamedDataSource()
	{
		CSysDesc desc = new CSysDesc("ESYSDATACON");
		assertEquals("esys", desc.getCodeValue("junit_scat", "k1"));
		// The padded id still finds k1, so the category id is trimmed as well.
		desc.setScatId(" junit_scat ");
		assertEquals("esys", desc.getCodeValue("k1"));
		Hashtable codes = desc.getCodeValues("junit_scat");
		// A size of 1 shows that the junit_scat2 row is left out even though its category starts
		// with junit_scat.
		assertEquals(1, codes.size());
		assertEquals("esys", codes.get("k1"));
		// An unknown category gives null, not an empty table.
		assertNull(desc.getCodeValues("junit_none"));
		// k2 exists only under junit_scat2.
		assertNull(desc.getCodeValue("junit_scat", "k2"));
		// the empty name reads the same database
		assertEquals("esys", new CSysDesc().getCodeValue("junit_scat", "k1"));
	}

	@Test
	public void oaLookupsFromMisoanormalcon()
	{
		CSysDescOA desc = new CSysDescOA();
		assertEquals("oa", desc.getCodeValue("junit_scat", "k1"));
		desc.setScatId("junit_scat");
		assertEquals("oa", desc.getCodeValue("k1"));
		assertEquals(1, desc.getCodeValues("junit_scat").size());
		assertEquals("oa", desc.getCodeValues("junit_scat").get("k1"));
		assertNull(desc.getCodeValues("junit_none"));
	}

	@Test
	public void unknownDataSourceIsPrintedAndLeavesNoCodes() throws Exception
	{
		// A one-element array lets the lambda hand back the object it constructs, which it could
		// not do by assigning to a local.
		CSysDesc[] desc = new CSysDesc[1];
		// An unknown data source is printed by the constructor instead of being thrown.
		String printed = Console.capture(() -> desc[0] = new CSysDesc("NOSUCHCON"));
		assertTrue(printed, printed.contains("NOSUCHCON"));
		assertNull(desc[0].getCodeValue("junit_scat", "k1"));
	}

	@Test
	public void mainsCountRgoodsTypeCodes() throws Exception
	{
		Hashtable before = new CSysDesc("ESYSDATACON").getCodeValues("rgoods_type");
		// The expected ending is a newline and the earlier count plus the one seeded row: 4
		// existing codes give "\n5", and none at all gives "\n1".
		String count = "\n" + ((before == null ? 0 : before.size()) + 1);
		putCode("ESYSDATACON", "rgoods_type", "junit", "test");
		String printed = Console.capture(() -> CSysDesc.main(new String[0]));
		assertTrue(printed, printed.endsWith(count));
		// the OA main reads MISOANORMALCON
		before = new CSysDescOA().getCodeValues("rgoods_type");
		count = "\n" + ((before == null ? 0 : before.size()) + 1);
		putCode("MISOANORMALCON", "rgoods_type", "junit", "test");
		printed = Console.capture(() -> CSysDescOA.main(new String[0]));
		assertTrue(printed, printed.endsWith(count));
	}
}
