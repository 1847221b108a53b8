/*
 * Batches rows from maps into one prepared insert: a subclass's handle binds each row, usually via
 * setValue, fillData queues it and flushes every batchSize rows, and closeStat flushes the rest
 * and closes the statement.
 */
package com.briverix.jpa.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

import org.springframework.jdbc.support.JdbcUtils;

public abstract class IFillStataDataByMap {
	/**
	 * Rows queued since the last flush.
	 */
	public int count = 0;
	public int batchSize = 100;
	public String sqlKey;
	public PreparedStatement insertState = null;

	public abstract void handle(Map<String, Object> data, int rownum) throws SQLException;

	/**
	 * With batchSize 100, 250 rows flush at rows 100 and 200, leaving count 50 for closeStat;
	 * insertState must be assigned before the first call.
	 */
	public void fillData(Map<String, Object> data, int rownum) throws SQLException {
		handle(data, rownum);
		insertState.addBatch();
		count++;
		if (count % batchSize == 0) {
			insertState.executeBatch();
			insertState.clearBatch();
			count = 0; // 只在这里清零
		}
	}

	public void closeStat() throws SQLException {
		try {
			// count holds rows added since the last flush, so only the remainder runs here;
			// a failing batch throws, and the statement is closed either way.
			if (count > 0) {
				insertState.executeBatch();
				insertState.clearBatch();
			}
		} finally {
			JdbcUtils.closeStatement(insertState);
		}
	}

	/**
	 * Numeric and boolean values are parsed from toString, so NUMERIC takes only whole numbers;
	 * TIMESTAMP needs a Timestamp object, and types not listed bind nothing.
	 */
	public void setValue(int order, Object obj, int type) throws SQLException {
		if (obj == null) {
			this.insertState.setNull(order, type);
			return;
		}
		switch (type) {
		case Types.VARCHAR:
			this.insertState.setString(order, obj.toString());
			break;
		case Types.INTEGER:
			this.insertState.setInt(order, new Integer(obj.toString()));
			break;
		case Types.DOUBLE:
			this.insertState.setDouble(order, new Double(obj.toString()));
			break;
		case Types.TIMESTAMP:
			this.insertState.setTimestamp(order, (Timestamp) obj);
			break;
		case Types.FLOAT:
			this.insertState.setFloat(order, new Float(obj.toString()));
			break;
		case Types.BOOLEAN:
			this.insertState.setBoolean(order, new Boolean(obj.toString()));
			break;
		case Types.NUMERIC:
			this.insertState.setLong(order, new Long(obj.toString()));
			break;
		case Types.SMALLINT:
			this.insertState.setShort(order, new Short(obj.toString()));
			break;
		}
	}
}
