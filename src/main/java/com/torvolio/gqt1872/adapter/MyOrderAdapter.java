/*
 * Binds MyOrder records to order rows in an Android list, filling each row's name, time, count,
 * price and status views. A recycled row is reused and a new one is inflated only when none is
 * given. The status view's background, text size and text depend on two codes on the order: its
 * merchant type and its status. A type and status pair with no branch below leaves the status view
 * as the recycled row last drew it. Both the constructor and setData keep the caller's list
 * reference rather than a copy.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class MyOrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list. A null list passed there or to setData makes
     * getCount throw a NullPointerException.
     */
    private ArrayList<MyOrder> mList = new ArrayList<MyOrder>();

    public MyOrderAdapter(Context context, ArrayList<MyOrder> courses) {
        this.mContext = context;
        mList = courses;
    }

    /**
     * Only swaps the reference; the list view redraws from the new data after notifyDataSetChanged
     * is called on this adapter.
     */
    public void setData(ArrayList<MyOrder> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyOrder getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an order's id changes if the list is reordered or items
        // are inserted before it.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent avoids attaching the row twice, but the root's layout
        // parameters are then not resolved against the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_order, null);
        }
        TextView order_name = ViewHolder.get(convertView, R.id.order_name);
        TextView order_time = ViewHolder.get(convertView, R.id.order_time);
        TextView buy_number = ViewHolder.get(convertView, R.id.buy_number);
        TextView order_price = ViewHolder.get(convertView, R.id.order_price);
        TextView order_status = ViewHolder.get(convertView, R.id.order_status);

        // A null entry skips all setText calls, so the recycled row keeps the previous order's
        // text.
        MyOrder order = mList.get(position);
        if(order!=null){
        	order_name.setText(order.getTitle());
        	order_price.setText("￥"+order.getTotal_price());
        	order_time.setText(order.getCreatedAt());
        	// An empty size counts as a single item, so "1" is shown.
        	buy_number.setText(TextUtils.isEmpty(order.getSize()) ? "1" : order.getSize());
        	// Merchant types "1", "2" and "4" are handled; any other type leaves the status view
        	// untouched. A null merchant type or status throws a NullPointerException from equals.
        	if(order.getMerchantType().equals("1")){
        		if(order.getStatus().equals("1")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.consume_icon)));
        			order_status.setText("未消费");
        			// Only type 1 shows a per-ticket count. For example, size "3" with unUsed "2"
        			// shows the count label at 10sp. An empty size is one ticket.
        			if(!TextUtils.isEmpty(order.getSize()) && !order.getSize().equals("1")){
        				order_status.setText(order.getUnUsed()+"张未消费");
        				order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        			}else{
        				order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        				order_status.setText("未消费");
        			}
        		}else if(order.getStatus().equals("2")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.evalute_icon)));
        			// The size is reset to 12sp because a recycled row may still carry the 10sp
        			// set for a multi-ticket type "1" order.
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("待评价");
        		}else if(order.getStatus().equals("3")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.evalute_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("已评价");
        		}else if(order.getStatus().equals("8")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.outtime_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("已过期");
        		}
        	}else if(order.getMerchantType().equals("2")){
        		// Types "2" and "4" map status codes "1", "2", "3" and "8" to the same drawables
        		// and labels as type "1", always at 12sp and without a ticket count.
        		if(order.getStatus().equals("1")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.consume_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("未消费");
        		}else if(order.getStatus().equals("2")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.evalute_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("待评价");
        		}else if(order.getStatus().equals("3")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.evalute_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("已评价");
        		}else if(order.getStatus().equals("8")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.outtime_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("已过期");
        		}
        	}else if(order.getMerchantType().equals("4")){
        		if(order.getStatus().equals("1")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.consume_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("未消费");
        		}else if(order.getStatus().equals("2")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.evalute_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("待评价");
        		}else if(order.getStatus().equals("3")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.evalute_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("已评价");
        		}else if(order.getStatus().equals("8")){
        			order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.outtime_icon)));
        			order_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        			order_status.setText("已过期");
        		}
        	}
        }
        // The same view object is returned whether it was recycled or newly inflated, so the list
        // can recycle it again.
        return convertView;
    }
}
