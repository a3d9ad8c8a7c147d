/*
 * Lets the user choose at most one voucher from a list the caller passes in, and returns that
 * choice. readParams takes the prior choice and the voucher list from the Intent extras, and
 * initMyViews hands the list to the inner adapter, whose rows toggle the selection. The activity
 * and adapter share oldVoucher and oldSelected, which track the chosen voucher and the image
 * showing its mark. The done button returns oldVoucher, which is null when nothing is chosen.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.model.Voucher;
import com.torvolio.gqt1872.modeltype.CouponsType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

/**
 * 代金券选择
 */
public class UseVouchersActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.listview)
    PullToRefreshListView mListView;
    @InjectView(R.id.top_left_btn)
    ImageView mBack;
    @InjectView(R.id.top_right_btn_text)
    TextView mRightBtn;

    MyAdapter mAdapter = null;

    OrderService mOrderService = null;

    UserServiceImpl mUserServiceImpl = null;
    private User user = null;

    /**
     * The voucher passed in as the prior choice. Any tap clears it, and after that, matching rows
     * stop forcing themselves selected.
     */
    private Voucher mVoucher = null;

    /**
     * Filled from the passed list's vouchers. The Voucher objects are shared, so their isSelected
     * flags change in place.
     */
    private ArrayList<Voucher> mVouchers = new ArrayList<Voucher>();
    private Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);
        ButterKnife.inject(this);
        addActivity(this);
        mContext = this;
        mOrderService = ApiServices.getsOrderService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        user = mUserServiceImpl.getCurrentUser();
        mTopTitle.setText("我的代金券");
        mRightBtn.setText("完成");
        mRightBtn.setOnClickListener(this);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        // readParams must run before initMyViews, because initMyViews reads mVouchers.
        readParams();
        initMyViews();
    }

    private void readParams() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mVoucher = (Voucher) data.getSerializable("voucher");
            mCouponType = (CouponsType) data.getSerializable("list");
            // Either a missing CouponsType or a missing voucher list leaves mVouchers empty.
            if (mCouponType != null && mCouponType.getVouchers() != null)
                mVouchers.addAll(mCouponType.getVouchers());
        }
    }

    private void initMyViews() {
        mAdapter = new MyAdapter();
        if (!mVouchers.isEmpty())
            mAdapter.setData(mVouchers);
        mListView.setAdapter(mAdapter);
    }

    ArrayList<Voucher> mCoupons = new ArrayList<Voucher>();
    CouponsType mCouponType = null;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.top_right_btn_text:
                Intent intent = new Intent();
                Bundle data = new Bundle();
                // This is null when the user has deselected everything, so the caller then
                // receives no voucher.
                data.putSerializable("voucher", oldVoucher);
                intent.putExtras(data);
                setResult(RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Row adapter over the voucher list. setData keeps the given list itself rather than a copy.
     */
    public class MyAdapter extends BaseAdapter {
        private ArrayList<Voucher> mList = new ArrayList<Voucher>();

        public void setData(ArrayList<Voucher> list) {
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
            // Rows are recycled, so each call must set every bound field, including the selected
            // state.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.list_item_coupon, null);
            }
            TextView name = ViewHolder.get(convertView, R.id.coupons_name);
            TextView price = ViewHolder.get(convertView, R.id.coupons_price);
            final ImageView imageSel = ViewHolder.get(convertView,
                    R.id.coupons_selected);
            final Voucher voucher = mList.get(position);

            name.setText(voucher.getName());
            price.setText("￥" + voucher.getAmount());
            // The mark follows the voucher now bound; the row showing the choice is the one to clear.
            imageSel.setSelected(voucher.isSelected);
            if (voucher.isSelected)
                oldSelected = imageSel;
            // Until the user taps a voucher, the row whose server id matches the passed voucher is
            // marked and recorded as the current choice each time it is bound.
            if (mVoucher != null
                    && voucher.getServerId().equals(mVoucher.getServerId())) {
                imageSel.setSelected(true);
                oldSelected = imageSel;
                voucher.isSelected = true;
                oldVoucher = voucher;
            }
            // only one voucher can be selected at a time
            imageSel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Releases the passed voucher's hold, so later bindings follow isSelected
                    // alone.
                    mVoucher = null;
                    voucher.isSelected = !voucher.isSelected;
                    if (oldVoucher == null) {
                        oldVoucher = voucher;
                        oldSelected = imageSel;
                    }
                    // Example: A is chosen and the user taps B. B turns selected, this branch
                    // clears A's flag and A's image, and B becomes oldVoucher. Tapping B again
                    // sets B false, and the next check clears both trackers.
                    if (oldVoucher != null && oldVoucher != voucher) {
                        oldVoucher.isSelected = false;
                        oldVoucher = voucher;
                        oldSelected.setSelected(false);
                        oldSelected = imageSel;
                    }
                    if (!voucher.isSelected) {
                        oldVoucher = null;
                        oldSelected = null;
                    }
                    imageSel.setSelected(voucher.isSelected);
                }
            });
            return convertView;
        }

    }

    /**
     * The image view currently showing the mark. Binding and taps set it, and a deselect clears
     * it.
     */
    ImageView oldSelected = null;

    /**
     * The currently chosen voucher, which the done button returns.
     */
    Voucher oldVoucher = null;
}
