/*
 * Prepares each ticket before the parent adapter draws its row. The ticket's shown number comes
 * from its list position. A ticket that has a code but no image gets a 400×400 QR bitmap, stored
 * on the ticket so later draws reuse it.
 */
package com.torvolio.gqt1872.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.utils.ImageTools;
import java.util.ArrayList;

/**
 * The tickets of a paid order, shown as the unused tickets of an order detail: each is numbered by its
 * position and gets the QR image of its code on first show.
 */
public class DrivingRangeCouponAdapter extends CouponUnusedAdapter {

	public DrivingRangeCouponAdapter(Context context, ArrayList<Ticket> tickets) {
		super(context, tickets);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Ticket ticket = getItem(position);
		// Positions count from 0, so the first row shows "1"; the number is rewritten on every
		// draw.
		ticket.setNumber(String.valueOf(position + 1));
		if (ticket.getCodeBitmap() == null && ticket.getNo() != null) {
			try {
				ticket.setCodeBitmap(ImageTools.encodeAsBitmap(ticket.getNo(), BarcodeFormat.QR_CODE, 400, 400));
			} catch (WriterException e) {
				// If encoding fails, the bitmap stays null and the next draw of this row tries
				// again.
				e.printStackTrace();
			}
		}
		return super.getView(position, convertView, parent);
	}
}
