package com.ixteza.common;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSONObject so every lookup returns a default instead of throwing; missing keys and wrong
 * types are only logged.
 */
public class Json {
	private JSONObject _json=new JSONObject();
	
	/**
	* <p>Description:构造函数</p>
	* @param json json格式的字符串
	*/
	public Json(String json) {
		
		try {
			// On a parse error the object stays the empty JSONObject set at the field, so later
			// lookups return defaults.
			_json=new JSONObject(json);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		
	}
	/**
	* <p>Description:构造函数</p>
	* @param json json类型对象
	*/
	public Json(JSONObject json) {
		_json=json;
	}
	
	public Object get(String name){
		
		// A missing key returns a fresh plain Object, not null, so callers cannot tell absence by
		// a null check.
		Object obj=new Object();
		try {
			obj=_json.get(name);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return obj;
	}
	/**
	* <p>Description:指定节点名称，返回相关布尔值</p>
	* @param name 节点名称
	* @return boolean值
	 * @throws JSONException 
	*/
	public boolean getBoolean(String name) throws JSONException{
		
		boolean returnBoolean=false;
		try {
			returnBoolean=_json.getBoolean(name);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return returnBoolean;
	}
	/**
	* <p>Description:指定节点名称，返回相关int值</p>
	* @param name 节点名称
	* @return int值
	*/
	public int getInt(String name){
		
		int returnInt=0;
		try {
			returnInt=_json.getInt(name);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return returnInt;
	}
	/**
	* <p>Description:指定节点名称，返回相关double值</p>
	* @param name 节点名称
	* @return double值
	*/
	public double getDouble(String name){
		
		double returnDouble=0;
		try {
			returnDouble=_json.getDouble(name);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return returnDouble;
	}
	/**
	* <p>Description:指定节点名称，返回相关String值</p>
	* @param name 节点名称
	* @return String值
	*/
	public String getString(String name){
		
		String returnStr="";
		try {
			returnStr=_json.getString(name);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return returnStr;
	}
	/**
	* <p>Description:指定节点名称，返回相关Long值</p>
	* @param name 节点名称
	* @return Long值
	*/
	public long getLong(String name){
		
		long returnLong=0;
		try {
			returnLong=_json.getLong(name);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return returnLong;
	}
	/**
	* <p>Description:指定节点名称，返回Json对象</p>
	* @param name 节点名称
	* @return Json对象
	*/
	public Json getJSon(String name){
		
		// A missing child returns a Json over an empty object, never null.
		JSONObject returnObj=new JSONObject();
		try {
			returnObj=_json.getJSONObject(name);
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return new Json(returnObj);
	}
	/**
	* <p>Description:指定节点名称，返回相关的Json对象输出</p>
	* @param name 节点名称
	* @return json[]
	*/
	public Json[] getJSonArray(String name){
		
		// On error the array holds whatever was built so far; a failure at the first lookup gives
		// an empty array, a bad element leaves a partly filled one with null slots after it.
		Json[] returnJSons={};
		try {
			JSONArray a=_json.getJSONArray(name);
			returnJSons=new Json[a.length()];
			for (int i=0;i<a.length();i++)
			{
				returnJSons[i]=new Json(a.getJSONObject(i)); 
			} 
		} catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return returnJSons;
	}
	
	/**
	* <p>Description:输出Json字符串</p>
	* @return json string
	*/
	@Override
	public String toString() {
		return _json.toString();
	}
	/**
	* <p>Description:获取json数组下的int值</p>
	* @param name json数组节点名称
	* @param index json数组索引值，从0开始
	* @return int值
	*/
	public int getArrayIntAt(String name,int index)
	{
		int value=0;
		try{
			JSONArray array= _json.getJSONArray(name);
			value=array.getInt(index);
		}
		catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return value;
	}
	/**
	* <p>Description:获取json数组下的long值</p>
	* @param name json数组节点名称
	* @param index json数组索引值，从0开始
	* @return long值
	*/
	public long getArrayLongAt(String name,int index)
	{
		long value=0;
		try{
			JSONArray array= _json.getJSONArray(name);
			value=array.getLong(index);
		}
		catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return value;
	}
	/**
	* <p>Description:获取json数组下的string值</p>
	* @param name json数组节点名称
	* @param index json数组索引值，从0开始
	* @return string值
	*/
	public String getArrayStringAt(String name,int index)
	{
		String value="";
		try{
			JSONArray array= _json.getJSONArray(name);
			value=array.getString(index);
		}
		catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return value;
	}
	/**
	* <p>Description:获取json数组下的boolean值</p>
	* @param name json数组节点名称
	* @param index json数组索引值，从0开始
	* @return boolean值
	*/
	public Boolean getArrayBoolAt(String name,int index)
	{
		Boolean value=false;
		try{
			JSONArray array= _json.getJSONArray(name);
			value=array.getBoolean(index);
		}
		catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return value;
	}
	/**
	* <p>Description:获取json数组下的object值</p>
	* @param name json数组节点名称
	* @param index json数组索引值，从0开始
	* @return object值
	*/
	public Object getArrayObjectAt(String name,int index)
	{
		// Like get, a missing entry returns a plain Object rather than null.
		Object value=new Object();
		try{
			JSONArray array= _json.getJSONArray(name);
			value=array.get(index);
		}
		catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return value;
	}//getArrayObjectAt
	
	/**
	* <p>Description:获取json数组下的double值</p>
	* @param name json数组节点名称
	* @param index json数组索引值，从0开始
	* @return double值
	*/
	public double getArrayDoubleAt(String name,int index)
	{
		double value=0;
		try{
			JSONArray array= _json.getJSONArray(name);
			value=array.getDouble(index);
		}
		catch (JSONException e) {
			Log.e("com.ixteza.common.json",e.toString());
		}
		return value;
	}
}
