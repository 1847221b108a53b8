/*
 * Tests IFillStataDataByMap against a private H2 in-memory database for each test. setUp creates
 * table t with a VARCHAR(20) name and an INT score, a filler whose handle binds both columns, and
 * its insert statement. The tests drive fillData and closeStat and check results by counting or
 * reading rows; tearDown closes the connection, which drops the database.
 */
package com.briverix.jpa.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IFillStataDataByMapTest {

	private Connection conn;

	private IFillStataDataByMap filler;

	@Before
	public void setUp() throws SQLException {
		// An unnamed in-memory URL gives this connection its own database, so every test starts
		// with an empty t.
		conn = DriverManager.getConnection("jdbc:h2:mem:");
		conn.createStatement().execute("CREATE TABLE t (name VARCHAR(20), score INT)");
		filler = new IFillStataDataByMap() {
			@Override
			public void handle(Map<String, Object> data, int rownum) throws SQLException {
				setValue(1, data.get("name"), Types.VARCHAR);
				setValue(2, data.get("score"), Types.INTEGER);
			}
		};
		filler.insertState = conn.prepareStatement("INSERT INTO t (name, score) VALUES (?, ?)");
	}

	@After
	public void tearDown() throws SQLException {
		conn.close();
	}

	private static Map<String, Object> row(String name, Object score) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("name", name);
		row.put("score", score);
		return row;
	}

	private int count() throws SQLException {
		ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM t");
		rs.next();
		return rs.getInt(1);
	}

	/**
	 * With batchSize 2, row 0 is only queued (0 rows), row 1 triggers a flush (2), row 2 is queued
	 * again (2), and closeStat writes the leftover (3).
	 */
	@Test
	public void fillDataFlushesEveryBatchSizeRowsAndCloseStatTheRest() throws SQLException {
		filler.batchSize = 2;
		filler.fillData(row("a", 1), 0);
		assertEquals(0, count());
		filler.fillData(row("b", 2), 1);
		assertEquals(2, count());
		filler.fillData(row("c", 3), 2);
		assertEquals(2, count());
		filler.closeStat();
		assertEquals(3, count());
	}

	/**
	 * The name has 25 characters, more than VARCHAR(20) allows, so the insert must fail with an
	 * SQLException by the end of closeStat.
	 */
	@Test(expected = SQLException.class)
	public void closeStatThrowsWhenTheLastBatchFails() throws SQLException {
		filler.fillData(row("a name longer than twenty", 1), 0);
		filler.closeStat();
	}

	/**
	 * ORDER BY name puts the null-score row a first; the string "42" given as INTEGER must be
	 * stored as the number 42.
	 */
	@Test
	public void setValueStoresNullAndTypedValues() throws SQLException {
		filler.fillData(row("a", null), 0);
		filler.fillData(row("b", "42"), 1);
		filler.closeStat();
		ResultSet rs = conn.createStatement().executeQuery("SELECT score FROM t ORDER BY name");
		rs.next();
		// getInt returns 0 for SQL NULL, so wasNull is what tells the two apart.
		rs.getInt(1);
		assertTrue(rs.wasNull());
		rs.next();
		assertEquals(42, rs.getInt(1));
	}

	/**
	 * Calls setValue directly on a separate statement and executes it by hand, so the check covers
	 * only the value binding, time of day included.
	 */
	@Test
	public void setValueKeepsTheTimeOfATimestamp() throws SQLException {
		conn.createStatement().execute("CREATE TABLE ts (at TIMESTAMP)");
		PreparedStatement insert = conn.prepareStatement("INSERT INTO ts (at) VALUES (?)");
		filler.insertState = insert;
		Timestamp at = Timestamp.valueOf("2026-12-18 04:30:15");
		filler.setValue(1, at, Types.TIMESTAMP);
		insert.executeUpdate();
		ResultSet rs = conn.createStatement().executeQuery("SELECT at FROM ts");
		rs.next();
		assertEquals(at, rs.getTimestamp(1));
	}

	/**
	 * An INTEGER value given as a string is converted, and text that is not a number must raise
	 * NumberFormatException.
	 */
	@Test(expected = NumberFormatException.class)
	public void setValueThrowsOnNonNumericInteger() throws SQLException {
		filler.setValue(2, "abc", Types.INTEGER);
	}

}
