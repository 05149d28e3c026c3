/*
 * Stores game counts per league and date in a single SQLite table, read with getEventCounts and
 * written with saveEventCounts. The (league, date) primary key allows one count per pair, and
 * saveEventCounts keeps to it by updating first and inserting only when no row matched.
 */
package dalvilin.sportsdata.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

private const val DATABASE_NAME = "content.db"
/**
 * Raising this makes onUpgrade drop and recreate game_count, which discards all stored counts.
 */
private const val DATABASE_VERSION = 3

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {


    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS game_count (league INTEGER, date INTEGER, games_count INTEGER, PRIMARY KEY (league,date));")

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS game_count")
        onCreate(db)
    }

    fun getEventCounts(leagueId: Int): ArrayList<EventCount> {
        val list = arrayListOf<EventCount>()
        val readableDatabase = readableDatabase
        val cursor = readableDatabase.query("game_count", Tables.GameCountTable.ALL_COLUMNS, "league=?", arrayOf(leagueId.toString()), null, null, null)
        // An empty result skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                val gameDate = cursor.getColumnIndex("date")
                val gameCount = cursor.getColumnIndex("games_count")
                val eventCount = EventCount(cursor.getLong(gameDate), cursor.getInt(gameCount))
                list.add(eventCount)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return list
    }

    fun saveEventCounts(eventCounts: List<EventCount>, leagueId: Int) {
        val writableDatabase = writableDatabase
        for (count in eventCounts) {
            val values = ContentValues()
            values.put("games_count", count.count)
            values.put("league", leagueId)
            values.put("date", count.millis)
            // update the existing row, insert if none matched
            val rowsAffected = writableDatabase.update("game_count", values, "league=? AND date=?", arrayOf(leagueId.toString(), count.millis.toString()))
            // Zero rows means no row existed yet for this league and date, so insert adds one; an
            // existing row just has its games_count overwritten.
            if (rowsAffected == 0) {
                writableDatabase.insert("game_count", null, values)
            }
        }
        // The database is closed once, after all rows are written, because the same handle serves
        // every pass of the loop.
        writableDatabase.close()
    }
}
