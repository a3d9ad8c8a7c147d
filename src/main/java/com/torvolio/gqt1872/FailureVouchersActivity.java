/*
 * Shows a pull-to-refresh list of vouchers fetched once for the current user, under a fixed title.
 * onCreate binds the views, looks up the order service and current user, sets the title and back
 * button, then initMyViews starts the request and installs the adapter. The success callback
 * appends the returned vouchers to mCoupons and hands that same list to the adapter. A failed
 * request only shows a toast with the error message. MyAdapter draws each voucher's name, amount,
 * validity period, a type image and a status badge.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.CouponsCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.model.Voucher;
import com.torvolio.gqt1872.modeltype.CouponsType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FailureVouchersActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.top_left_btn)
	ImageView mBack;
	@InjectView(R.id.listview)
	PullToRefreshListView mListView;

	MyAdapter mAdapter=null;
	OrderService mOrderService=null;
	UserServiceImpl mUserServiceImpl=null;
	private User user=null;
	private Context mContext=null;

	/**
	 * Collects every voucher returned. The adapter is given this same list object, so both see the
	 * same contents.
	 */
	ArrayList<Voucher> mCoupons=new ArrayList<Voucher>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_failure_vouchers);
		// The three injected fields stay null until this call, so it must come before the title
		// and back button are set.
		ButterKnife.inject(this);
		addActivity(this);
		mContext=this;
		mOrderService= ApiServices.getsOrderService();
		mUserServiceImpl= UserServiceImpl.getInstance(this);
		// Read once here. getCoupons calls getToken on it, so a current user must exist when the
		// activity starts.
		user=mUserServiceImpl.getCurrentUser();


		mTopTitle.setText("已失效的代金券");
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the normal back handling, then finishes the activity explicitly.
				onBackPressed();
				finish();
			}
		});

		initMyViews();
	}

	private void initMyViews(){
		// The request starts before mAdapter is assigned, but the success callback uses mAdapter,
		// so the adapter must exist by the time that callback runs.
		getCoupons();
		mAdapter = new MyAdapter();
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	private void getCoupons(){
		// Sends the user's token and the argument "1". On a true result the vouchers are appended,
		// not replaced, so calling this again would add duplicates. On a false result nothing
		// changes and no message is shown.
		mOrderService.getCoupons(user.getToken(), "1", new CouponsCallBack<CouponsType>(this) {
			@Override
			public void success(CouponsType data, Response response) {
				if (data.isResult()){
					mCoupons.addAll(data.getVouchers());
					mAdapter.setData(mCoupons);
					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(FailureVouchersActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Supplies Voucher rows built from list_item_voucher. getItemId simply returns the position.
	 */
	public class MyAdapter extends BaseAdapter {

		private ArrayList<Voucher> mList = new ArrayList<Voucher>();

		public void setData(ArrayList<Voucher> list) {
			// Keeps the caller's list by reference rather than copying it. Later additions to
			// mCoupons show up after notifyDataSetChanged.
			mList = list;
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
			// A row is inflated only when no recycled view is offered. Otherwise the recycled row
			// is refilled below.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_item_voucher, null);
			}

			ImageView image=ViewHolder.get(convertView, R.id.picture_view);
			ImageView imageDesc=ViewHolder.get(convertView,R.id.picture_desc_view);
			TextView name=ViewHolder.get(convertView, R.id.coupons_name);
			TextView desc=ViewHolder.get(convertView, R.id.coupons_desc);
			TextView price=ViewHolder.get(convertView, R.id.coupons_price);

			Voucher voucher=mList.get(position);
			name.setText(voucher.getName());
			name.setTextColor(0xFF555555);
			if (voucher.getAmount()!=null){
				price.setText(""+voucher.getAmount());
				// Amounts longer than two characters get a smaller size so they fit. For example,
				// "100" gets 30 and "50" gets 40.
				if (voucher.getAmount().length()>2){
					price.setTextSize(30);
				}else {
					price.setTextSize(40);
				}
			} else {
				price.setText("");
			}

			// The period is shown only when both dates are present. Otherwise the text is cleared
			// so a recycled row keeps no old period.
			if (voucher.getStart_date()!=null&&voucher.getEnd_date()!=null){
				desc.setText("使用期限"+voucher.getStart_date()+"至"+voucher.getEnd_date());
			} else {
				desc.setText("");
			}
			// Types "1" to "6" each pick an image. Any other type shows none.
			if(voucher.getType().equals("1")){

				image.setImageDrawable(getResources().getDrawable(R.drawable.uncoupon));
			} else if (voucher.getType().equals("2")){
				image.setImageDrawable(getResources().getDrawable(R.drawable.uncoupon_prac));
			} else if (voucher.getType().equals("3")){
				image.setImageDrawable(getResources().getDrawable(R.drawable.uncoupon_ballroom));
			} else if (voucher.getType().equals("4")){
				image.setImageDrawable(getResources().getDrawable(R.drawable.uncoupon_coach));
			} else if (voucher.getType().equals("5")){
				image.setImageDrawable(getResources().getDrawable(R.drawable.uncoupon_court));
			} else if (voucher.getType().equals("6")){
				image.setImageDrawable(getResources().getDrawable(R.drawable.coupon_noselected));
			} else {
				image.setImageDrawable(null);
			}

			// The badge is made visible on every row. Status "9" and "1" each set an image, and
			// any other status leaves whatever image the view already had.
			imageDesc.setVisibility(View.VISIBLE);
			if (voucher.getStatus().equals("9")){
				imageDesc.setImageResource(R.drawable.coupon_overdue);
			} else if(voucher.getStatus().equals("1")){
				imageDesc.setImageResource(R.drawable.coupon_enable);
			}

			return convertView;
		}
	}
}
