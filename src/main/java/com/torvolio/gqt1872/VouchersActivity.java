/*
 * Shows the current user's vouchers in a pull-to-refresh list and lets the user redeem a new
 * voucher by code. onCreate binds the views with ButterKnife, gets the order and user services and
 * the current user, and wires the title bar; then initMyViews starts the first load and attaches
 * MyAdapter. getCoupons replaces the contents of mCoupons with the server's vouchers and refreshes
 * the adapter. The Add button opens a code dialog whose confirm calls creatCoupon, which reloads
 * through getCoupons when the server accepts the code. The failure-voucher text and the help text
 * each open another activity.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.AddCouponCallBack;
import com.torvolio.gqt1872.callback.CouponsCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.model.Voucher;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.CouponsType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VouchersActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Created in initMyViews just after the first load request is sent. That load's success
     * handler calls setData on it, so it must be assigned before the response is delivered.
     */
    MyAdapter mAdapter = null;

    @InjectView(R.id.top_title_view)
    TextView        mTopTitle  = null;
    @InjectView(R.id.top_left_btn)
    ImageView       mBack      = null;
    @InjectView(R.id.failure_voucher)
    TextView        mTextViewFailure = null;
    @InjectView(R.id.listview)
    PullToRefreshListView mListView = null;
    @InjectView(R.id.voucher_help)
    TextView        mTextViewHelp = null;
    @InjectView(R.id.top_right_btn_text)
    TextView        mRightBtn   = null;

    /**
     * Both are overwritten on every addCoupon call, and the dialog's button listeners read these
     * fields at click time.
     */
    private EditText edtCode;
    private Dialog sDialog;

    OrderService mOrderService = null;
    UserServiceImpl mUserServiceImpl = null;
    UserService     mUserService = null;

    /**
     * Read once in onCreate and its token is sent with both server requests, so a null current
     * user makes them throw a NullPointerException.
     */
    private User user = null;
    private Context mContext = null;

    /**
     * After the first successful load, this same list object is the adapter's data, so clearing
     * and refilling it in place changes what the adapter shows.
     */
    ArrayList<Voucher> mCoupons = new ArrayList<Voucher>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_vouchers);
        ButterKnife.inject(this);

        addActivity(this);

        mContext = this;

        this.mOrderService = ApiServices.getsOrderService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        mUserService = ApiServices.getsUserService();
        user = mUserServiceImpl.getCurrentUser();

        // The title reads "My vouchers", and the right-hand text button reads "Add" and opens the
        // redeem dialog through onClick.
        mTopTitle.setText("我的代金券");
        mRightBtn.setText("添加");
        mRightBtn.setOnClickListener(this);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VouchersActivity.this.onBackPressed();
                VouchersActivity.this.finish();
            }
        });

        initMyViews();
    }



    private void initMyViews() {

        mTextViewFailure.setOnClickListener(this);

        mTextViewHelp.setOnClickListener(this);

        // Starts the asynchronous load; the list stays empty until the success handler fills
        // mCoupons.
        getCoupons();

        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }


    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p/>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Supplies the voucher rows. mList starts empty, so the list shows no rows until setData is
     * called.
     */
    public class MyAdapter extends BaseAdapter {

        private ArrayList<Voucher> mList = new ArrayList<Voucher>();

        /**
         * Keeps the given list itself, not a copy, and the caller must then call
         * notifyDataSetChanged, as getCoupons does.
         */
        public void setData(ArrayList<Voucher> list) {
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
            // A recycled row is reused when one is given, so every view below must be set for
            // every row, including clearing it when the data is missing.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_voucher, null);
            }

            ImageView image = ViewHolder.get(convertView, R.id.picture_view);
            TextView name = ViewHolder.get(convertView, R.id.coupons_name);
            TextView desc = ViewHolder.get(convertView, R.id.coupons_desc);
            TextView price = ViewHolder.get(convertView, R.id.coupons_price);

            Voucher voucher = mList.get(position);

            name.setText(voucher.getName());
            if(voucher.getAmount() !=null) {
                price.setText(voucher.getAmount() + "");
                // More than two characters gets the smaller size: "100" has length 3 and gets 30,
                // while "50" has length 2 and gets 40.
                if(voucher.getAmount().length()>2) price.setTextSize(30);
                else price.setTextSize(40);
            } else {
                price.setText("");
            }
            if(voucher.getStart_date() != null && voucher.getEnd_date() != null) {
                // Reads as "valid from <start> to <end>"; if either date is null, the text is
                // cleared instead.
                desc.setText("有效期" + voucher.getStart_date() + "至" + voucher.getEnd_date());
            } else {
                desc.setText("");
            }
            // getType() must be non-null here. Types other than "1" to "6" show no image.
            if (voucher.getType().equals("1"))
            {
                image.setImageDrawable(getResources().getDrawable(R.drawable.coupon));
            }
            else if (voucher.getType().equals("2"))
            {
                image.setImageDrawable(getResources().getDrawable(R.drawable.coupon_prac));
            }
            else if (voucher.getType().equals("3"))
            {
                image.setImageDrawable(getResources().getDrawable(R.drawable.coupon_ballroom));
            }
            else if (voucher.getType().equals("4"))
            {
                image.setImageDrawable(getResources().getDrawable(R.drawable.coupon_coach));
            }
            else if(voucher.getType().equals("5"))
            {
                image.setImageDrawable(getResources().getDrawable(R.drawable.coupon_court));
            }
            else if(voucher.getType().equals("6"))
            {
                image.setImageDrawable(getResources().getDrawable(R.drawable.coupon_selected));
            }
            else
            {
                // Clears the picture so a recycled row does not keep the image of the voucher it
                // showed before.
                image.setImageDrawable(null);
            }

            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is not handled here; it has its own listener set in onCreate.
        switch (v.getId()) {

            case R.id.top_right_btn_text:
                addCoupon();
                break;
            case R.id.failure_voucher:{
                Intent intent = new Intent(this,FailureVouchersActivity.class);
                startActivity(intent);
            }break;

            case R.id.voucher_help:{
                Intent intent = new Intent(this,AboutCouponActivity.class);
                startActivity(intent);
            }break;
            default:
                break;
        }
    }

    private void addCoupon() {
        // Each call inflates a fresh dialog layout and replaces edtCode and sDialog with its
        // views.
        final View textEntryView = LayoutInflater.from(this).inflate(R.layout.dialog_invite_code, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(textEntryView);
        edtCode = (EditText) textEntryView.findViewById(R.id.invite_code_editor);
        edtCode.setHint("请输入代金券兑换码");
        Button sLeftBtn = (Button) textEntryView.findViewById(R.id.dialog_left_btn);
        Button sRightBtn = (Button) textEntryView.findViewById(R.id.dialog_right_btn);

        sLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sDialog is assigned below before show, so it is set by the time either button
                // can be clicked.
                sDialog.dismiss();
            }
        });

        sRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a "please enter the voucher redeem code" toast and leaves
                // the dialog open for another try.
                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    Toast.makeText(VouchersActivity.this, "请输入代金券兑换码", Toast.LENGTH_SHORT).show();
                } else {
                    creatCoupon(edtCode.getText().toString());
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // server's answer.
                    sDialog.dismiss();
                }
            }
        });

        sDialog = builder.create();
        sDialog.show();
    }

    /**
     * code is the redeem code typed in the dialog.
     */
    private void creatCoupon(String code) {
        // Sends the user's token with the code. A true result reloads the whole list from the
        // server; otherwise the server's message is shown as a toast.
        mUserService.addCoupin(user.getToken(),code,new AddCouponCallBack<BaseModelType>(this)
        {
            @Override
            public void success(BaseModelType data, Response response) {
                if (data.isResult()) {
                    getCoupons();
                }
                else {
                    Toast.makeText(VouchersActivity.this, data.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(final RetrofitError error)
            {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                // The message built from the error by RetrofitErrorHelp is shown as a short toast,
                // and the list is left as it was.
                Toast.makeText(VouchersActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void getCoupons() {

        // Requests the user's vouchers with the token and a fixed "0" argument.
        mOrderService.getCoupons(user.getToken(),"0",new CouponsCallBack<CouponsType>(this)
        {

            @Override
            public void success(CouponsType data, Response response) {
                if (data.isResult()) {

                    // Replaces the contents instead of appending, so a reload after a redeem does
                    // not duplicate vouchers.
                    mCoupons.clear();
                    mCoupons.addAll(data.getVouchers());
                    // setData matters on the first load, while the adapter still holds its own
                    // empty list; later loads pass the same mCoupons again.
                    mAdapter.setData(mCoupons);
                    mAdapter.notifyDataSetChanged();
                }
                else {
                    Toast.makeText(VouchersActivity.this, data.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(final RetrofitError error)
            {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(VouchersActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

    }

}
