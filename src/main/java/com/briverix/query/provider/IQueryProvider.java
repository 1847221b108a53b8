/*
 * Resolves a SQL id to its query text.
 */
package com.briverix.query.provider;

public interface IQueryProvider {

	public String getQuery(String sqlId);

}
