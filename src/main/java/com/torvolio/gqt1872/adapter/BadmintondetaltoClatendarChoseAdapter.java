/*
 * Day picker of the badminton calendar, with all of its behaviour inherited unchanged from
 * DayChoseAdapter.
 */
package com.torvolio.gqt1872.adapter;

import android.content.Context;

import com.torvolio.gqt1872.model.DateChose;

import java.util.ArrayList;

/**
 * Day cells of the badminton calendar picker: the same cells as the course detail's.
 */
public class BadmintondetaltoClatendarChoseAdapter extends DayChoseAdapter {

	public BadmintondetaltoClatendarChoseAdapter(Context context, ArrayList<DateChose> dates) {
		super(context, dates);
	}
}
