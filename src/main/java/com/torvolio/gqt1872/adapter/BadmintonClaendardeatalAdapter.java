/*
 * Binds each Calendar time slot to a row that shows its time, price, remaining number and a buy
 * count changed by plus and minus buttons. Each button carries its row's count TextView as a tag,
 * so a click reads and writes the count shown in that row. The tv_buyNumber field is overwritten
 * on every bind and holds only the last row bound. A click writes the new count and its total
 * (count times unit price) back into that row's Calendar, then calls notifyDataSetChanged, so
 * every row is redrawn from the model list.
 */
package com.torvolio.gqt1872.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.Calendar;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class BadmintonClaendardeatalAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The click handlers write buy counts and totals into the Calendar objects of this list, so
	 * the caller sees the updated values in the list it passed in.
	 */
	private ArrayList<Calendar> calendarDates;
	private TextView tv_buyNumber;

	public BadmintonClaendardeatalAdapter(Context context, ArrayList<Calendar> calendarDates) {
		super();
		this.context = context;
		this.calendarDates = calendarDates;
	}

	@Override
	public int getCount() {
		return calendarDates.size();
	}

	@Override
	public Object getItem(int position) {
		return this.calendarDates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row reuses convertView, so every view below is set again from the model
			// on each bind.
			convertView = LayoutInflater.from(context).inflate(R.layout.badminton_calendar_item, null);
		}
		TextView time = ViewHolder.get(convertView, R.id.tv_time);
		TextView price = ViewHolder.get(convertView, R.id.tv_price);
		TextView number = ViewHolder.get(convertView, R.id.tv_numbre);
		Button reduce = ViewHolder.get(convertView, R.id.bt_reduce);
		Button add = ViewHolder.get(convertView, R.id.bt_add);
		tv_buyNumber = ViewHolder.get(convertView, R.id.tv_buy_number);
		time.setText(calendarDates.get(position).getTime());
		price.setText("￥" + calendarDates.get(position).getPrice());
		number.setText(calendarDates.get(position).getNumber());
		// A slot never counted has no buy number and shows 0.
		tv_buyNumber.setText(calendarDates.get(position).getBuynumber() == null ? "0" : calendarDates.get(position).getBuynumber());
		// Tagging both buttons with this row's count view lets the listeners find the right view
		// even after later binds have overwritten the field.
		add.setTag(tv_buyNumber);
		reduce.setTag(tv_buyNumber);

		// Captured as final so both anonymous listeners update this row's Calendar.
		final Calendar calendar = calendarDates.get(position);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Integer buyNumber = Integer.valueOf(((TextView) v.getTag()).getText().toString());
				// Only counts 0 to 3 are raised, so the count tops out at 4; any other value only
				// shows the limit toast.
				if (buyNumber >= 0 && buyNumber < 4) {
					buyNumber++;
					((TextView) v.getTag()).setText(String.valueOf(buyNumber));
					calendar.setBuynumber(String.valueOf(buyNumber));
					// The price must parse as an integer, or NumberFormatException is thrown; for
					// example, a unit price of "30" and a new count of 3 store "90" as the total.
					Integer productPrice = buyNumber * Integer.valueOf(calendar.getPrice().toString());
					calendar.setAllprice(String.valueOf(productPrice));
					notifyDataSetChanged();
				} else {
					Toast.makeText(context, "每个用户限购4件，您已超过购买数量，请选购其他", Toast.LENGTH_SHORT).show();
				}
			}

			private void changePayMoney(int buyNumber) {
				Integer productPrice = Integer.valueOf(calendar.getPrice().toString()) * buyNumber;
				for (Calendar calendar : calendarDates) {
					String proPrice = String.valueOf(productPrice);
					String priceSum = calendar.getAllprice().toString();
					priceSum = priceSum + proPrice;
					calendar.setAllprice(priceSum);
				}
			}
		});
		reduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Integer buyNumber = Integer.valueOf(((TextView) v.getTag()).getText().toString());
				// A count of 0 is left alone, so the count never goes below zero; for example, a
				// count of 2 drops to 1 and the total becomes one unit price.
				if (buyNumber > 0) {
					buyNumber--;
					((TextView) v.getTag()).setText(String.valueOf(buyNumber));;
					calendar.setBuynumber(String.valueOf(buyNumber));
					calendar.setAllprice(String.valueOf(buyNumber * Integer.valueOf(calendar.getPrice().toString())));
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

}
