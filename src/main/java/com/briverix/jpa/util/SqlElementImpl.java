/*
 * Mutable holder whose getters return exactly what the matching setters stored, or null until set;
 * the three fields are independent.
 */
package com.briverix.jpa.util;

public class SqlElementImpl implements ISqlElement {

	private Object[] params;

	private java.util.Map<String, Object> paramsMap;

	private String sql;

	@Override
	public Object[] getParams() {
		return params;
	}

	@Override
	public java.util.Map<String, Object> getParamsMap() {

		return paramsMap;

	}

	@Override
	public String getSql() {
		return sql;
	}

	/**
	 * The array is kept by reference, so later changes by the caller show through getParams.
	 */
	public void setParams(Object[] params) {
		this.params = params;
	}

	public void setParamsMap(java.util.Map<String, Object> paramsMap) {
		this.paramsMap = paramsMap;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

}
