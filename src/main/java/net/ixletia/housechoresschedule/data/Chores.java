/*
 * Reads and writes chores through one SQLite handle opened in the constructor, across two tables:
 * the chore rows with their last and next dates, and a history table that gets a row for each
 * completion. Dates are yyyy-MM-dd text, so plain string comparison in the WHERE clauses orders
 * them by day, and '0000-00-00' marks a chore with no next date. Query methods return open cursors
 * that the caller must close, and markAsDoneToday and skipChore move nextDate forward.
 */
package net.ixletia.housechoresschedule.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Chores {
	private SQLiteDatabase bd;
	private ChoresDatabase chores;
	
	public Chores(Context context){
		chores = new ChoresDatabase(context);
		// Opening here lets ChoresDatabase create or upgrade the schema; the methods below expect
		// bd to be open, and only delChore reopens it itself.
		bd = chores.getWritableDatabase();
		
	}
	public void close() {
		if(bd != null) bd.close();
	}
	public boolean isOpen() {
		return ( bd != null ) ? bd.isOpen() : false;
	}
	public void open() {
		bd = chores.getWritableDatabase();
	}
	public void addChore(String name, String lastDoneDate, String nextDate, int daysRepeatEvery, int notify) {
		
		ContentValues values = new ContentValues();
	    values.put(ChoresConstants.NAME, name);
	    // New rows always start with the zero date as last-done, so they never match the
	    // done-today clause of getCurrentChores.
	    values.put(ChoresConstants.LASTDONEDATE, "0000-00-00");
	    values.put(ChoresConstants.NEXTDATE, nextDate);
	    values.put(ChoresConstants.DAYSREPEATEVERY, daysRepeatEvery);
	    values.put(ChoresConstants.NOTIFY, notify);
	    bd.insertOrThrow(ChoresConstants.CHORES_TABLE, null, values);
	}
	public void delChore(int idChore) {
		if( !isOpen() ) open();
		bd.execSQL("DELETE FROM " + ChoresConstants.CHORES_TABLE + " WHERE idChore=" + idChore );
		bd.execSQL("DELETE FROM " + ChoresConstants.CHORES_CALENDAR_TABLE + " WHERE idChore=" + idChore );
	}
	public Cursor getCurrentChores(){
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(ChoresConstants.DATE_FROMAT, Locale.US);
		// Tomorrow's date is an exclusive upper bound, so every nextDate up to and including
		// today, overdue ones too, sorts below it as text.
		cal.add(Calendar.DATE, 1);
		String sTomorrow = sdf.format(cal.getTime());
		// The zero-date check leaves out one-off chores already finished, while the OR clause
		// keeps chores completed today even though their nextDate has moved ahead.
		Cursor cursor = bd.rawQuery("SELECT idChore, name, nextDate, daysRepeatEvery, notify, lastDoneDate, date('now','localtime') as today FROM " +
				ChoresConstants.CHORES_TABLE + " WHERE (nextDate>'0000-00-00' AND nextDate<'" + sTomorrow + "') OR lastDoneDate == date('now','localtime') ORDER BY nextDate, name", null);
		return cursor;
	}
	public int getTodayChoresCount(){
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(ChoresConstants.DATE_FROMAT, Locale.US);
		cal.add(Calendar.DATE, 1);
		String sTomorrow = sdf.format(cal.getTime());
		Cursor cursor = bd.rawQuery("SELECT idChore, name, nextDate, daysRepeatEvery, notify, lastDoneDate, date('now','localtime') as today FROM " +
				ChoresConstants.CHORES_TABLE + " WHERE (nextDate>'0000-00-00' AND nextDate<'" + sTomorrow + "') ORDER BY nextDate, name", null);
		// Uses the due-by-today filter of getCurrentChores without the done-today clause, so
		// finished chores are not counted.
		int choresTodo = cursor.getCount();
		cursor.close();
		return  choresTodo;
	}
	public Cursor getTomorrowChores(){
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(ChoresConstants.DATE_FROMAT, Locale.US);
		// A nextDate after today and before the day after tomorrow means due tomorrow; daily
		// chores with an interval of 1 skip the lower bound, so an overdue daily chore still
		// shows.
		cal.add(Calendar.DATE, 2);
		String sAfterTomorrow = sdf.format(cal.getTime());
		Cursor cursor = bd.rawQuery("SELECT idChore, name, nextDate, daysRepeatEvery, notify, lastDoneDate, date('now','localtime') as today FROM " +
				ChoresConstants.CHORES_TABLE + " WHERE (nextDate<'" + sAfterTomorrow + "' AND nextDate> date('now', 'localtime')) OR (nextDate<'" + sAfterTomorrow + "' AND daysRepeatEvery = 1 ) " +
				"ORDER BY nextDate, name", null);
		return cursor;
	}
	public Cursor getAllChores(){
		Cursor cursor = bd.rawQuery("SELECT idChore, name, nextDate, daysRepeatEvery, notify, lastDoneDate, date('now', 'localtime') as today FROM " +
		ChoresConstants.CHORES_TABLE + " ORDER BY nextDate, name", null);
		return cursor;
	}
	public Cursor getDoneDates(int idChore){
		Cursor cursor = bd.rawQuery("SELECT doneDate FROM " + 
				ChoresConstants.CHORES_CALENDAR_TABLE + " WHERE idChore = " + idChore + " ORDER BY doneDate DESC", null);
		return cursor;
	}
	public void markAsDoneToday(int idChore, int daysRepeatEvery){
		// A positive interval counts from today, not from the old nextDate: an interval of 7 gives
		// date('now','localtime','+7 day'). Zero or less stores the zero date, which drops the
		// chore from the due lists.
		if( daysRepeatEvery > 0 ){
			bd.execSQL("UPDATE " + ChoresConstants.CHORES_TABLE + 
					" SET " + ChoresConstants.LASTDONEDATE + "= date('now','localtime')" + ", " + ChoresConstants.NEXTDATE + " = date('now','localtime','+" + daysRepeatEvery + " day') " + 
					" WHERE " + ChoresConstants.IDCHORE + "=" + idChore);
		}
		else{
			bd.execSQL("UPDATE " + ChoresConstants.CHORES_TABLE + 
					" SET " + ChoresConstants.LASTDONEDATE + "= date('now','localtime')" + ", " + ChoresConstants.NEXTDATE + " = '0000-00-00' " + 
					" WHERE " + ChoresConstants.IDCHORE + "=" + idChore);
		}
		
		// Each call appends a history row, so marking a chore twice on one day records two
		// entries.
		bd.execSQL("INSERT INTO " + ChoresConstants.CHORES_CALENDAR_TABLE + 
				"(" +
				ChoresConstants.IDCHORE + "," + 
				ChoresConstants.DONEDATE +
				") VALUES (" +
				idChore + ", " + "date('now','localtime')" +
				")"
				);
	}
	public void skipChore(int idChore, int daysRepeatEvery){
		// Chores with an interval of zero or less stay unchanged, and neither lastDoneDate nor the
		// history is touched.
		if( daysRepeatEvery > 0 ){
			bd.execSQL("UPDATE " + ChoresConstants.CHORES_TABLE + 
					" SET " + ChoresConstants.NEXTDATE + " = date('now','localtime','+" + daysRepeatEvery + " day') " + 
					" WHERE " + ChoresConstants.IDCHORE + "=" + idChore);
		}
	}
	
	public Chore getChore(int idChore) {
		// The id must name an existing row, since the first row is read without checking that the
		// cursor has one.
		Cursor cursor = bd.rawQuery("SELECT name, lastDoneDate, nextDate, daysRepeatEvery, notify FROM " +
				ChoresConstants.CHORES_TABLE + " WHERE idChore = " + idChore + " LIMIT 1", null);
		cursor.moveToFirst();
		String name = cursor.getString(cursor.getColumnIndex(ChoresConstants.NAME));
		String lastDoneDate = cursor.getString(cursor.getColumnIndex(ChoresConstants.LASTDONEDATE));
		String nextDate = cursor.getString(cursor.getColumnIndex(ChoresConstants.NEXTDATE));
		int daysRepeatEvery = cursor.getInt(cursor.getColumnIndex(ChoresConstants.DAYSREPEATEVERY));
		int notify = cursor.getInt(cursor.getColumnIndex(ChoresConstants.NOTIFY));
		cursor.close();
		// The returned Chore has no done dates or done count filled in.
		Chore chore = new Chore( idChore, name, lastDoneDate, nextDate, daysRepeatEvery, notify );
		return chore;	
	}
	public void updateChore(Chore chore) {
		// lastDoneDate is not written, so edits keep the stored completion date.
		ContentValues values = new ContentValues();
	    values.put(ChoresConstants.NAME, chore.getName());
	    values.put(ChoresConstants.NEXTDATE, chore.getNextDate());
	    values.put(ChoresConstants.DAYSREPEATEVERY, chore.getDaysRepeatEvery());
	    values.put(ChoresConstants.NOTIFY, chore.getNotify());
	    bd.update(ChoresConstants.CHORES_TABLE, values, "idChore = "+chore.getIdChore(), null);
	}
	public Cursor getDoneChoresCursor(Chore chore) {
		int idChore =chore.getIdChore();
		
		Cursor cursor = bd.rawQuery("SELECT doneDate FROM " + 
				ChoresConstants.CHORES_CALENDAR_TABLE + " WHERE idChore = " + idChore + " ORDER BY doneDate DESC", null);
		return cursor;
	}
}
