/*
 * Binds TeacherClass entries to rows of a nearby-class list. Each row shows a logo, a title with
 * the merchant name, the price per person, an enrolment count, the start day and time, the
 * distance, a star rating and a buy button. Tapping buy starts TeachClassDetailActivity with the
 * whole TeacherClass as the "product" extra. The list reference comes from the constructor or
 * setData, as in the other adapters.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.TeachClassDetailActivity;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.utils.DateUtil;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeacherClassAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<TeacherClass> mList = new ArrayList<TeacherClass>();

    public TeacherClassAdapter(Context context, ArrayList<TeacherClass> courses) {
        this.mContext = context;
        mList = courses;
    }

    public void setData(ArrayList<TeacherClass> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_near_teacher, null);
        }
        ImageView teach_logo = ViewHolder.get(convertView, R.id.teach_logo);
        TextView teach_class_name = ViewHolder.get(convertView, R.id.teach_class_name);
        TextView class_price = ViewHolder.get(convertView, R.id.class_price);
        TextView class_apply_info = ViewHolder.get(convertView, R.id.class_apply_info);
        TextView class_start_time = ViewHolder.get(convertView, R.id.class_start_time);
        Button btn_buy = ViewHolder.get(convertView, R.id.btn_buy);
		TextView tv_teacher_class_address = ViewHolder.get(convertView,R.id.class_address);
		RatingBar teacher_level = ViewHolder.get(convertView,R.id.teacher_level);

		final TeacherClass teacherClass = mList.get(position);

		// The merchant name goes in full-width brackets before the class name, for example
		// "（M）Yoga".
		teach_class_name.setText("（" + teacherClass.getMerchantName() + "）"
				+ teacherClass.getName());
		class_price.setText("￥" + teacherClass.getPrice() + "/人");
		// Shows the number taken, which is stock minus remain, followed by "/" and the stock. For
		// example, stock "20" and remain "5" give "15/20". Empty or non-numeric text makes
		// Integer.valueOf throw NumberFormatException.
		class_apply_info.setText(Integer.valueOf(teacherClass.getStock())
				- Integer.valueOf(teacherClass.getRemain())
				+ "/"
				+ teacherClass.getStock());
		// Everything up to and including the first "-" is dropped, so "YYYY-MM-DD" becomes
		// "MM-DD". With no dash, indexOf returns -1, the start index is 0 and the whole date is
		// kept. The week name from DateUtil.getWeek and the start time follow, separated by
		// spaces.
		class_start_time
				.setText(teacherClass.getStartDate()
						.substring(
								teacherClass.getStartDate().indexOf("-") + 1,
								teacherClass.getStartDate().length())
						+ " "
						+ DateUtil.getWeek(teacherClass.getStartWeek())
						+ " "
						+ teacherClass.getStartTime());

		// "#.00" always gives two decimals and rounds half-even. For example, 1.234 shows as
		// "1.23", and 0.5 shows as ".50" with no leading zero. An empty distance clears the text.
		if (!TextUtils.isEmpty(teacherClass.getDistance())) {
			// Non-numeric distance text makes Double.valueOf throw NumberFormatException.
			Double distance = Double.valueOf(teacherClass.getDistance());
			DecimalFormat df = new DecimalFormat("#.00");
			// The sale merchant name follows the distance after two spaces, or is left out when it
			// is empty.
			tv_teacher_class_address.setText(	
					df.format(distance).toString()+"km"+"  "+(TextUtils.isEmpty(teacherClass.getSaleMerchantName())?"":teacherClass.getSaleMerchantName()));
		} else {
			tv_teacher_class_address.setText("");
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
        // The logo URL is the fixed static-image base plus the image name; an empty name passes an
        // empty URI so a recycled logo is replaced.
        if (!TextUtils.isEmpty(mList.get(position).getImage())) {
            imageLoader.displayImage("http://img.example/static/"+mList.get(position).getImage(), teach_logo,MyApplication.getOptions(),
                    ImageTools.getAnimateFirstDisplayListener());
        }else{
            imageLoader.displayImage("", teach_logo,MyApplication.getOptions(),
                    ImageTools.getAnimateFirstDisplayListener());
        }
        // An empty star value gives a rating of 0; otherwise the text is parsed as a float, so
        // "4.5" sets 4.5.
        teacher_level.setRating(TextUtils.isEmpty(teacherClass.getStar())?0:Float.valueOf(teacherClass.getStar()));
		// The listener captures this row's teacherClass, and each bind replaces it, so a recycled
		// button opens the class now shown in the row.
		btn_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, TeachClassDetailActivity.class);
				intent.putExtra("product", teacherClass);
				mContext.startActivity(intent);
			}
		});
        return convertView;
    }
}
