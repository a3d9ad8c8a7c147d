/*
 * One day in a date picker: the full date, the year-and-month heading, the day and weekday labels,
 * and whether the day is selected. It has no JSON mapping and is filled only through its setters.
 * Because it is Serializable, it can be carried in an Intent or Bundle.
 */
package com.torvolio.gqt1872.model;

import java.io.Serializable;

public class DateChose implements Serializable {

	private static final long serialVersionUID = 1L;
	// yyyy-MM-dd
	private String date;
	// yyyy年M月
	private String yearMonth;
	private String day;
	private String weekDay;
	private boolean hasSelected;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}

	public boolean getHasSelected() {
		return hasSelected;
	}

	public void setHasSelected(boolean hasSelected) {
		this.hasSelected = hasSelected;
	}
}
