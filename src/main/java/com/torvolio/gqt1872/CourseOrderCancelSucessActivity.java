/*
 * Confirmation screen shown after a course order refund request. It reads a CourseOrderRefund from
 * the "order" extra, hides the top-left button and titles the screen. On submit it forwards the
 * same order to CourseOrderCancelDetailActivity and closes. The submit button and the back key
 * both report RESULT_OK to the caller before finishing.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.model.CourseOrderRefund;

public class CourseOrderCancelSucessActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;

	private CourseOrderRefund order;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_order_cancel_sucess);
		// Injection has to run before btnSubmit is used below, or the field is still null.
		ButterKnife.inject(this);
		this.addActivity(this);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// order stays null when the intent has no extras, and that null is what submit
			// forwards.
			order = (CourseOrderRefund) b.get("order");
		}
		btnSubmit.setOnClickListener(this);

	}

	@Override
	protected void initViews() {
		super.initViews();
		// INVISIBLE keeps the button's space in the header while hiding it, so the only way out is
		// submit or the back key.
		mLeftBtn.setVisibility(View.INVISIBLE);
		mTopTitle.setText("申请退款");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// The result is set before finish, so the caller gets RESULT_OK even though this
			// screen is replaced by the detail screen.
			setResult(RESULT_OK);
			Intent goDetail = new Intent(this, CourseOrderCancelDetailActivity.class);
			goDetail.putExtra("order", order);
			startActivity(goDetail);
			this.finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		this.finish();
	}
}
