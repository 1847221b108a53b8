/*
 * Checks that addFilePattern returns its own builder for chaining and that patterns from separate
 * builders collect, in call order, in the one static sqlResourceFiles list.
 */
package com.briverix.query.config.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class AbstractConfiguredQueryBuilderTest {

	static class Builder extends AbstractConfiguredQueryBuilder {
		@Override
		public QueryBuilder build() {
			return this;
		}
	}

	@Test
	public void addFilePatternChainsAndGathersPatternsOfAllBuildersInOneList() {
		// The list is static and shared by every builder, so patterns left by earlier code would
		// break the equality check.
		AbstractConfiguredQueryBuilder.sqlResourceFiles.clear();
		Builder first = new Builder();
		assertSame(first, first.addFilePattern("a/*.sql").addFilePattern("b/*.sql"));
		new Builder().addFilePattern("c/*.sql");
		assertEquals(Arrays.asList("a/*.sql", "b/*.sql", "c/*.sql"), AbstractConfiguredQueryBuilder.sqlResourceFiles);
	}

}
