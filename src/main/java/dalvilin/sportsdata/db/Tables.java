/*
 * Name, schema, column names and selection strings for the game_count table, in which league and
 * date together form the primary key, so each league has at most one count per date.
 */
package dalvilin.sportsdata.db;

public interface Tables {

	interface GameCountTable {
		public static final String NAME = "game_count";

		public static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS game_count (" +
				"league INTEGER, " +
				"date INTEGER, " +
				"games_count INTEGER, " +
				"PRIMARY KEY (league,date));";

		/**
		 * Bind league first and date second; toStringArray callers pass them in that order.
		 */
		public static final String WHERE_LEAGUE_AND_DATE = Columns.LEAGUE + "=? AND " + Columns.DATE + "=?";
		/**
		 * Inclusive range on the date column; the lower bound is bound first, then the upper
		 * bound.
		 */
		public static final String WHERE_DATE_RANGE = "(" + Columns.DATE + ">=?) AND (" + Columns.DATE + "<=?)";

		public static final String[] ALL_COLUMNS = new String[] {
				Columns.LEAGUE,
				Columns.DATE,
				Columns.GAMES_COUNT
		};

		interface Columns {
			public static final String LEAGUE = "league";
			public static final String DATE = "date";
			public static final String GAMES_COUNT = "games_count";
		}
	}

}
