/*
 * Loads the url, user and password for a named data source from the classpath file
 * datasource.properties, opens a JDBC connection, runs the query and copies each row into a
 * CommonModel keyed by column label, with every value read as a string.
 */
package com.rallevel.dbapi.dao;

import com.rallevel.dbapi.model.CommonModel;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

//按数据源名查询，数据源的url、user、password在datasource.properties里面
public class CCommonDAO
{
	// 返回的Vector每行一个CommonModel；没有该数据源时抛出SQLException
	public static Vector select(String sql,String dataSource) throws Exception
	{
		Properties props=new Properties();
		InputStream in=CCommonDAO.class.getResourceAsStream("/datasource.properties");
		try {
			props.load(in);
		}
		finally {
			in.close();
		}
		// Keys are the data source name plus a suffix, so "ESYSDATACON" reads ESYSDATACON.url,
		// ESYSDATACON.user and ESYSDATACON.password.
		String url=props.getProperty(dataSource+".url");
		if(url==null) throw new SQLException("没有数据源："+dataSource);

		Vector rows=new Vector();
		Connection con=DriverManager.getConnection(url,props.getProperty(dataSource+".user"),props.getProperty(dataSource+".password"));
		try {
			Statement stmt=con.createStatement();
			ResultSet rs=stmt.executeQuery(sql);
			ResultSetMetaData meta=rs.getMetaData();
			while(rs.next())
			{
				CommonModel model=new CommonModel();
				for(int i=1;i<=meta.getColumnCount();i++)
				{
					// The label is the alias when the query has one. A SQL NULL comes back from
					// getString as null, which setAttrValue does not store.
					model.setAttrValue(meta.getColumnLabel(i),rs.getString(i));
				}
				rows.addElement(model);
			}
		}
		finally {
			// Closing the connection closes its statement and result set too.
			con.close();
		}
		return rows;
	}
}
