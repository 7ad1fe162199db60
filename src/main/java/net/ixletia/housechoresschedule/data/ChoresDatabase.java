/*
 * Builds the two chore tables on first open; a history row points to its chore only through a
 * plain idChore integer. Any version change drops both tables and rebuilds them empty, so all
 * chores and history are lost.
 */
package net.ixletia.housechoresschedule.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChoresDatabase extends SQLiteOpenHelper {
	/**
	 * Raising this number makes the next open run onUpgrade, which wipes the stored data.
	 */
	private static final int DB_VER = 2;
	private static final String DB_NAME = "cleanhouse.db";

	public ChoresDatabase(Context context) {
		super( context, DB_NAME, null, DB_VER );
	}

	@Override
	public void onCreate(SQLiteDatabase bd) {
		bd.execSQL("create table "+ChoresConstants.CHORES_TABLE+" ( "+ChoresConstants.IDCHORE+" integer primary key autoincrement, "+ChoresConstants.NAME +" text, "+
	    		ChoresConstants.LASTDONEDATE+" date, "+ChoresConstants.NEXTDATE+" date, "+ChoresConstants.DAYSREPEATEVERY+" integer, "+ChoresConstants.NOTIFY+" integer" +
	    		"  ); ");
		bd.execSQL("create table "+ChoresConstants.CHORES_CALENDAR_TABLE+" ( "+
				ChoresConstants.IDCHORECALENDAR+" integer primary key autoincrement, "+
				ChoresConstants.IDCHORE+" integer, "+ChoresConstants.DONEDATE + " date"+
			    		"  ); ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase bd, int staraWersja, int nowaWersja) {
		bd.execSQL("DROP TABLE IF EXISTS "+ChoresConstants.CHORES_TABLE);
		bd.execSQL("DROP TABLE IF EXISTS "+ChoresConstants.CHORES_CALENDAR_TABLE);
		this.onCreate(bd);
	}
}
