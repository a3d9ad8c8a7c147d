/*
 * Pays for a tee-time booking. onCreate reads the booking extras, shows the course, time and
 * players, and sets up OrderPayHelper with the facilitator's per-person price and a fixed player
 * count. OrderPayHelper then drives the order through createOrder, requestTN and confirmOrder,
 * whose replies all return through the one callBack to pay.onReply or pay.onFailure. onPaid opens
 * the result screen.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.model.Facilitator;
import com.torvolio.gqt1872.model.TeeTime;
import com.torvolio.gqt1872.modeltype.CourseOrderType;
import com.torvolio.gqt1872.services.CourseService;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 球场订单支付: started by CourseOrderCreateActivity (request PAY) with the tee time, facilitator,
 * course name, merchant id, players, their number and the contact mobile.
 */
public class CourseOrderPayActivity extends BaseOrderPayActivity {
	@InjectView(R.id.product_name)
	TextView tvProductName;
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
	@InjectView(R.id.buy_number)
	TextView tvBuyNumber;
	@InjectView(R.id.price)
	TextView tvTotalPrice;
	@InjectView(R.id.use_voucher_hint)
	TextView use_voucher_hint;

	private TeeTime teeTime;
	private Facilitator facilitator;
	private String courseName, mid, mobile, player, size, time;
	private CourseService mCourseService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCourseService = ApiServices.getsCourseService();
		Bundle b = getIntent().getExtras();
		// Nothing here checks for null, so the intent must carry all of these extras. Otherwise
		// the toString, getPrice or Integer.valueOf calls below throw.
		teeTime = (TeeTime) b.getSerializable("teeTime");
		facilitator = (Facilitator) b.getSerializable("facilitator");
		courseName = b.getString("courseName");
		mid = b.getString("mid");
		mobile = b.getString("mobile");
		player = b.getCharSequence("player").toString();
		size = b.getString("size");
		time = b.getCharSequence("time").toString();
		tvProductName.setText(courseName + "\n" + time + "\n" + player);
		tvUnitPrice.setText("￥" + facilitator.getPrice() + "/人");
		initPay(mid, facilitator.getPrice(), tvTotalPrice);
		// Unlike the product screens, no add or reduce buttons are passed. size, the player count
		// from the booking, fills both count arguments, and a non-numeric size throws
		// NumberFormatException.
		pay.setCounter(null, null, tvBuyNumber, Integer.valueOf(size), size);
		pay.setHint(use_voucher_hint);
	}

	/** Create, payment ticket and confirm all answer CourseOrderType. */
	private final CoursesCallBack<CourseOrderType> callBack = new CoursesCallBack<CourseOrderType>(this) {
		@Override
		public void success(CourseOrderType data, Response response) {
			pay.onReply(data);
		}

		@Override
		public void failure(RetrofitError error) {
			pay.onFailure(error);
		}
	};

	@Override
	public void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId) {
		// Sends the tee time, facilitator, agent and player details, together with the size, total
		// and coupon choice that OrderPayHelper supplies.
		mCourseService.orderCreateWithCouponNew(token, mid, teeTime.getTtId(), teeTime.getDateTime(), size,
				facilitator.getAgent().getId(), teeTime.getCourseId(), courseName, facilitator.getPrice(), totalPrice,
				facilitator.getId(), player, mobile, useCoupon, userCouponId, callBack);
	}

	@Override
	public void requestTN(String oid) {
		mCourseService.createOrderTN(oid, callBack);
	}

	@Override
	public void confirmOrder(String oid) {
		mCourseService.confirmOrder(oid, callBack);
	}

	@Override
	public void onPaid(String orderNo) {
		// The result screen gets the order number and the booking's name, date, players and size.
		// pay.done runs only after that screen has been started.
		Intent i = new Intent(this, CourseOrderPayResultActivity.class);
		i.putExtra("no", orderNo);
		i.putExtra("name", courseName);
		i.putExtra("playdate", time);
		i.putExtra("player", player);
		i.putExtra("size", size);
		startActivity(i);
		pay.done();
	}
}
