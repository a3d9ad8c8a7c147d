/*
 * Shared product detail screen. onCreate sets the layout and binds views, and the subclass then
 * fills them through showProduct. Submit sends a guest to LoginActivity and otherwise calls the
 * subclass's buy, which builds the pay intent and hands it to openPay. Only a RESULT_OK answer to
 * request PAY closes this screen with RESULT_OK, so a cancelled payment leaves the product on
 * show.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.BaseImage;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.ImageTools;

import java.util.ArrayList;

/**
 * 商品详情, shared by the driving-range, indoor-bar, one-yuan and promotion products. The subclass
 * reads its extras, fills the views with showProduct and opens its pay screen from buy(); a paid
 * order comes back as RESULT_OK, which is passed on to the screen that started this one.
 */
public abstract class BaseProductDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for the pay screen. onActivityResult checks it, so results from other screens
	 * are ignored.
	 */
	private static final int PAY = 1;

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.picture_view)
	ImageView imgPicture;
	@InjectView(R.id.product_name)
	TextView tvName;
	@InjectView(R.id.price)
	TextView tvPrice;
	@InjectView(R.id.old_price)
	TextView tvOldPrice;
	@InjectView(R.id.sale_number)
	TextView tvSaleNumber;
	@InjectView(R.id.course_adress)
	TextView tvPlace;
	@InjectView(R.id.play_date)
	TextView tvDate;
	@InjectView(R.id.order_note)
	TextView tvTips;
	@InjectView(R.id.class_desc)
	TextView tvDesc;
	@InjectView(R.id.view_bottom_all)
	View viewBottom;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	/**
	 * Read again from UserServiceImpl on each submit click, so buy sees whoever is logged in at
	 * that moment.
	 */
	protected User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		ButterKnife.inject(this);
		addActivity(this);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("商品详情");
		mLeftBtn.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	/**
	 * Unpacks the product and resolves its place through placeOf before passing everything to the
	 * field-by-field overload.
	 */
	protected void showProduct(Product p) {
		showProduct(p.getName(), p.getPrice(), p.getOriginPrice(), p.getStock(), p.getRemain(), p.getStartDate(),
				p.getEndDate(), p.getTips(), p.getDesc(), p.getImages(), placeOf(p.getSm(), p.getMerchants()));
	}

	protected void showProduct(String name, String price, String originPrice, String stock, String remain,
			String startDate, String endDate, String tips, String desc, ArrayList<BaseImage> images, String place) {
		tvName.setText(name);
		tvPrice.setText("￥" + price);
		tvOldPrice.setText("￥" + originPrice);
		tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Sold = stock - remain, e.g. stock "50" and remain "12" show "已售38".
		if (!TextUtils.isEmpty(stock) && !TextUtils.isEmpty(remain)) {
			// A non-numeric stock or remain makes Integer.valueOf throw NumberFormatException. An
			// empty one skips the count and leaves the text as the layout has it.
			tvSaleNumber.setText("已售" + (Integer.valueOf(stock) - Integer.valueOf(remain)));
		}
		tvPlace.setText(place);
		// An empty place hides the row, so no blank line is left.
		tvPlace.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(endDate)) {
			// Each date is cut at its first space, so only the part before a time of day is shown.
			// With no start date only the end date follows the label, and with no end date the row
			// keeps its layout text.
			tvDate.setText("有效期：" + (TextUtils.isEmpty(startDate) ? "" : startDate.split(" ")[0] + " 至 ")
					+ endDate.split(" ")[0]);
		}
		tvTips.setText(TextUtils.isEmpty(tips) ? "" : "购买须知：" + tips);
		tvDesc.setText(desc);
		String url = images != null && images.size() > 0 ? "http://images.example/static/"
				+ images.get(0).getFileName() : "";
		ImageLoader.getInstance().displayImage(url, imgPicture, MyApplication.getOptions(),
				ImageTools.getAnimateFirstDisplayListener());
	}

	/** Where the product is used: sm, else "多家通用" for several merchants or the one merchant's name. */
	protected static String placeOf(String sm, ArrayList<? extends Merchant> merchants) {
		// A non-empty sm always wins. With no merchants, sm is returned even when it is empty or
		// null, and showProduct then hides the row.
		if (!TextUtils.isEmpty(sm) || merchants == null || merchants.isEmpty())
			return sm;
		return merchants.size() > 1 ? "多家通用" : merchants.get(0).getName();
	}

	/** The first merchant's id, or null when there is none. */
	protected static String merchantIdOf(ArrayList<? extends Merchant> merchants) {
		return merchants == null || merchants.isEmpty() ? null : merchants.get(0).getId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			break;
		case R.id.btn_submit:
			user = UserServiceImpl.getInstance(this).getCurrentUser();
			if (user == null) {
				// Login is started without a request code, so after signing in the user must press
				// submit again.
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				buy();
			}
			break;
		default:
			break;
		}
	}

	/** Runs with a logged-in user; ends in openPay. */
	protected abstract void buy();

	protected void openPay(Intent pay) {
		// PAY is used only here, so subclasses must open the pay screen through this method if its
		// result is to close this screen.
		startActivityForResult(pay, PAY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PAY && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
