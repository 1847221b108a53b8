package com.briverix.query.provider;

import java.util.HashMap;
import java.util.Map;

public class QueryProviderMappingImpl implements IQueryProvider {

	private Map<String, String> queryMap = new HashMap<String, String>();

	public void setQueryMap(Map<String, String> queryMap) {
		this.queryMap = queryMap;
	}

	@Override
	public String getQuery(String sqlId) {

		// Unknown ids return null; setting a null map makes this throw NullPointerException.
		return queryMap.get(sqlId);
	}

}
