/*
 * Shows the details of one indoor bar order. onCreate binds the views, wires two coupon list
 * adapters to lists this activity owns, and reads the "order" extra; if a current user also
 * exists, loadOrder asks the order service for the detail under a progress dialog. On success the
 * detail is stored and undateView fills the text fields and sorts the order's tickets into unused
 * ones, each given a QR bitmap, and used ones. The adapters were built over those same lists, so
 * adding tickets and calling notifyDataSetChanged refreshes both lists. undateView also sets the
 * status label and click handlers that open the evaluation, barcode and product detail screens.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.torvolio.gqt1872.model.OrderIndoorBarDetail;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.OrderIndoorBarDetailType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.MyListView;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the click listener for the top-left button only; every other click handler is an
 * anonymous class created in undateView.
 */
public class OrderIndoorBarDetailActivity extends BaseActivity implements View.OnClickListener{
	
	@InjectView(R.id.coupon_unused_list)
	MyListView lvUnused;
	@InjectView(R.id.coupon_used_list)
	MyListView lvUsed;
	@InjectView(R.id.order_time)
	TextView tvOrderTime;
	@InjectView(R.id.item_price)
	TextView tvItemPrice;
	@InjectView(R.id.order_status)
	TextView tvOrderStatus;
	@InjectView(R.id.play_date)
	TextView tvPlayDate;
	@InjectView(R.id.actual_price)
	TextView tvActualPrice;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.order_note)
	TextView tvNote;
	@InjectView(R.id.order_name)
	TextView tvOrderName;
	@InjectView(R.id.order_price)
	TextView tvOrderPrice;
	@InjectView(R.id.order_number)
	TextView tvOrderNumber;
	@InjectView(R.id.pay_way)
	TextView tvPayWay;
	@InjectView(R.id.coupons_desc)
	TextView tvCouponDesc;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;
	@InjectView(R.id.buy_number)
	TextView tvBuyNumber;
	@InjectView(R.id.course_adress)
	TextView tvCourseAddress;
	
	/**
	 * Each adapter is built over the matching ticket list below, so it sees whatever undateView
	 * appends.
	 */
	private CouponUnusedAdapter unusedAdapter;
	private CouponUsedAdapter usedAdapter;
	private OrderService mOrderService;
	/**
	 * Comes from the intent extra; its order number keys the detail request, and its id and title
	 * go to the evaluation screen.
	 */
	private MyOrder order;
	/**
	 * Stays null until a successful load; undateView and the product detail click handler read it
	 * without checks.
	 */
	private OrderIndoorBarDetail orderDetail;
	private UserServiceImpl mUserServiceImpl;
	private User user;
	
	/**
	 * Created once and shared with unusedAdapter; undateView only appends to it and never clears
	 * it.
	 */
	private ArrayList<Ticket> couponsUnused = new ArrayList<Ticket>();
	private ArrayList<Ticket> couponsUsed = new ArrayList<Ticket>();
	
	private final static int eva = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_indoor_bar);
		// Views must be bound here before the adapters are attached to lvUnused and lvUsed on the
		// following lines.
		ButterKnife.inject(this);
		
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
		mOrderService = ApiServices.getsOrderService();
		unusedAdapter = new CouponUnusedAdapter(this, couponsUnused);
		usedAdapter = new CouponUsedAdapter(this, couponsUsed);
		lvUnused.setAdapter(unusedAdapter);
		lvUsed.setAdapter(usedAdapter);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			order = (MyOrder) bundle.get("order");
			// The request needs both the user's token and the order number, so when either is
			// missing nothing is loaded and the screen keeps its layout defaults and empty lists.
			if(order != null && user != null){
				loadOrder();
			}
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		mLeftBtn.setOnClickListener(this);
		mTopTitle.setText("订单详情");
	}
	
	/**
	 * Both callbacks hide the progress dialog first, so it closes whether the request succeeds, is
	 * rejected or fails.
	 */
	private void loadOrder() {
		DialogUtils.showProgressDialog(this, "数据加载中...");
		mOrderService.loadOrderIndoorBarDetail(user.getToken(), order.getOrderNo(), new OrderCallBack<OrderIndoorBarDetailType>(null) {

			@Override
			public void success(OrderIndoorBarDetailType data, Response response) {
				DialogUtils.hideProgressDialog();
				// A false result shows the server's own message; a true result with no detail
				// object shows a fixed failure text instead of calling undateView.
				if (data.isResult()) {
					if (data.getOrderIndoorBarDetail() != null) {
						orderDetail = data.getOrderIndoorBarDetail();
						undateView();
					}	else {
						Toast.makeText(OrderIndoorBarDetailActivity.this, "获取订单信息失败！", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(OrderIndoorBarDetailActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(OrderIndoorBarDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
			}
			
		});
		
	}
	
	/**
	 * Requires orderDetail to be set, together with its merchant and product; it runs only from
	 * the success callback.
	 */
	protected void undateView() {
		tvBuyNumber.setText(orderDetail.getSize());
		if(orderDetail.getActual_price() != null){
			tvActualPrice.setText("￥" + orderDetail.getActual_price());
		}
		// The coupon discount is shown only when use_coupon equals "1"; for a null or any other
		// value the field keeps its layout text.
		if(orderDetail.getUse_coupon() != null && orderDetail.getUse_coupon().equals("1")){
			tvCouponDesc.setText("￥" + orderDetail.getDiscount_price());
		}
		tvItemPrice.setText("￥" + orderDetail.getItemPrice());
		tvOrderName.setText(orderDetail.getItemName());
		tvCourseAddress.setText(orderDetail.getMerchant().getName());
		tvOrderNumber.setText(orderDetail.getOrderNo());
		tvOrderPrice.setText("￥" + orderDetail.getTotalPrice());
		tvOrderTime.setText(orderDetail.getPayDate());
		// Pay types 0, 1 and 9 each map to a fixed label; any other value leaves the pay way field
		// as it was.
		switch (orderDetail.getPayType()) {
		case 0:
			tvPayWay.setText("支付宝");
			break;
		case 1:
			tvPayWay.setText("微信");
			break;
		case 9:
			tvPayWay.setText("代金券");
			break;
		default:
			break;
		}
		// Keeps the text before the first space of the end date, so "A B" shows "A", while a value
		// with no space is shown whole.
		tvPlayDate.setText(orderDetail.getProduct().getEndDate().split(" ")[0]);
		tvNote.setText(orderDetail.getProduct().getTips());
		// The evaluate button is only made visible and given its listener when the status is "2".
		if (orderDetail.getStatus().equals("2")) {
			btnSubmit.setVisibility(View.VISIBLE);
			btnSubmit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(OrderIndoorBarDetailActivity.this, CommenEvaluationActivity.class);
					intent.putExtra("orderId", order.getId());
					// Each literal "null" inside the title is removed before it is passed on as
					// the name.
					intent.putExtra("name", order.getTitle().replace("null", ""));
					startActivity(intent);
				}
			});
		}
		
		/*
		 * 对所有的优惠券进行分类处理
		 */
		ArrayList<Ticket> tickets = orderDetail.getTickets();
		if (tickets != null) {
			for (int i = 0; i < tickets.size(); i++) {
				// The number is the 1-based position in the full ticket list, counted before
				// sorting, so the third ticket gets "3" whichever list it ends up in.
				tickets.get(i).setNumber((i + 1) + "");
				//0为未使用，1为已使用
				if (tickets.get(i).getStatus().equals("0")) {
					String orderNum = tickets.get(i).getNo();
					try {
						// The ticket number becomes a 400 by 400 QR bitmap; a WriterException is
						// only logged, and the ticket is still added, just without a bitmap.
						Bitmap bitmap = ImageTools.encodeAsBitmap(orderNum,BarcodeFormat.QR_CODE, 400, 400);
						if (bitmap != null) {
							tickets.get(i).setCodeBitmap(bitmap);
						}
					} catch (WriterException e) {
						e.printStackTrace();
					}
					couponsUnused.add(tickets.get(i));
				} else if (tickets.get(i).getStatus().equals("1")) {
					couponsUsed.add(tickets.get(i));
				}
			}
		}
		// Adapters are notified only when their list is non-empty, so an empty list is never
		// refreshed here.
		if (couponsUnused.size() > 0) {
			unusedAdapter.notifyDataSetChanged();
		}
		if (couponsUsed.size() > 0) {
			usedAdapter.notifyDataSetChanged();
		}
		
		//状态：1=未消费 2=已消费 3=已评价 8=已过期
		if (orderDetail.getStatus().equals("1")) {
			if (couponsUnused != null && couponsUnused.size() > 0) {
				tvOrderStatus.setText(couponsUnused.size() + "张未消费");
				tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
			}else {
				tvOrderStatus.setText("未消费");
				tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
			}
		} else if (orderDetail.getStatus().equals("2")) {
			tvOrderStatus.setText("已消费");
			tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
		} else if (orderDetail.getStatus().equals("3")) {
			tvOrderStatus.setText("已评价");
			tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
		} else if (orderDetail.getStatus().equals("8")) {
			tvOrderStatus.setText("已过期");
			tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
		}
		// The position indexes unusedAdapter, and the date and name are read back from the text
		// views set above, so this listener relies on undateView having filled them.
		lvUnused.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(OrderIndoorBarDetailActivity.this, BarCodeActivity.class);
				intent.putExtra("ticket", unusedAdapter.getItem(position).getNo());
				intent.putExtra("date", tvPlayDate.getText().toString());
				intent.putExtra("name", tvOrderName.getText().toString());
				startActivity(intent);
			}
		});
		//点击订单商品到详情页面
		tvOrderName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent goDetail = new Intent(OrderIndoorBarDetailActivity.this, IndoorBarProductDetailActivity.class);
				Product product = new Product();
				product.setName(orderDetail.getItemName());
				product.setPrice(orderDetail.getItemPrice());
				product.setOriginPrice(orderDetail.getProduct().getOriginPrice());
				product.setDesc(orderDetail.getProduct().getDesc());
				product.setStartDate(orderDetail.getProduct().getStartDate());
				product.setEndDate(orderDetail.getProduct().getEndDate());
				product.setIsOrder(orderDetail.getProduct().getIsOrder());
				product.setIsRefund(orderDetail.getProduct().getIsRefund());
				product.setTips(orderDetail.getProduct().getTips());
				product.setRemain(orderDetail.getProduct().getRemain());
				product.setStock(orderDetail.getProduct().getStock());
				product.setItem_type(orderDetail.getProduct().getItem_type());
				goDetail.putExtra("COURSE", product);
				goDetail.putExtra("from", "1");
				goDetail.putExtra("MERCHANT_ID", orderDetail.getMerchant().getId());
				product.setImages(orderDetail.getProduct().getImages());
				startActivity(goDetail);
			}
		});
	}
	
	/**
	 * Only the top-left button id is handled; any other view id does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		}
	}
	
}
