/*
 * Static SQLite cache of game counts keyed by league and day. initialize must run before anything
 * else: it builds the shared OpenHelper and opens a readable database once so that table creation
 * or upgrade happens at that point. setGamesCountList moves each date to the start of its day and
 * upserts it through storeGameCount. getGamesCount reads one row back by league and millisecond
 * date. Both build their selection arguments with toStringArray in league-then-date order,
 * matching the placeholders in Tables.
 */
package dalvilin.sportsdata.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import dalvilin.sportsdata.data.GameCount;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Database {

	/**
	 * Shared by every static method and null until initialize runs, so calling any other method
	 * first throws NullPointerException.
	 */
	private static OpenHelper openHelper;

	private static final String DATABASE_NAME = "content.db";
	/**
	 * Changing this makes onUpgrade drop and recreate the table on the next open, which discards
	 * every cached count.
	 */
	private static final int DATABASE_VERSION = 3;
	
	public static void initialize(Context context) {
		openHelper = new OpenHelper(context);
		// Opening and closing once makes onCreate or onUpgrade run here rather than on the first
		// real query.
		openHelper.getReadableDatabase().close();
	}


	/**
	 * A null list is ignored. Each date becomes the epoch millis at the start of its day in the
	 * DateTime's own zone, so two counts for the same league and day end up in a single row, and
	 * the later one wins.
	 */
	public static void setGamesCountList(List<GameCount> list, int league) {
		if (list == null)
			return;

		SQLiteDatabase db = getWritableDatabase();
		for (GameCount gamesCount : list) {
			ContentValues values = new ContentValues();

			values.put(Tables.GameCountTable.Columns.GAMES_COUNT, gamesCount.getGamesCount());
			values.put(Tables.GameCountTable.Columns.LEAGUE, league);
			values.put(Tables.GameCountTable.Columns.DATE, gamesCount.getDate().withTimeAtStartOfDay().getMillis());
			values.put(Tables.GameCountTable.Columns.GAMES_COUNT, gamesCount.getGamesCount());
			storeGameCount(db, values);
		}
		db.close();
	}


	/**
	 * date must be exactly the stored millisecond value, a start-of-day instant. Returns null when
	 * no row matches, and the primary key allows at most one row.
	 */
	public static GameCount getGamesCount(long date, int league) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(Tables.GameCountTable.NAME,
				Tables.GameCountTable.ALL_COLUMNS, Tables.GameCountTable.WHERE_LEAGUE_AND_DATE,
				toStringArray(league, date), null, null, null);
		GameCount value = null;

		if (cursor.moveToFirst()) {
			int dateIndex = cursor.getColumnIndex(Tables.GameCountTable.Columns.DATE);
			int countIndex = cursor.getColumnIndex(Tables.GameCountTable.Columns.GAMES_COUNT);

			value = new GameCount();
			// Rebuilds the instant from the stored millis and presents it in UTC; only the zone
			// changes, not the instant.
			value.setDate(new DateTime(cursor.getLong(dateIndex)).withZone(DateTimeZone.UTC));
			value.setGamesCount(cursor.getInt(countIndex));
		}
		cursor.close();
		return value;
	}


	/**
	 * Upsert: updates the row keyed on league and date first, and inserts only when no row
	 * changed. values must hold LEAGUE and DATE, otherwise getAsLong yields null and unboxing it
	 * throws.
	 */
	static long storeGameCount(SQLiteDatabase db, ContentValues values) {
		long league = values.getAsLong(Tables.GameCountTable.Columns.LEAGUE);
		long date = values.getAsLong(Tables.GameCountTable.Columns.DATE);
		
		int count = db.update(Tables.GameCountTable.NAME, values, Tables.GameCountTable.WHERE_LEAGUE_AND_DATE, toStringArray(league, date));

		if (count <= 0)
			league = db.insert(Tables.GameCountTable.NAME, null, values);

		// Returns the league when the update matched a row, or the insert's row id (-1 if the
		// insert failed) when an insert ran.
		return league;
	}


	static SQLiteDatabase getReadableDatabase() {
		return openHelper.getReadableDatabase();
	}


	static SQLiteDatabase getWritableDatabase() {
		return openHelper.getWritableDatabase();
	}



	/**
	 * Converts each argument with toString. For example, (3, 86400000L) gives {"3", "86400000"},
	 * and a null argument throws.
	 */
	static String[] toStringArray(Object... args) {
		String[] value = new String[args.length];

		for (int i = 0; i < value.length; i++)
			value[i] = args[i].toString();

		return value;
	}

	/**
	 * Creates the game_count table on first open and rebuilds it on any version change.
	 */
	static class OpenHelper extends SQLiteOpenHelper {

		private Context context;

		public OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(Tables.GameCountTable.SQL_CREATE);
		}


		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops the table instead of migrating it, so existing counts are lost on upgrade.
			db.execSQL("DROP TABLE IF EXISTS " + Tables.GameCountTable.NAME);
			onCreate(db);
		}


	}

}
