/*
 * Collects SQL resource file patterns and returns itself for chaining, leaving build to
 * subclasses.
 */
package com.briverix.query.config.annotation;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractConfiguredQueryBuilder
		implements QueryConfigurer<QueryBuilder>, QueryBuilder {

	/**
	 * Static, so every instance appends to one shared list.
	 */
	protected static List<String> sqlResourceFiles = new ArrayList<>();

	@Override
	public QueryBuilder addFilePattern(String pattern) {

		sqlResourceFiles.add(pattern);

		return this;
	}

}
