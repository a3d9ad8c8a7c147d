/*
 * Binds CourseOrderRefund records to refund rows, showing the merchant and course name, total
 * price, creation time, count and a two-state refund status. The name, price, time and count come
 * from the record itself and its nested course order detail. Status "0" shows "处理中" on the consume
 * icon, and every other value shows "处理成功" on the evaluate icon.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.CourseOrderRefund;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class MyOrderRefundAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CourseOrderRefund> mList = new ArrayList<CourseOrderRefund>();

    public MyOrderRefundAdapter(Context context, ArrayList<CourseOrderRefund> courses) {
        this.mContext = context;
        mList = courses;
    }

    public void setData(ArrayList<CourseOrderRefund> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_refund_order, null);
        }
        TextView order_name = ViewHolder.get(convertView, R.id.order_name);
        TextView order_time = ViewHolder.get(convertView, R.id.order_time);
        TextView buy_number = ViewHolder.get(convertView, R.id.buy_number);
        TextView order_price = ViewHolder.get(convertView, R.id.order_price);
        TextView order_status = ViewHolder.get(convertView, R.id.order_status);

        CourseOrderRefund order = mList.get(position);
        // The course name is appended only when it is non-empty and not the literal text "null".
        // For example, merchant "A" with course "B" shows "AB" with no separator, and course
        // "null" shows just "A". getCourseOrderDetail and getMerchant must not return null.
        if(!TextUtils.isEmpty(order.getCourseOrderDetail().getCourseName()) && !order.getCourseOrderDetail().getCourseName().equals("null")){
        	order_name.setText(order.getCourseOrderDetail().getMerchant().getName() + order.getCourseOrderDetail().getCourseName().replace("null", "null"));        	
        }else{
        	order_name.setText(order.getCourseOrderDetail().getMerchant().getName());
        }
    	order_price.setText("￥"+order.getTotalPrice());
    	order_time.setText(order.getCreatedAt());
    	// An empty size is shown as a count of one.
    	buy_number.setText(TextUtils.isEmpty(order.getSize()) ? "1" : order.getSize());
    	
		// Only "0" counts as pending, so any unrecognised code is shown as completed; a null
		// status throws.
		if(order.getStatus().equals("0")){
    		order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.consume_icon)));
    		order_status.setText("处理中");
    	}else{
    		
    		order_status.setBackgroundDrawable((mContext.getResources().getDrawable(R.drawable.evalute_icon)));
    		order_status.setText("处理成功");
    	}
    	
        return convertView;
    }
}
