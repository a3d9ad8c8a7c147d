/*
 * Lets the user rate an order with stars and a written comment, then sends it to the order
 * service. onCreate binds views, reads the orderId and name extras, and shows the facilitator
 * section only when the "from" extra is present; that visibility later decides which endpoint is
 * called. Tapping submit disables the button and runs the Saripaar validator. Its callbacks either
 * report the error or, when the content is filled and the rating is above zero, post through
 * addComments or one of the two course calls. Each failure path re-enables submit, and success
 * returns to MainActivity and finishes this screen.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.CommenEvalautionType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommenEvaluationActivity extends BaseActivity implements
		View.OnClickListener, Validator.ValidationListener {

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.btn_evaluation_bad)
	TextView tvBad;
	@InjectView(R.id.btn_evaluation_good)
	TextView tvGood;
	/**
	 * The Required rule makes the validator reject an empty comment box before any request is
	 * sent; the message resource becomes the field's error.
	 */
	@InjectView(R.id.evaluation_content)
	@Required(order = 1, messageResId = R.string.empty_validate)
	EditText edtContent;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;
	@InjectView(R.id.product_name)
	TextView tvName;
	@InjectView(R.id.facilitator_name)
	TextView tvFacilitatorName;
	@InjectView(R.id.layout_special)
	View viewSpecial;
	@InjectView(R.id.ratingbar)
	RatingBar ratingBar;

	private Validator validator;
	private OrderService mOrderService;
	private User user;
	private UserServiceImpl mUserServiceImpl;
	private String orderId;
	private String orderName;
	/**
	 * Holds the last rating as text for the request. It starts at "0" and changes only in the
	 * rating listener, e.g. a rating of 3.5 becomes "3.5".
	 */
	private String star = "0";
	private String facilitator;
	/**
	 * facilitator and facilitatorId are set only when the intent carries "from"; otherwise
	 * facilitatorId stays null.
	 */
	private String facilitatorId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_commen_evaluation);

		// Binding has to come after setContentView because the views are looked up in the inflated
		// layout; the injected fields are null until then.
		ButterKnife.inject(this);
		addActivity(this);

		mOrderService = ApiServices.getsOrderService();
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
		validator = new Validator(this);
		validator.setValidationListener(this);

		// Starts at zero stars, which onValidationSucceeded treats as not rated yet.
		ratingBar.setRating(0);
		Bundle bundle = getIntent().getExtras();
		// Without extras, orderId and orderName stay null and the product name is never set.
		if (bundle != null) {
			orderId = bundle.getString("orderId");
			orderName = bundle.getString("name");
			// Only the presence of "from" matters, not its value. The visibility set here is read
			// again in onValidationSucceeded to choose the endpoint.
			if (bundle.containsKey("from")) {
				viewSpecial.setVisibility(View.VISIBLE);
				facilitator = bundle.getString("facilitator");
				tvFacilitatorName.setText(facilitator);
				facilitatorId = bundle.getString("facilitatorId");
				// Preselects the good option so submitCourse has a choice even if the user never
				// taps either button.
				evaluationChange(1);
			} else {
				viewSpecial.setVisibility(View.GONE);
			}
			undateView();
		}
	}

	private void undateView() {
		tvName.setText(orderName);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("评价");
		btnSubmit.setOnClickListener(this);
		tvGood.setOnClickListener(this);
		tvBad.setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// fromUser is ignored, so changes made in code also update star, not only taps by
				// the user.
				star = String.valueOf(rating);
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			CommenEvaluationActivity.this.finish();
			break;
		case R.id.btn_submit:
			// Disabling first blocks repeated taps from sending the comment twice while validation
			// and the request run; each failure path enables it again.
			btnSubmit.setEnabled(false);
			validator.validate();
			break;
		case R.id.btn_evaluation_good:
			evaluationChange(1);
			break;
		case R.id.btn_evaluation_bad:
			evaluationChange(2);
			break;
		default:
			break;
		}
	}

	/**
	 * 1 selects good and 2 selects bad, keeping the two buttons mutually exclusive; any other
	 * value leaves both as they are.
	 */
	private void evaluationChange(int evaluationType) {
		switch (evaluationType) {
		case 1:
			tvGood.setSelected(true);
			tvBad.setSelected(false);
			break;
		case 2:
			tvGood.setSelected(false);
			tvBad.setSelected(true);
			break;
		default:
			break;
		}
	}

	public void preValidation() {

	}

	public void onValidationCancelled() {

	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		// An EditText gets focus and an inline error; any other failed view falls back to a toast.
		String message = failedRule.getFailureMessage();
		btnSubmit.setEnabled(true);
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onValidationSucceeded() {
		// The validator checks only the text field, so a zero-star rating is caught here. The
		// check comes before the progress dialog, so no dialog is left open when it returns.
		if (ratingBar.getRating() == 0) {
			Toast.makeText(CommenEvaluationActivity.this, "请先评论星级！",
					Toast.LENGTH_SHORT).show();
			btnSubmit.setEnabled(true);
			return;
		}
		DialogUtils.showProgressDialog(this, "评论提交中...");
		// GONE means the intent had no "from" extra, so the plain order comment endpoint is used;
		// a visible section routes to the course endpoints.
		if (viewSpecial.getVisibility() == View.GONE) {

			submitCommen();
		} else {
			submitCourse();
		}
	}

	private void submitCourse() {
		// Any state other than good selected, including both unselected, goes to the bad call.
		if (tvGood.isSelected()) {
			submitCourseGood();
		} else {
			submitCourseBad();
		}
	}

	private void submitCourseBad() {
		// Sends the token, order id, star text, comment and the constant 1; unlike the good
		// variant it does not include facilitatorId.
		mOrderService.addCourseCommentsBad(user.getToken(), orderId, star,
				edtContent.getText().toString(), 1,
				new OrderCallBack<CommenEvalautionType>(null) {

					@Override
					public void success(CommenEvalautionType data,
							Response response) {
						DialogUtils.hideProgressDialog();
						// When isResult is false, the server message is shown and the user stays
						// on the form with submit enabled.
						if (data.isResult()) {
							DialogUtils.showProgressDialog(
									CommenEvaluationActivity.this,
									"评论发表成功，感谢您的支持！");
							Toast.makeText(CommenEvaluationActivity.this,
									"评论发表成功，感谢您的支持！", Toast.LENGTH_SHORT)
									.show();
							Intent intent = new Intent(
									CommenEvaluationActivity.this,
									MainActivity.class);
							// CLEAR_TOP removes the activities above an existing MainActivity
							// instance on the back stack, so this form does not stay behind it.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							DialogUtils.hideProgressDialog();
							CommenEvaluationActivity.this.finish();
						} else {
							btnSubmit.setEnabled(true);
							Toast.makeText(CommenEvaluationActivity.this,
									data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						btnSubmit.setEnabled(true);
						DialogUtils.hideProgressDialog();
						String failureMsg = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(CommenEvaluationActivity.this,
								failureMsg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void submitCourseGood() {
		// Same flow as submitCourseBad, but it also passes facilitatorId.
		mOrderService.addCourseCommentsGood(user.getToken(), orderId, star,
				edtContent.getText().toString(), facilitatorId, 1,
				new OrderCallBack<CommenEvalautionType>(null) {

					@Override
					public void success(CommenEvalautionType data,
							Response response) {
						DialogUtils.hideProgressDialog();
						if (data.isResult()) {
							DialogUtils.showProgressDialog(
									CommenEvaluationActivity.this,
									"评论发表成功，感谢您的支持！");
							Toast.makeText(CommenEvaluationActivity.this,
									"评论发表成功，感谢您的支持！", Toast.LENGTH_SHORT)
									.show();
							Intent intent = new Intent(
									CommenEvaluationActivity.this,
									MainActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							DialogUtils.hideProgressDialog();
							CommenEvaluationActivity.this.finish();
						} else {
							btnSubmit.setEnabled(true);
							Toast.makeText(CommenEvaluationActivity.this,
									data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						btnSubmit.setEnabled(true);
						DialogUtils.hideProgressDialog();
						String failureMsg = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(CommenEvaluationActivity.this,
								failureMsg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * The plain order path sends only the token, order id, star and content, with no facilitator
	 * data or extra number.
	 */
	private void submitCommen() {
		mOrderService.addComments(user.getToken(), orderId, star, edtContent
				.getText().toString(), new OrderCallBack<CommenEvalautionType>(
				null) {

			@Override
			public void success(CommenEvalautionType data, Response response) {
				DialogUtils.hideProgressDialog();
				if (data.isResult()) {
					Toast.makeText(CommenEvaluationActivity.this,
							"评论发表成功，感谢您的支持！", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(CommenEvaluationActivity.this,
							MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					CommenEvaluationActivity.this.finish();
				} else {
					btnSubmit.setEnabled(true);
					Toast.makeText(CommenEvaluationActivity.this,
							data.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				String failureMsg = RetrofitErrorHelp
						.getRetrofitErrorMessage(error);
				Toast.makeText(CommenEvaluationActivity.this, failureMsg,
						Toast.LENGTH_SHORT).show();
				btnSubmit.setEnabled(true);
			}
		});
	}
}
