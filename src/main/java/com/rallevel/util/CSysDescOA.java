/*
 * Same cache as CSysDesc, but always filled from the fixed data source MISOANORMALCON: the
 * constructor reads all of t_sys_code_d once, and lookups then work only on the in-memory table.
 * setScatId stores a category for the one-argument getCodeValue, while the two-argument form and
 * getCodeValues take the category per call.
 */
package com.rallevel.util;

import com.rallevel.dbapi.dao.CCommonDAO;
import com.rallevel.dbapi.model.CommonModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//转码类，把代码对应的描述值缓存在map里面 
//代码码表为t_sys_code_d
//key为scat_id#code_key,value为code_value
public class CSysDescOA
{
	private Hashtable codeMap=new Hashtable(); 
	private String scatId;
	public void doReset()
	{
		
	}
	public CSysDescOA()
	{
	    Vector codes=null;
	    String sql="";
	    
	    sql="select * from t_sys_code_d";
	    
	    CSystemOut.print("查找t_sys_code_d表："+sql);
	    try {
	    	// Errors here are only printed, leaving a partial or empty table, and lookups then
	    	// return null.
	    	codes=CCommonDAO.select(sql,"MISOANORMALCON");
	    	if(codes!=null)
	    	{
		    	for(int i=0;i<codes.size();i++)
		    	{
		    		CommonModel model=(CommonModel)codes.elementAt(i);
		    		String key;
		    		key = model.getAttrValue("scat_id").trim();
		    		key= key + "#" + model.getAttrValue("code_key").trim();
		    		// A duplicate scat_id and code_key pair keeps the last row's value.
		    		codeMap.put(key,model.getAttrValue("code_value").trim());
		    		  
		    	}
	    	}
	    }
	    catch (Exception ex) {
	    	ex.printStackTrace();
	    }
		
	}
	public void setScatId(String scatId)
	  {
	    this.scatId = scatId.trim();
	  }
	/**
	 * Call setScatId first, because a null scatId makes trim throw.
	 */
	public String getCodeValue(String codeKey)
	{
		String key;
		key= scatId.trim() + "#" +codeKey.trim();
		return (String)codeMap.get(key);
	}
	public String getCodeValue(String scatId,String codeKey)
	{
		String key;
		key= scatId.trim() + "#" +codeKey.trim();
		return (String)codeMap.get(key);
	}
	// 返回scatId下的所有代码，key为code_key；没有时返回null
	public Hashtable getCodeValues(String scatId)
	{
		Hashtable retCode=new Hashtable();
		Enumeration enumKey=null;
		boolean existKey=false;
		String key[]=new String[2];
		
		// Every cached key is scanned on each call, and the category is matched untrimmed.
		enumKey=codeMap.keys();
		
		while(enumKey.hasMoreElements())
		{
			String fullKey = (String)enumKey.nextElement();
			// The prefix ends with "#", so only the given scat_id matches: "ab" does not pick up "abc#1".
			if (fullKey.startsWith(scatId + "#"))
			{
				existKey=true;
				key=StringUtil.split(fullKey,"#");
				retCode.put(key[1],codeMap.get(fullKey));
			}
		}
		if (!existKey) retCode=null;

    return retCode;
		
	}
	public static void main(String[] args) {
		CSysDescOA x=new CSysDescOA();
		System.out.print(x.getCodeValues("rgoods_type").size());
	}
}
