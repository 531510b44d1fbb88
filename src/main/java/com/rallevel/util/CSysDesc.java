/*
 * Reads every row of t_sys_code_d once, at construction, into codeMap and then answers all lookups
 * from memory. The two constructors run the same query and loop, differing only in the data source
 * handed to CCommonDAO.select. getCodeValue resolves one code under a category set by setScatId or
 * passed per call, while getCodeValues gathers every code of one category.
 */
package com.rallevel.util;

import com.rallevel.dbapi.dao.CCommonDAO;
import com.rallevel.dbapi.model.CommonModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//转码类，把代码对应的描述值缓存在map里面
//代码码表为t_sys_code_d
// key为scat_id#code_key,value为code_value
public class CSysDesc
{
	private Hashtable codeMap=new Hashtable(); 
	private String scatId;
	/**
	 * The no-argument constructor queries with this empty data source name.
	 */
	private String dataSource="";
	public void doReset()
	{
		
	}
	public CSysDesc()
	{
	    Vector codes=null;
	    String sql="";
	    
	    sql="select * from t_sys_code_d";
	    
	    CSystemOut.print("查找t_sys_code_d表："+sql);
	    // Any exception, in the query or in reading a row, is only printed, so construction still
	    // succeeds with the rows loaded so far.
	    try {
	    	codes=CCommonDAO.select(sql,dataSource);
	    	if(codes!=null)
	    	{
		    	for(int i=0;i<codes.size();i++)
		    	{
		    		CommonModel model=(CommonModel)codes.elementAt(i);
		    		String key;
		    		key = model.getAttrValue("scat_id").trim();
		    		key= key + "#" + model.getAttrValue("code_key").trim();
		    		// Both parts are trimmed, so scat_id " A" with code_key "01 " is stored as
		    		// "A#01"; a repeated pair keeps the last row's value.
		    		codeMap.put(key,model.getAttrValue("code_value").trim());
		    		  
		    	}
	    	}
	    }
	    catch (Exception ex) {
	    	ex.printStackTrace();
	    }
		
	}

	public CSysDesc(String dataSource)
	{
	    Vector codes=null;
	    String sql="";
	    this.dataSource=dataSource;
	    sql="select * from t_sys_code_d";
	    
	    CSystemOut.print("查找t_sys_code_d表："+sql);
	    try {
	    	codes=CCommonDAO.select(sql,this.dataSource);
	    	if(codes!=null)
	    	{
		    	for(int i=0;i<codes.size();i++)
		    	{
		    		CommonModel model=(CommonModel)codes.elementAt(i);
		    		String key;
		    		key = model.getAttrValue("scat_id").trim();
		    		key= key + "#" + model.getAttrValue("code_key").trim();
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
	 * setScatId must run first; while scatId is still null the trim call throws
	 * NullPointerException. Unknown codes give null.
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
		
		// The category is matched untrimmed here, unlike in getCodeValue, and every cached key is
		// scanned on each call.
		enumKey=codeMap.keys();
		
		while(enumKey.hasMoreElements())
		{
			String fullKey = (String)enumKey.nextElement();
			// The prefix ends with "#", so "abc" does not pick up codes of scat_id "abcd"; results
			// are keyed by the second part of the split key.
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
		
		CSysDesc x=new CSysDesc("ESYSDATACON");
		System.out.print(x.getCodeValues("rgoods_type").size());
	}
}
