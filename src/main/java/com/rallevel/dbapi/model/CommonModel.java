package com.rallevel.dbapi.model;

import java.util.Hashtable;

//一行查询结果，key为字段名，value为字段值
public class CommonModel
{
	private Hashtable attrs=new Hashtable();

	public void setAttrValue(String name,String value)
	{
		// A null column is not stored, so getAttrValue gives null for it.
		if(value!=null) attrs.put(name,value);
	}
	public String getAttrValue(String name)
	{
		return (String)attrs.get(name);
	}
}
