package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

/**
 * The tickets of a paid order: number, code and QR image of the code, made here on first show.
 */
public class DrivingRangeCouponAdapter extends BaseAdapter {
	private ArrayList<Ticket> mList;
	private Context mContext;

	public DrivingRangeCouponAdapter(Context context, ArrayList<Ticket> tickets) {
		mContext = context;
		mList = tickets;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Ticket getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_coupon_detail, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.coupon_number_code);
		TextView title = ViewHolder.get(convertView, R.id.coupon_title);
		TextView number = ViewHolder.get(convertView, R.id.coupon_number);
		Ticket ticket = mList.get(position);
		if (ticket.getCodeBitmap() == null && ticket.getNo() != null) {
			try {
				ticket.setCodeBitmap(ImageTools.encodeAsBitmap(ticket.getNo(), BarcodeFormat.QR_CODE, 400, 400));
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
		image.setImageBitmap(ticket.getCodeBitmap());
		title.setText("兑换码" + (position + 1) + "：未消费");
		number.setText("兑换码" + (position + 1) + "：" + ticket.getNo());
		return convertView;
	}
}
