/*
 * Lets a configurer add file patterns, returning builder type B for chaining.
 */
package com.briverix.query.config.annotation;

public interface QueryConfigurer<B extends QueryBuilder> {
	
	B addFilePattern(String pattern);
	
}
