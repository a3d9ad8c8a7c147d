/*
 * Shows the details of one class order and its tickets. onCreate inflates the layout, binds views,
 * and attaches adapters to two ticket lists. It then loads the detail only if an "order" extra and
 * a current user both exist. A successful load fills the text fields, splits tickets into unused
 * ones (given QR bitmaps) and used ones, sets the status label, and installs click handlers that
 * open the evaluation, barcode and course screens. A failed load only shows a toast.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.CouponUnusedAdapter;
import com.torvolio.gqt1872.adapter.CouponUsedAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.model.OrderTeacherClassDetail;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.OrderTeacherClassDetailType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DateUtil;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.MyListView;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderClassDetailActivity extends BaseActivity implements OnClickListener {

	/**
	 * Shows couponsUnused through unusedAdapter; items are clickable once udpateView has run.
	 */
	@InjectView(R.id.coupon_unused_list) MyListView lvUnused;
	@InjectView(R.id.coupon_used_list) MyListView lvUsed;
	@InjectView(R.id.coupons_desc) TextView tvCouponDesc;
	@InjectView(R.id.item_price) TextView tvItemPrice;
	@InjectView(R.id.actual_price) TextView tvActualPrice;
	@InjectView(R.id.buy_number) TextView tvBuyNumber;
	@InjectView(R.id.order_number) TextView tvOrderNumber;
	@InjectView(R.id.order_price) TextView tvOrderPrice;
	@InjectView(R.id.order_time) TextView tvOrderTime;
	@InjectView(R.id.pay_way) TextView tvPayWay;
	@InjectView(R.id.order_name) TextView tvOrderName;
	@InjectView(R.id.course_name) TextView tvCourseName;
	@InjectView(R.id.course_adress) TextView tvCourseAddress;
	@InjectView(R.id.play_time) TextView tvPlaytime;
	@InjectView(R.id.order_status) TextView tvOrderStatus;
	@InjectView(R.id.teacher_name) TextView tvTeacherName;
	@InjectView(R.id.btn_submit) Button btnSubmit;
	
    /**
     * Top bar views, configured in initViews.
     */
    @InjectView(R.id.top_title_view) TextView mTopTitle;
    @InjectView(R.id.top_left_btn) ImageView mLeftBtn;
	
	private UserServiceImpl mUserServiceImpl;
	private OrderService mOrderService;
	/**
	 * Taken from the intent extras. Its order number keys the detail request, and its id and title
	 * are passed to the evaluation screen.
	 */
	private MyOrder order;
	private User user;
	/**
	 * Set only by a successful load. udpateView and the order-name click handler read it.
	 */
	private OrderTeacherClassDetail classDetail;
	
	private CouponUnusedAdapter unusedAdapter;
	private CouponUsedAdapter usedAdapter;
	
	/**
	 * These two lists are the same instances handed to the adapters in onCreate. udpateView
	 * therefore adds to them and notifies the adapters rather than replacing them.
	 */
	private ArrayList<Ticket> couponsUnused = new ArrayList<Ticket>();	// 未消费的券
	private ArrayList<Ticket> couponsUsed = new ArrayList<Ticket>();	// 已消费的券
	/**
	 * Request code passed when starting the evaluation screen.
	 */
	private static final int eva=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_class);
		// Must follow setContentView so the id lookups find the inflated views.
		ButterKnife.inject(this);
		addActivity(this);
		
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
		mOrderService = ApiServices.getsOrderService();
		
		// Adapters are created over empty lists before loading, so both lists start empty.
		unusedAdapter = new CouponUnusedAdapter(this, couponsUnused);
		usedAdapter = new CouponUsedAdapter(this, couponsUsed);
		
		lvUnused.setAdapter(unusedAdapter);
		lvUsed.setAdapter(usedAdapter);
		
		Bundle extras = getIntent().getExtras();
		if ( extras != null ) {
			order = (MyOrder)extras.get("order");
			// With no extras, no order or no logged-in user, no request is made and the views keep
			// their layout defaults.
			if ( order != null && user != null ) {
				loadOrder();
			}
		}
	}
	
    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("订单详情");
        
        mLeftBtn.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
            	onBackPressed();
                finish();
                break;
            default:
                break;
        }
	}
	
	/**
	 * 加载订单详情
	 */
	private void loadOrder(){
    	// The progress dialog is hidden in both success and failure.
    	DialogUtils.showProgressDialog(this, "数据加载中...");
		mOrderService.loadClassOrderDetail(user.getToken(), order.getOrderNo(), new OrderCallBack<OrderTeacherClassDetailType>(null){
			@Override
			public void success(OrderTeacherClassDetailType data,
					Response response) {
    	    	DialogUtils.hideProgressDialog();
    	    	// A false result or a missing detail hides the dialog but shows nothing and leaves
    	    	// the screen unchanged.
    	    	if (data.isResult() && data.getClassDetail() != null) {
					classDetail = data.getClassDetail();
    	    		udpateView();
    	    	}
			}
			@Override
			public void failure(RetrofitError error) {
		    	DialogUtils.hideProgressDialog();
		    	String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
		    	Toast.makeText(OrderClassDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * 更新数据显示
	 */
	protected void udpateView() {
		// 购买数量
		tvBuyNumber.setText(classDetail.getSize());
		
		// 现价
		if ( classDetail.getActual_price() != null ) {
			// Actual price is shown only when present; otherwise the layout text stays.
			tvActualPrice.setText("￥"+classDetail.getActual_price());
		}
		
		// 有无优惠券
		if (classDetail.getUse_coupon() != null && classDetail.getUse_coupon().equals("1")) {
			// The discount is shown only when use_coupon is exactly "1".
			tvCouponDesc.setText("￥"+classDetail.getDiscount_price());
		} 
		
		// String concatenation turns a null price into the text "￥null" rather than failing.
		tvItemPrice.setText("￥"+classDetail.getItemPrice());
		tvOrderName.setText(classDetail.getItemName());
		
		// 场馆信息
		if ( classDetail.getProduct() != null && classDetail.getProduct().getSm() != null) {
			tvCourseName.setText(classDetail.getProduct().getSm().getName());
			tvCourseAddress.setText(classDetail.getProduct().getSm().getAddress());
		}
		
		// 订单号
		tvOrderNumber.setText( classDetail.getOrderNo() );
		tvOrderPrice.setText("￥"+classDetail.getTotalPrice());
		tvOrderTime.setText(classDetail.getPayDate());
		
		// 支付方式
		switch (classDetail.getPayType()) {
        	// Only pay types 0, 1 and 9 have labels; any other value leaves tvPayWay as it was.
        	case 0:
            	tvPayWay.setText("支付宝");
            	break;
        	case 1:
        		tvPayWay.setText("微信");
        		break;
        	case 9:
            	tvPayWay.setText("代金券");
            	break;
        }
		
		
		// 开课时间
		if ( classDetail.getProduct() != null ) {
			tvPlaytime.setText(DateUtil.changeDate2(classDetail.getProduct().getStartDate()));
		}
		// 授课老师
		tvTeacherName.setText(classDetail.getMerchant().getName());
		
		
		// Status "2" means awaiting evaluation. Only then is the submit button made visible and
		// wired to the evaluation screen.
		if(classDetail.getStatus().equals("2")){
			btnSubmit.setVisibility(View.VISIBLE);
			btnSubmit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(OrderClassDetailActivity.this,CommenEvaluationActivity.class);
					intent.putExtra("orderId", order.getId());
					// Removes every literal "null" from the title, e.g. "Yoga null" becomes "Yoga
					// ".
					intent.putExtra("name", order.getTitle().replace("null", ""));
					startActivityForResult(intent, eva);
				}
			});
		}
		
		// 券号
		ArrayList<Ticket> tickets = classDetail.getTickets();
		// Each ticket gets a 1-based number string, so the third becomes "3". Status "0" tickets
		// go to the unused list, "1" to the used list, and any other status to neither.
		if ( tickets != null && tickets.size() != 0 ) {
			final int size = tickets.size();
			for (int i = 0; i < size; i++) {
				tickets.get(i).setNumber(i+1+"");
				if ( tickets.get(i).getStatus().equals("0") ) {
					// 未消费
					String orderNum = tickets.get(i).getNo();
				    try {
						// Encodes the ticket number as a 400x400 QR code. On WriterException or a
						// null bitmap, the ticket is still listed, just without a code image.
						Bitmap bitmap = ImageTools.encodeAsBitmap(orderNum,BarcodeFormat.QR_CODE, 400, 400);
						if (bitmap != null) {
							tickets.get(i).setCodeBitmap(bitmap);
						} 
					} catch (WriterException e) {
						e.printStackTrace();
					}
					couponsUnused.add(tickets.get(i));
				} else if (tickets.get(i).getStatus().equals("1")) {
					// 已消费
					couponsUsed.add(tickets.get(i));
				}
			}
		}
		
		// 更新
		if ( couponsUnused.size() > 0 ) unusedAdapter.notifyDataSetChanged();
		// Adapters are notified only when their list gained items.
		if ( couponsUsed.size() > 0 ) usedAdapter.notifyDataSetChanged();
		
		// Status "1" with, for example, two unused tickets shows "2张未消费" in yellow. "2" and "3"
		// show green labels, "8" yellow, and other values leave the text unchanged.
		if (classDetail.getStatus().equals("1")) {
			if (couponsUnused != null && couponsUnused.size() > 0 ) {
				tvOrderStatus.setText(couponsUnused.size() + "张未消费");
				tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
			} else {
				tvOrderStatus.setText("未消费");
				tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
			}
		} else if (classDetail.getStatus().equals("2")) {
			tvOrderStatus.setText("待评价");
        	tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
		}else if (classDetail.getStatus().equals("3")) {
			tvOrderStatus.setText("已评价");
        	tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
		}else if (classDetail.getStatus().equals("8")) {
			tvOrderStatus.setText("已过期");
        	tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
		}
		
		// Opens the barcode screen for the tapped ticket's number. The date and name are read back
		// from the text views, so they match what udpateView displayed.
		lvUnused.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Intent intent = new Intent(OrderClassDetailActivity.this,BarCodeActivity.class);
				intent.putExtra("ticket", unusedAdapter.getItem(position).getNo());
				intent.putExtra("date", tvPlaytime.getText().toString());
				intent.putExtra("name", tvOrderName.getText().toString());
				startActivity(intent);
			}

		});
		
		// Passes a fresh Product carrying only the course id, with "from" set to "order".
		tvOrderName.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OrderClassDetailActivity.this,TeachClassDetailActivity.class);
				intent.putExtra("from", "order");
				Product product  = new Product();
				product.setId(classDetail.getProduct().getId());
				intent.putExtra("product", product);
				startActivity(intent);
			}
		});
	}
}
