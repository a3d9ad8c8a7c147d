/*
 * Pay screen for one coaching class. onCreate reads the TeacherClass, shows "（商家）课程名" and the
 * per-person price, and sets up pay with the class's own merchant id and price, so no merchant
 * extra is needed. The hooks send the create, TN and pay requests through TeacherService and share
 * one callBack that passes each ClassOrderType reply or error to pay.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.TeacherCallBack;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.modeltype.ClassOrderType;
import com.torvolio.gqt1872.services.TeacherService;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 教练课程订单支付: started by TeachClassDetailActivity with "product" (TeacherClass), one place per
 * order.
 */
public class TeacherClassOrderPayActivity extends BaseOrderPayActivity {
	@InjectView(R.id.product_name)
	TextView tvProductName;
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
	@InjectView(R.id.price)
	TextView tvTotalPrice;
	@InjectView(R.id.use_voucher_hint)
	TextView use_voucher_hint;

	private TeacherClass teacherClass;
	private TeacherService mTeacherService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTeacherService = ApiServices.getsTeacherService();
		teacherClass = (TeacherClass) getIntent().getSerializableExtra("product");
		// For example, merchant A and class B show as "（A）B", and a price of 200 shows as
		// "￥200/人".
		tvProductName.setText("（" + teacherClass.getMerchantName() + "）" + teacherClass.getName());
		tvUnitPrice.setText("￥" + teacherClass.getPrice() + "/人");
		initPay(teacherClass.getMerchantId(), teacherClass.getPrice(), tvTotalPrice);
		pay.setHint(use_voucher_hint);
	}

	/** Create and payment answer ClassOrderType. */
	private final TeacherCallBack<ClassOrderType> callBack = new TeacherCallBack<ClassOrderType>(this) {
		@Override
		public void success(ClassOrderType data, Response response) {
			pay.onReply(data);
		}

		@Override
		public void failure(RetrofitError error) {
			pay.onFailure(error);
		}
	};

	@Override
	public void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId) {
		// Every order field comes from the class itself: merchant id, item id, name and price.
		mTeacherService.orderCreateWithCoupon(token, teacherClass.getMerchantId(), size, totalPrice,
				teacherClass.getItemId(), teacherClass.getName(), teacherClass.getPrice(), useCoupon, userCouponId, callBack);
	}

	@Override
	public void requestTN(String oid) {
		mTeacherService.createOrderTN(oid, callBack);
	}

	/** TeacherService has no confirmOrder; its pay call is the same request (/golfbar_order_pay). */
	@Override
	public void confirmOrder(String oid) {
		mTeacherService.createOrderTN(oid, callBack);
	}

	@Override
	public void onPaid(String orderNo) {
		// Passes "3" where the one-yuan and promotion screens pass "1".
		pay.showTickets("3", teacherClass.getName());
	}
}
