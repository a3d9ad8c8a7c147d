/*
 * Shows one driving-range order. It takes a MyOrder from the launching intent, fetches the full
 * order detail from the order service with the current user's token, and fills the injected views
 * from that response. Tickets in the detail are split by status into two lists: unused tickets,
 * each given a QR bitmap, and used tickets. Each list is shown through its own adapter over a list
 * this activity owns. No view is filled until the network call succeeds; after that, taps lead to
 * a barcode screen, a product detail screen or, for status "2" orders, an evaluation screen.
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
import com.torvolio.gqt1872.model.OrderDrivingRangeDetail;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.OrderDrivingRangeDetailType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.MyListView;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderDrivingRangeDetailActivity extends BaseActivity implements OnClickListener{

	
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	
	@InjectView(R.id.buy_number)
	TextView tvBuyNumber;
	@InjectView(R.id.actual_price)
	TextView tvActualPrice;
	@InjectView(R.id.order_time)
	TextView tvOrderTime;
	@InjectView(R.id.order_note)
	TextView tvNote;
	@InjectView(R.id.coupons_desc)
	TextView tvCouponDesc;
	@InjectView(R.id.item_price)
	TextView tvItemPrice;
	@InjectView(R.id.play_date)
	TextView tvPlayDate;
	@InjectView(R.id.order_name)
	TextView tvOrderName;
	@InjectView(R.id.pay_way)
	TextView tvPayWay;
	@InjectView(R.id.order_number)
	TextView tvOrderNumber;
	@InjectView(R.id.course_adress)
	TextView tvCourseAddress;
	@InjectView(R.id.order_price)
	TextView tvOrderPrice;
	@InjectView(R.id.order_status)
	TextView tvOrderStatus;
	@InjectView(R.id.coupon_unused_list)
	MyListView lvUnused;
	@InjectView(R.id.coupon_used_list)
	MyListView lvUsed;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;
	
	/**
	 * Filled in undateView from the detail's tickets by status. The adapters are built over these
	 * lists in onCreate and are told to refresh once items are appended.
	 */
	private ArrayList<Ticket>couponsUnused=new ArrayList<Ticket>();

	private ArrayList<Ticket>couponsUsed=new ArrayList<Ticket>();
	
	private CouponUnusedAdapter unusedAdapter;
	private CouponUsedAdapter usedAdapter;
	
	private UserServiceImpl mUserServiceImpl;
	private User user;
	
	/**
	 * Set only by a successful load. The click handlers attached in undateView read it, and they
	 * exist only after it is non-null.
	 */
	private OrderDrivingRangeDetail orderDetail;
	/**
	 * The order passed in the intent extras. Its order number drives the load, and its id and
	 * title go to the evaluation screen.
	 */
	private MyOrder order;
	private final static int eva=1;
	
	private OrderService mOrderService;
	
	/**
	 * Content view, injection, services and adapters are set up before the load, because the
	 * load's callback writes into views and lists built here. Nothing is fetched unless the extras
	 * hold an "order" and a current user exists; otherwise the screen keeps its layout's default
	 * texts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_indoor_bar);
		ButterKnife.inject(this);
		mUserServiceImpl=UserServiceImpl.getInstance(OrderDrivingRangeDetailActivity.this);
		user=mUserServiceImpl.getCurrentUser();
		mOrderService = ApiServices.getsOrderService();
		unusedAdapter=new CouponUnusedAdapter(OrderDrivingRangeDetailActivity.this, couponsUnused);
		usedAdapter=new CouponUsedAdapter(OrderDrivingRangeDetailActivity.this, couponsUsed);
		lvUnused.setAdapter(unusedAdapter);
		lvUsed.setAdapter(usedAdapter);
		
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			order=(MyOrder) bundle.get("order");
			if(order!=null&&user!=null){
				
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
	
	/**
	 * Shows a progress dialog, then requests the detail by the user's token and the order number.
	 * Both callback paths hide the dialog first, so it does not stay up after either a reply or an
	 * error.
	 */
	private void loadOrder(){
		DialogUtils.showProgressDialog(OrderDrivingRangeDetailActivity.this,"数据加载中，请稍候...");
		mOrderService.loadOrderDrivingRangeDetail(user.getToken(), order.getOrderNo(),new OrderCallBack<OrderDrivingRangeDetailType>(null){

			@Override
			public void success(OrderDrivingRangeDetailType data, Response response) {
			
				DialogUtils.hideProgressDialog();
				// A false result shows the server's message. A true result with no detail object
				// shows a fixed failure toast instead of filling the views.
				if(data.isResult()){
					if(data.getOrderDrivingRangeDetail()!=null){
						orderDetail=data.getOrderDrivingRangeDetail(); 
						undateView();
					}else{
						Toast.makeText(OrderDrivingRangeDetailActivity.this, "获取订单信息失败！", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(OrderDrivingRangeDetailActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
				}
				
				
			}
			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				// A failure is turned into a readable message by RetrofitErrorHelp and shown as a
				// toast; no retry is made.
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(OrderDrivingRangeDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
			}

		});
	}

	/**
	 * Copies the detail into the views, builds the ticket lists and attaches the click handlers.
	 * Values guarded by a null check keep their layout text when missing; the others are written
	 * as received.
	 */
	protected void undateView() {
		tvBuyNumber.setText(orderDetail.getSize());
		if(orderDetail.getActual_price()!=null){
			tvActualPrice.setText("￥"+orderDetail.getActual_price());
		}
		// The discount line is filled only when use_coupon is exactly "1"; any other value, or
		// null, leaves it untouched.
		if(orderDetail.getUse_coupon()!=null&&orderDetail.getUse_coupon().equals("1")){
			tvCouponDesc.setText("￥"+orderDetail.getDiscount_price());
		}
		tvItemPrice.setText("￥"+orderDetail.getItemPrice());
		tvOrderName.setText(orderDetail.getItemName());
		tvCourseAddress.setText(orderDetail.getMerchant().getName());
		tvOrderNumber.setText(orderDetail.getOrderNo());
		tvOrderPrice.setText("￥"+orderDetail.getTotalPrice());
		tvOrderTime.setText(orderDetail.getPayDate());
		// Pay type codes 0, 1 and 9 map to fixed labels; any other code leaves the pay-way text as
		// the layout set it.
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
		// Only the text before the first space of the product's end date is shown, so "A B"
		// displays as "A"; a value without a space is shown whole.
		tvPlayDate.setText(orderDetail.getProduct().getEndDate().split(" ")[0]);
		tvNote.setText(orderDetail.getProduct().getTips());
		// Only status "2" reveals the submit button. It opens the evaluation screen with the
		// intent order's id and its title with every "null" substring removed, so "nullRange"
		// becomes "Range".
		if(orderDetail.getStatus().equals("2")){
			btnSubmit.setVisibility(View.VISIBLE);
			btnSubmit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(OrderDrivingRangeDetailActivity.this, CommenEvaluationActivity.class);
					intent.putExtra("orderId", order.getId());
					intent.putExtra("name", order.getTitle().replace("null", ""));
					startActivity(intent);
				}
			});
		}
		ArrayList<Ticket>tickets=orderDetail.getTickets();
		if(tickets!=null){
			// Tickets are numbered from 1 in the order received, then sorted by status: "0" goes
			// to the unused list with a QR code and "1" to the used list. Any other status is
			// numbered but appears in neither list.
			for(int i=0;i<tickets.size();i++){
				tickets.get(i).setNumber(String.valueOf(i+1));
				if(tickets.get(i).getStatus().equals("0")){
					String orderNum=tickets.get(i).getNo();
					
					try {
						// The QR bitmap encodes the ticket number at 400 by 400. If encoding
						// throws, the stack trace is printed and the ticket is still added, just
						// without a bitmap.
						Bitmap bitmap=ImageTools.encodeAsBitmap(orderNum, BarcodeFormat.QR_CODE, 400, 400);
					if(bitmap!=null)	tickets.get(i).setCodeBitmap(bitmap);
					} catch (WriterException e) {
						e.printStackTrace();
					}
					couponsUnused.add(tickets.get(i));
				}else if(tickets.get(i).getStatus().equals("1")){
					couponsUsed.add(tickets.get(i));
				}
			}
		}
		// Each adapter is refreshed only when its list gained items; an empty list leaves its
		// adapter untouched.
		if(couponsUnused.size()>0){
			unusedAdapter.notifyDataSetChanged();
		}
		if(couponsUsed.size()>0){
			usedAdapter.notifyDataSetChanged();
		}
		// Status "1" shows how many tickets are unused, so three unused tickets give "3" followed
		// by the unused label; with none, the label appears alone. Statuses "2", "3" and "8" get
		// fixed labels and colours, and any other status leaves the status view unchanged.
		if(orderDetail.getStatus().equals("1")){
			if (couponsUnused!=null&&couponsUnused.size()>0) {
				tvOrderStatus.setText(couponsUnused.size()+"张未消费");
				tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
			}else {
				tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
				tvOrderStatus.setText("未消费");
			}
		}else if(orderDetail.getStatus().equals("2")){
			tvOrderStatus.setText("已消费");
			tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
		}else if(orderDetail.getStatus().equals("3")){
			tvOrderStatus.setText("已评价");
			tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
		}else if (orderDetail.getStatus().equals("8")) {
			tvOrderStatus.setText("已过期");
			tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
		}
		
		// An unused ticket opens the barcode screen with its ticket number, plus the play date and
		// item name as currently shown in their text views.
		lvUnused.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(OrderDrivingRangeDetailActivity.this, BarCodeActivity.class);
				intent.putExtra("ticket", unusedAdapter.getItem(position).getNo());
				intent.putExtra("date", tvPlayDate.getText().toString());
				intent.putExtra("name", tvOrderName.getText().toString());
				startActivity(intent);
			}
		});
		
		// Tapping the name rebuilds a Product from the detail's item and product fields. It then
		// opens the product detail screen with that product, a "from" value of "1" and the
		// merchant id.
		tvOrderName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent goDetail = new Intent(OrderDrivingRangeDetailActivity.this, DrivingRangeProductDetailActivity.class);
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
				product.setImages(orderDetail.getProduct().getImages());
				product.setItem_type(orderDetail.getProduct().getItem_type());
				goDetail.putExtra("COURSE", product);
				goDetail.putExtra("from", "1");
				goDetail.putExtra("MERCHANT_ID", orderDetail.getMerchant().getId());
				
				startActivity(goDetail);
			}
		});
	}

	/**
	 * Only the top-left back button is handled: it runs the normal back action and then finish.
	 * Clicks from any other view id do nothing.
	 */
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


	
	

}
