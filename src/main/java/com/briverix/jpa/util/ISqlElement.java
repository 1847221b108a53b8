/*
 * Carries SQL text with its parameters, positional as an array or named in a map.
 */
package com.briverix.jpa.util;

public interface ISqlElement {

	/**
	 * 以数组形式返回参数
	 * 
	 * @return
	 */
	public Object[] getParams();

	/**
	 * 以命名形参的形式返回参数
	 * 
	 * @return
	 */
	public java.util.Map<String, Object> getParamsMap();

	public String getSql();

}
