/*
 * Fluent contract: add file patterns, then build, each call returning a builder.
 */
package com.briverix.query.config.annotation;

public interface QueryBuilder {

	QueryBuilder addFilePattern(String pattern);

	QueryBuilder build();
	
}
