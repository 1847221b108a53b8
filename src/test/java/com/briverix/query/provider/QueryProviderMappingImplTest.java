/*
 * Checks that getQuery returns the text mapped to a known id and null for an id missing from the
 * map set through setQueryMap.
 */
package com.briverix.query.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

public class QueryProviderMappingImplTest {

	@Test
	public void getQueryGivesTextOfKnownIdAndNullOfUnknown() {
		QueryProviderMappingImpl provider = new QueryProviderMappingImpl();
		provider.setQueryMap(Collections.singletonMap("t.all", "SELECT * FROM t"));
		assertEquals("SELECT * FROM t", provider.getQuery("t.all"));
		assertNull(provider.getQuery("t.none"));
	}

}
