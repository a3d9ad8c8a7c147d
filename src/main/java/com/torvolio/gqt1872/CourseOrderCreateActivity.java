/*
 * Order-entry screen for booking a tee time with a chosen service provider. onCreate reads the
 * date, tee time, facilitator and course ids from the intent and asks the course service for the
 * tee time's facilitator list. On a non-empty reply the screen fills in course name, time,
 * service, remark, provider, the user's username as mobile, and the free-slot limit. The player
 * field opens a picker capped at that limit, whose comma-separated result drives the price. Submit
 * checks login, player count and mobile format, then passes everything to the pay screen,
 * finishing when that screen returns.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.animation.Techniques;
import com.torvolio.gqt1872.animation.YoYo;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.model.DateChose;
import com.torvolio.gqt1872.model.Facilitator;
import com.torvolio.gqt1872.model.TeeTime;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.FacilitatorsType;
import com.torvolio.gqt1872.services.CourseService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.utils.Util;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CourseOrderCreateActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes that tell the player picker and the pay screen apart in onActivityResult.
	 */
	private static final int PLAYER = 0x01;
	private static final int PAY = 0x02;

	@InjectView(R.id.player_name)
	TextView tvPlayerName;

	@InjectView(R.id.view_info)
	View viewInfo;

	@InjectView(R.id.order_content)
	TextView tvOrderContent;

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;

	@InjectView(R.id.view_info_content)
	LinearLayout viewInfoContent;

	@InjectView(R.id.order_price)
	TextView tvPrice;

	@InjectView(R.id.order_presentation)
	TextView tvPresentation;

	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	@InjectView(R.id.play_number_limit)
	TextView tvLimit;

	@InjectView(R.id.view_content)
	RelativeLayout viewContent;

	@InjectView(R.id.course_name)
	TextView tvTeeTimeName;

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;

	@InjectView(R.id.facilitator_name)
	TextView tvFacilitatorName;

	@InjectView(R.id.play_time)
	TextView tvPlayTime;

	@InjectView(R.id.user_mobile)
	EditText edtMobile;
	/**
	 * Re-read from UserServiceImpl before each login-gated action, so a login completed in
	 * LoginActivity after onCreate is picked up.
	 */
	private User user;

	private DateChose dateChose;
	private TeeTime teeTime;
	private Facilitator facilitator;
	private ArrayList<Facilitator> facilitators;
	private UserServiceImpl mUserServiceImpl;
	private CourseService mCourseService;
	private String mId;
	private String courseName;
	/**
	 * totalPrice and size stay null until changePrice runs with a non-empty player list.
	 * creatOrder passes them on as they are.
	 */
	private String totalPrice;
	/**
	 * Player count held as a double so BigDecimal.valueOf(double) can multiply it by the price.
	 */
	private double plaNumber;
	private String size;

	/**
	 * The code in this class only ever assigns DISAPPEARED and APPEARED.
	 */
	public enum HOVER_STATUS {
		APPEARING, APPEARED, DISAPPEARING, DISAPPEARED
	}

	/**
	 * Starts DISAPPEARED, so the first toggleHover shows the panel.
	 */
	private HOVER_STATUS mHoverStatus = HOVER_STATUS.DISAPPEARED;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_order_create);
		ButterKnife.inject(this);
		this.addActivity(this);
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
		mCourseService = ApiServices.getsCourseService();

		facilitators = new ArrayList<Facilitator>();
		// With no extras, loadDate is skipped and teeTime and dateChose stay null, so the screen
		// is never filled.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			dateChose = (DateChose) b.get("date");
			teeTime = (TeeTime) b.get("tee");
			facilitator = (Facilitator) b.get("facilitator");
			mId = b.getString("courseId");
			courseName = b.getString("courseName");
			// loadDate dereferences teeTime and dateChose, so the "tee" and "date" extras must be
			// present whenever extras exist.
			loadDate();
		}
	}

	/*
	 * 加载该开球时段的服务商列表
	 */
	private void loadDate() {

		// The dialog is hidden in both the success and the failure callback, so every outcome of
		// the request closes it.
		DialogUtils.showProgressDialog(this, "数据加载中...");

		mCourseService.loadTeeFacilitator(mId, teeTime.getTtId(), teeTime.getCourseId(), dateChose.getDate(),
				new CoursesCallBack<FacilitatorsType>(null) {

					@Override
					public void success(FacilitatorsType data, Response response) {

						DialogUtils.hideProgressDialog();
						if (data.isResult()) {
							Toast.makeText(CourseOrderCreateActivity.this, "数据加载成功！", Toast.LENGTH_SHORT).show();
							// A null or empty list leaves the screen unfilled and keeps the empty
							// list from onCreate, even after the success toast.
							if (data.getFacilitators() != null && data.getFacilitators().size() > 0) {
								facilitators = data.getFacilitators();
								undateView();
							}
						} else {
							Toast.makeText(CourseOrderCreateActivity.this, data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError err) {
						DialogUtils.hideProgressDialog();
						String message = RetrofitErrorHelp.getRetrofitErrorMessage(err);
						Toast.makeText(CourseOrderCreateActivity.this, message, Toast.LENGTH_SHORT).show();
					}
				});

	}

	/**
	 * Free tee slots, computed as maxNum minus useNum. It is 0 until undateView runs, and is
	 * passed to the player picker.
	 */
	private int limit = 0;

	private void undateView() {
		// The literal string "null" counts as empty. With no sub-course name only courseName
		// shows; with courseName "A" and sub-name "B" the text is "A B".
		if (TextUtils.isEmpty(teeTime.getCourseNAME()) || teeTime.getCourseNAME().equals("null")) {
			tvTeeTimeName.setText(courseName);
		} else {
			tvTeeTimeName.setText(courseName + " " + teeTime.getCourseNAME());
		}
		tvPlayTime.setText(teeTime.getDateTime() + " " + dateChose.getWeekDay());
		// Commas in the service list are shown as slashes, so "x,y" becomes "x/y".
		tvOrderContent.setText(facilitator.getService().replace(",", "/"));
		tvPresentation.setText(facilitator.getRemark());
		// Clearing the player text resets the selection, and submit refuses an empty one.
		tvPlayerName.setText("");
		tvFacilitatorName.setText(facilitator.getAgent().getRealName());
		if (user != null) {
			edtMobile.setText(user.getUsername());
		}
		// Integer.valueOf throws NumberFormatException for a non-numeric count. With maxNum "4"
		// and useNum "1", limit is 3 and the label reads 最多3人.
		limit = Integer.valueOf(teeTime.getMaxNum()) - Integer.valueOf(teeTime.getUseNum());
		tvLimit.setText("最多" + limit + "人");
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("填写订单");
		mLeftBtn.setOnClickListener(this);
		tvPlayerName.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.btn_submit:
			user = mUserServiceImpl.getCurrentUser();
			if (user == null) {
				i = new Intent(this, LoginActivity.class);
				startActivity(i);
			} else {
				if (TextUtils.isEmpty(tvPlayerName.getText().toString())) {
					Toast.makeText(this, "请添加打球人！", Toast.LENGTH_SHORT).show();
					btnSubmit.setEnabled(true);
				} else if (Integer.valueOf(teeTime.getMaxNum()) - Integer.valueOf(teeTime.getUseNum()) < tvPlayerName
						.getText().toString().split(",").length) {
					// The player count is the number of comma-separated names, checked against
					// free slots recomputed from teeTime. With 3 free slots, "a,b,c,d" is
					// rejected.
					Toast.makeText(this, "打球人数不能大于剩余Tee位！", Toast.LENGTH_SHORT).show();
					btnSubmit.setEnabled(true);
				} else if (verifyMobile()) {
					// The pay screen opens only once the mobile number passes verifyMobile.
					creatOrder();
				}

			}
			break;
		case R.id.player_name:
			user = mUserServiceImpl.getCurrentUser();
			if (user != null) {
				i = new Intent(this, TeeTimePlayerActivity.class);
				// The limit is handed to the picker so it can cap how many players are chosen.
				i.putExtra("limit", limit);
				startActivityForResult(i, PLAYER);
			} else {
				i = new Intent(this, LoginActivity.class);
				startActivity(i);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * No order is sent to a server here. The fields are packed into an intent for
	 * CourseOrderPayActivity under request PAY. "player" and "time" go as CharSequence, not
	 * String.
	 */
	private void creatOrder() {
		Intent i = new Intent(this, CourseOrderPayActivity.class);
		i.putExtra("teeTime", teeTime);
		i.putExtra("date", dateChose);
		i.putExtra("facilitator", facilitator);
		i.putExtra("courseName", tvTeeTimeName.getText().toString());
		i.putExtra("mid", mId);
		i.putExtra("totalprice", totalPrice);
		i.putExtra("mobile", edtMobile.getText().toString());
		i.putExtra("player", tvPlayerName.getText());
		i.putExtra("size", size);
		i.putExtra("time", tvPlayTime.getText());
		startActivityForResult(i, PAY);
	}

	/**
	 * Status turns DISAPPEARED at once while the slide-out is still playing, and viewInfo stays
	 * attached to its parent.
	 */
	public void dismissHover() {
		if (getHoverStatus() == HOVER_STATUS.APPEARED) {
			YoYo.with(Techniques.SlideOutDown).duration(550).playOn(viewInfo);
			mHoverStatus = HOVER_STATUS.DISAPPEARED;
		}
	}

	/**
	 * Acts only from the two settled states; any other status does nothing.
	 */
	public void toggleHover() {
		if (getHoverStatus() == HOVER_STATUS.DISAPPEARED) {
			showHover();
		} else if (getHoverStatus() == HOVER_STATUS.APPEARED) {
			dismissHover();
		}
	}

	public HOVER_STATUS getHoverStatus() {
		return mHoverStatus;
	}

	public void showHover() {
		hover();
	}

	/**
	 * Returns false only when viewInfo is null, and true otherwise, whether or not showing was
	 * started.
	 */
	private boolean hover() {
		if (viewInfo == null) {
			return false;
		}

		if (getHoverStatus() == HOVER_STATUS.DISAPPEARED) {
			// Detaching first is required because addView throws IllegalStateException for a view
			// that already has a parent.
			if (viewInfo.getParent() != null) {
				((ViewGroup) viewInfo.getParent()).removeView(viewInfo);
			}
			viewInfoContent.addView(viewInfo, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			ViewTreeObserver vto = viewInfo.getViewTreeObserver();
			// The slide-in waits for the next layout pass, so the view has its measured size
			// before animating. APPEARED is set only then.
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressLint("NewApi")
				@Override
				public void onGlobalLayout() {
					YoYo.with(Techniques.SlideInUp).duration(550).playOn(viewInfo);
					mHoverStatus = HOVER_STATUS.APPEARED;
					// The listener removes itself after its first call so the animation plays
					// once. The older method name covers API levels below 16.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						viewInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						viewInfo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			});

			return true;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_CANCELED is handled.
		if (resultCode != RESULT_CANCELED) {

			switch (requestCode) {
			case PLAYER:
				if (data != null) {
					// The picker returns its chosen names joined by commas under "player".
					String players = data.getExtras().getString("player");
					tvPlayerName.setText(players);
					changePrice(players);
				}
				break;
			case PAY:
				// Any non-cancelled result from the pay screen is passed back as RESULT_OK, and
				// this screen closes as well.
				setResult(RESULT_OK);
				finish();
				break;
			}
		}
	}

	/**
	 * Take a price of "100" and players "a,b": plaNumber is 2, the label is ￥100×2人=￥200.0,
	 * totalPrice is "200.0" and size is "2". A non-numeric price throws NumberFormatException. An
	 * empty list keeps the previous price.
	 */
	private void changePrice(String players) {

		if (!TextUtils.isEmpty(players)) {
			String[] playerMember = players.split(",");
			plaNumber = playerMember.length;
			String price = "￥" + facilitator.getPrice() + "×" + playerMember.length + "人" + "=" + "￥"
					+ BigDecimal.valueOf(Double.valueOf(facilitator.getPrice())).multiply(BigDecimal.valueOf(plaNumber))
							.doubleValue();

			totalPrice = BigDecimal.valueOf(Double.valueOf(facilitator.getPrice())).multiply(BigDecimal.valueOf(plaNumber))
					.doubleValue() + "";

			tvPrice.setText(price);
			size = playerMember.length + "";
		}

	}

	/**
	 * 验证手机号
	 */
	private boolean verifyMobile() {
		// Empty input and a bad format each set an error, re-enable submit and return false.
		if (TextUtils.isEmpty(edtMobile.getText().toString())) {
			edtMobile.setError(getResources().getString(R.string.empty_validate));
			btnSubmit.setEnabled(true);
		} else if (!Util.isPass(edtMobile.getText().toString(), "(^1[3578]\\d{9}$)")) {
			edtMobile.setError(getResources().getString(R.string.mobile_not_format));
			btnSubmit.setEnabled(true);
		} else {
			return true;
		}
		return false;
	}

	public int getLimit() {
		return limit;
	}

	/**
	 * Changes only the stored limit; tvLimit keeps its old text.
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}
}
