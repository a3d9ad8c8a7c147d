/*
 * Supplies one list row per Product, filling the list_item_driving_range layout with the name,
 * current and original price, units sold, two flag icons and the first image. The constructor or
 * setData sets the one list reference that every method reads, so it must be non-null. After
 * setData, the owner must call notifyDataSetChanged for the rows to redraw.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.BaseImage;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class DrivingRangePackagesAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<Product> mList = new ArrayList<Product>();

	public DrivingRangePackagesAdapter(Context context,
			ArrayList<Product> courses) {
		this.mContext = context;
		this.mList = courses;
	}

	public void setData(ArrayList<Product> list) {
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
		// The position stands in as the id, so ids shift whenever the list is replaced.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled row is offered, so every later step must
		// overwrite whatever a previous Product left in it.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_driving_range, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.picture_view);
		ImageView imgBuyAvoid = ViewHolder.get(convertView, R.id.buy_avoid);
		ImageView imgBuyRetreat = ViewHolder.get(convertView, R.id.buy_retreat);
		TextView name = ViewHolder.get(convertView, R.id.course_name);
		TextView price = ViewHolder.get(convertView, R.id.price);
		TextView saleNumber = ViewHolder.get(convertView, R.id.sale_number);
		TextView oldPrice = ViewHolder.get(convertView, R.id.old_price);
		Product drivingRangeCourse = mList.get(position);
		name.setText(drivingRangeCourse.getName());
		price.setText("￥" + drivingRangeCourse.getPrice());
		oldPrice.setText("￥" + drivingRangeCourse.getOriginPrice());
		// Units sold is stock minus remain, with both parsed as integers: a stock of "50" and a
		// remain of "12" show the fixed prefix followed by 38. When either value is empty, the
		// field is left as it was.
		if(!TextUtils.isEmpty(drivingRangeCourse.getStock())&&!TextUtils.isEmpty(drivingRangeCourse.getRemain())){
		saleNumber.setText("已售"
				+ (Integer.valueOf(drivingRangeCourse.getStock()) - Integer
						.valueOf(drivingRangeCourse.getRemain())));
		}
		// isOrder equal to 1 hides buy_avoid. isRefund equal to 0 hides buy_retreat. Other values
		// show them.
		if (drivingRangeCourse.getIsOrder() == 1) {
			imgBuyAvoid.setVisibility(View.GONE);
		} else {
			imgBuyAvoid.setVisibility(View.VISIBLE);
		}
		if (drivingRangeCourse.getIsRefund() == 0) {
			imgBuyRetreat.setVisibility(View.GONE);
		} else {
			imgBuyRetreat.setVisibility(View.VISIBLE);
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		ArrayList<BaseImage> images = mList.get(position).getImages();
		 // Only the first image's file name is appended to the fixed static-image base. A null or
		 // empty image list passes an empty URI, so the loader shows the options' empty-URI image
		 // instead of a recycled picture.
		 if(images!=null&&images.size()>0){
		 imageLoader.displayImage("http://images.example/static/"+mList.get(position).getImages().get(0).getFileName(), image,
		 MyApplication.getOptions(),
		 ImageTools.getAnimateFirstDisplayListener());
		 }else{
		 imageLoader.displayImage("", image, MyApplication.getOptions(),
				 ImageTools.getAnimateFirstDisplayListener());
	
		 }
		return convertView;
	}
}
