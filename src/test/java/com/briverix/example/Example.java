/*
 * Runs the library end to end on an H2 in-memory database named example. A map of SQL texts keyed
 * by id feeds a QueryProviderMappingImpl, which supplies the insert statement for an
 * IFillStataDataByMap and the query text for a SqlElementImpl. The filler queues rows and
 * closeStat writes the rest, so closeStat must run before the rows are read back through
 * JdbcTemplate on the same connection.
 */
package com.briverix.example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

import com.briverix.jpa.jdbc.IFillStataDataByMap;
import com.briverix.jpa.util.SqlElementImpl;
import com.briverix.query.config.annotation.AbstractConfiguredQueryBuilder;
import com.briverix.query.config.annotation.QueryBuilder;
import com.briverix.query.provider.QueryProviderMappingImpl;

/**
 * A caller of the library: batch-inserts the name,score arguments into an H2 in-memory table, reads
 * back the rows scoring at least 60 and registers two SQL file patterns.
 */
public class Example {

	public static void main(String[] args) throws SQLException {
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:example");
		conn.createStatement().execute("CREATE TABLE student (name VARCHAR(50), score INT)");
		Map<String, String> queries = new HashMap<String, String>();
		queries.put("student.insert", "INSERT INTO student (name, score) VALUES (?, ?)");
		queries.put("student.passed", "SELECT name, score FROM student WHERE score >= ?");
		QueryProviderMappingImpl provider = new QueryProviderMappingImpl();
		provider.setQueryMap(queries);

		// handle maps the row's name and score to the insert's two placeholders in column order.
		IFillStataDataByMap filler = new IFillStataDataByMap() {
			@Override
			public void handle(Map<String, Object> data, int rownum) throws SQLException {
				setValue(1, data.get("name"), Types.VARCHAR);
				setValue(2, data.get("score"), Types.INTEGER);
			}
		};
		filler.sqlKey = "student.insert";
		filler.insertState = conn.prepareStatement(provider.getQuery(filler.sqlKey));
		// With three arguments, rows 0 and 1 go out as one batch during the loop and row 2 waits
		// for closeStat.
		filler.batchSize = 2;
		for (int i = 0; i < args.length; i++) {
			// The limit of 2 splits only at the first comma: "Ann,75" gives name Ann and score
			// "75", and "Bob" gives one field, so its score is null.
			String[] fields = args[i].split(",", 2);
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("name", fields[0]);
			row.put("score", fields.length > 1 ? fields[1] : null);
			filler.fillData(row, i);
		}
		filler.closeStat();

		SqlElementImpl passed = new SqlElementImpl();
		passed.setSql(provider.getQuery("student.passed"));
		// The single parameter 60 binds to the only placeholder, so only rows with score at least
		// 60 come back.
		passed.setParams(new Object[] { 60 });
		// Passing true keeps the template from closing conn, which holds the in-memory database
		// and its inserted rows.
		JdbcTemplate jdbc = new JdbcTemplate(new SingleConnectionDataSource(conn, true));
		for (Map<String, Object> row : jdbc.queryForList(passed.getSql(), passed.getParams())) {
			// H2 reports unquoted column labels in upper case, hence the keys NAME and SCORE.
			System.out.println(row.get("NAME") + " " + row.get("SCORE"));
		}

		// addFilePattern returns the builder itself, so calls chain, and the patterns land in the
		// static sqlResourceFiles list that build here only prints.
		new AbstractConfiguredQueryBuilder() {
			@Override
			public QueryBuilder build() {
				System.out.println("SQL file patterns: " + sqlResourceFiles);
				return this;
			}
		}.addFilePattern("classpath:sql/*.sql").addFilePattern("classpath:sql/**/*.sql").build();
	}

}
