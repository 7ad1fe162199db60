/*
 * Holds one chore's row in memory: its id, name, last and next dates as yyyy-MM-dd text, repeat
 * interval in days and notify flag, as Chores.getChore builds it and Chores.updateChore writes it
 * back. The done history and done count are extra fields that only their setters fill.
 */
package net.ixletia.housechoresschedule.data;

public class Chore {
	/**
	 * Stays null until setDoneDates is called, because neither the constructor nor Chores.getChore
	 * fills it.
	 */
	private String[] doneDates;
	private String lastDoneDate, nextDate, name;
	private int idChore, daysRepeatEvery, notify, doneTimes;
	/**
	 * Starts false for every new instance whatever lastDoneDate holds, and changes only through
	 * setDonetToday.
	 */
	private boolean doneToday;
	
	public Chore( int idChore, String name, String lastDoneDate, String nextDate, int daysRepeatEvery, int notify ){
		this.idChore = idChore;
		this.name = name;
		this.lastDoneDate = lastDoneDate;
		this.nextDate = nextDate;
		this.daysRepeatEvery = daysRepeatEvery;
		this.notify = notify;
		doneToday = false;
	}
	
	public void setDonetToday(boolean done){
		doneToday = done;
	}
	public boolean isDoneToday(){
		return doneToday;
	}

	public int getIdChore() {
		return idChore;
	}

	public void setIdChore(int idChore) {
		this.idChore = idChore;
	}

	public String getLastDoneDate() {
		return lastDoneDate;
	}

	public void setLastDoneDate(String lastDoneDate) {
		this.lastDoneDate = lastDoneDate;
	}

	public String getNextDate() {
		return nextDate;
	}

	public void setNextDate(String nextDate) {
		this.nextDate = nextDate;
	}

	public int getDaysRepeatEvery() {
		return daysRepeatEvery;
	}

	public void setDaysRepeatEvery(int daysRepeatEvery) {
		this.daysRepeatEvery = daysRepeatEvery;
	}

	public int getNotify() {
		return notify;
	}

	public void setNotify(int notify) {
		this.notify = notify;
	}

	public String[] getDoneDates() {
		return doneDates;
	}

	public void setDoneDates(String[] doneDates) {
		this.doneDates = doneDates;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDoneTimes() {
		return doneTimes;
	}

	public void setDoneTimes(int doneTimes) {
		this.doneTimes = doneTimes;
	}	
}
