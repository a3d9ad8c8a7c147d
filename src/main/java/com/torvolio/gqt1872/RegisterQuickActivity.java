/*
 * First registration screen: once the user ticks the agreement and enters a valid mobile, it asks
 * the server whether the number is free, then requests a verification code and opens
 * RegisterPsdSetActivity with the returned code object. The submit button stays disabled from the
 * availability check until the code request finishes, so repeated taps cannot overlap requests.
 * When the password screen returns anything but RESULT_CANCELED, this screen also returns
 * RESULT_OK and finishes.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.VerifyCodeType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 快速注册界面
 */
public class RegisterQuickActivity extends BaseActivity implements Validator.ValidationListener, View.OnClickListener {

	private Validator mValidator;

	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	/**
	 * Required runs first, then the pattern: 11 digits, starting with 1 and with a second digit of
	 * 3, 5, 7 or 8. E.g. 13812345678 passes, while 12812345678 and the ten-digit 1381234567 fail.
	 */
	@InjectView(R.id.user_mobile)
	@Regex(pattern = "(^1[3578]\\d{9}$)" , order = 2 ,messageResId = R.string.mobile_not_format)
	@Required(messageResId = R.string.empty_validate ,order = 1)
	EditText edtMobile;

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;

	@InjectView(R.id.tv_turnArgment)
	TextView tv_turnArgment;

	@InjectView(R.id.register_Agreement)
	TextView register_Agreement;

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;

	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	/**
	 * Request code for the password screen, matched in onActivityResult.
	 */
	private final static int REGISTER = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_quick);
		ButterKnife.inject(this);
		addActivity(this);
		mValidator = new Validator(this);
		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		mValidator.setValidationListener(this);
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnSubmit.setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		tv_turnArgment.setOnClickListener(this);

		register_Agreement.setOnClickListener(this);
		// The selected state serves as the agreement tick and starts unticked, so submitting needs
		// a tap on it first.
		register_Agreement.setSelected(false);
		mTopTitle.setText("快速注册");
	}

	public void preValidation() {

	}

	@Override
	public void onValidationSucceeded() {
		verifyMobileExit();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();

		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	public void onValidationCancelled() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			setResult(RESULT_CANCELED);
			onBackPressed();
			finish();
			break;
		case R.id.btn_submit:
			// The agreement check runs before the Validator, so an unticked box shows its toast
			// and the fields are not validated.
			if (validatorArgee()) {
				mValidator.validate();
			}
			break;
		case R.id.register_Agreement:
			// Flips the tick state that validatorArgee reads.
			if (register_Agreement.isSelected()) {
				register_Agreement.setSelected(false);
			} else {
				register_Agreement.setSelected(true);
			}
			break;

		case R.id.tv_turnArgment:
			startActivity(new Intent(this, ProtocolActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false, with a toast through the application context, when the agreement is not
	 * ticked; otherwise true.
	 */
	public Boolean validatorArgee() {
		Boolean agreed = true;
		if (!register_Agreement.isSelected()) {
			Toast.makeText(getApplicationContext(), "请勾选私用条款", Toast.LENGTH_SHORT).show();
			agreed = false;
		}
		return agreed;
	}

	/**
	 * 获取验证码
	 */
	public void getmValidatorCode() {
		// Disabled again here because verifyMobileExit leaves the button disabled on its success
		// path; both callbacks below re-enable it.
		btnSubmit.setEnabled(false);
		DialogUtils.showProgressDialog(this, "验证码获取中，请稍候...");
		mUserService.createVerifyCode(edtMobile.getText().toString(),
				new UserCallBack<VerifyCodeType>(null) {

					@Override
					public void success(VerifyCodeType data, Response arg1) {
						DialogUtils.hideProgressDialog();
						if (!data.isResult()) {
							Toast.makeText(RegisterQuickActivity.this, data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						} else {
							// A successful response with no code object opens nothing, though the
							// button is still re-enabled below.
							if (data.getVerifyCode() != null) {
								// 跳转到设置密码页面进行设置密码
								Intent intent = new Intent(RegisterQuickActivity.this,
										RegisterPsdSetActivity.class);
								// The code object goes under the key code, which
								// RegisterPsdSetActivity reads in onCreate for its mobile.
								intent.putExtra("code", data.getVerifyCode());
								startActivityForResult(intent, REGISTER);
							}
						}
						btnSubmit.setEnabled(true);
					}

					@Override
					public void failure(RetrofitError error) {
						DialogUtils.hideProgressDialog();
						String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(RegisterQuickActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
						btnSubmit.setEnabled(true);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The password screen returns RESULT_CANCELED from its back button and RESULT_OK after
		// registering; only the latter closes this screen too.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case REGISTER:
				setResult(RESULT_OK);
				finish();
				break;

			default:
				break;
			}
		}
	}

	private void verifyMobileExit() {
		btnSubmit.setEnabled(false);
		mUserService.checkUserName(edtMobile.getText().toString(),
				new UserCallBack<BaseModelType>(null) {

					@Override
					public void success(BaseModelType data, Response arg1) {
						// A true result means the number can be registered, and the button stays
						// disabled while getmValidatorCode runs. A false result shows the server
						// message, or a fixed already-exists text when the message is empty.
						if (data.isResult()) {
							getmValidatorCode();
						} else {
							btnSubmit.setEnabled(true);
							Toast.makeText(
									RegisterQuickActivity.this,
									TextUtils.isEmpty(data.getMessage()) ? "该手机号码已经存在！"
											: data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						btnSubmit.setEnabled(true);
						String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(RegisterQuickActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
					}
				});
	}
}
