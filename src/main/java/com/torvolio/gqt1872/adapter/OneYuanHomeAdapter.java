/*
 * Binds Product records to rows of a product list, showing distance, name, current and original
 * price, a subtitle, a sold count and the first product image. The image is loaded through
 * Universal Image Loader's shared instance, using the application's display options and a listener
 * for the first display. As in the other adapters, the list reference given to the constructor or
 * setData is held as is.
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
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class OneYuanHomeAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Product> mList = new ArrayList<Product>();

    public OneYuanHomeAdapter(Context context, ArrayList<Product> courses) {
        this.mContext = context;
        mList = courses;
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
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_one_yuan_home, null);
        }
        ImageView picture = ViewHolder.get(convertView, R.id.picture_view);
        TextView product_name = ViewHolder.get(convertView, R.id.product_name);
        TextView course_name = ViewHolder.get(convertView, R.id.course_name);
        TextView price = ViewHolder.get(convertView, R.id.price);
        TextView price_original = ViewHolder.get(convertView, R.id.price_original);
        TextView product_sale = ViewHolder.get(convertView, R.id.product_sale);
        TextView tv_distance = ViewHolder.get(convertView, R.id.tv_distance);

		// Every text below is set from this product; only the subtitle and sold count can keep
		// stale text from a recycled row.
		Product product = mList.get(position);

		tv_distance.setText(product.getDistance());
		product_name.setText(product.getName());
		price.setText("￥" + product.getPrice());
		price_original.setText("￥" + product.getOriginPrice());
		// The subtitle is chosen in this order: sm when non-empty; "多家通用" when there are two or
		// more merchants; the single merchant's name when there is exactly one. With no sm and no
		// merchants, the recycled text stays.
		if (!TextUtils.isEmpty(product.getSm())) {
			course_name.setText(product.getSm());
		} else if (product.getMerchants() != null && product.getMerchants().size() > 0) {
			if (product.getMerchants().size() > 1) {
				course_name.setText("多家通用");
			} else {
				course_name.setText(product.getMerchants().get(0).getName());
			}
		}
		// The sold count is stock minus remain. For example, stock "50" and remain "12" show
		// "已售38". Either value being empty skips the update, and non-numeric text makes
		// Integer.valueOf throw NumberFormatException.
		if(!TextUtils.isEmpty(product.getStock())&&!TextUtils.isEmpty(product.getRemain())){
			product_sale.setText("已售"+(Integer.valueOf(product.getStock())-Integer.valueOf(product.getRemain())));
		}
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Only the first image's file name is used, appended to the fixed static-image base.
		if (product.getImages()!= null && product.getImages().size() > 0) {
            imageLoader.displayImage("http://img.example/static/"+ product.getImages().get(0).getFileName(), picture,
            		MyApplication.getOptions(),
                    ImageTools.getAnimateFirstDisplayListener());
        }else{
            // With no images an empty URI is still passed, so the loader takes over this view
            // instead of leaving a recycled row's picture.
            imageLoader.displayImage("", picture,MyApplication.getOptions(),
                    ImageTools.getAnimateFirstDisplayListener());
        }

        return convertView;
    }
}
