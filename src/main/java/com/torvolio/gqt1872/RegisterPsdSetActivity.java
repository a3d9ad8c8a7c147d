/*
 * Second registration screen: the user enters the verification code, a user name and a password
 * twice, and the account is registered for the mobile held in the code object passed by
 * RegisterQuickActivity. A Handler-driven countdown keeps the send button disabled for about a
 * minute, and pressing it afterwards restarts the count and requests a new code. Submit runs the
 * Validator, whose success callback calls register; on success register stores the user, returns
 * RESULT_OK and finishes.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.model.VerifyCode;
import com.torvolio.gqt1872.modeltype.LoginUserType;
import com.torvolio.gqt1872.modeltype.VerifyCodeType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.UUID;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 设置密码界面
 */
public class RegisterPsdSetActivity extends BaseActivity implements View.OnClickListener,
		Validator.ValidationListener {

	@InjectView(R.id.pass_word_again)
	@ConfirmPassword(order = 6, messageResId = R.string.psd_confirm_validate)
	EditText edtPsdAgain;

	@InjectView(R.id.validation_code)
	@Required(messageResId = R.string.empty_validate, order = 1)
	EditText edtCode;

	@InjectView(R.id.btn_send)
	Button btnSend;

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;

	@InjectView(R.id.user_name)
	@Required(messageResId = R.string.empty_validate, order = 2)
	EditText edtUserName;

	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	@InjectView(R.id.title)
	TextView tvTitle;

	@InjectView(R.id.pass_word)
	@Password(order = 5)
	@Required(messageResId = R.string.empty_validate, order = 3)
	@TextRule(order = 4, minLength = 6, maxLength = 16, messageResId = R.string.psd_validation_length)
	EditText edtPsd;

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;

	private static final int GET_VERI_CODE_START = 1;
	private static final int GET_VERI_CODE_END = 2;
	/**
	 * Seconds shown on btnSend; counts down from COUNTDOWN_TIME_MAX and is reset to it when the
	 * countdown ends.
	 */
	private int mCountDownTime = COUNTDOWN_TIME_MAX;
	private static final int INTEVAL_TIME = 1000;
	private static final int COUNTDOWN_TIME_MAX = 60;
	private static final int COUNTDOWN_TIME_MIN = 1;

	/**
	 * Holds the mobile that codes and registration are sent for; set from the intent extra and
	 * replaced after a successful resend, and register needs it non-null.
	 */
	private VerifyCode mVerifyCode;

	private CustomPushNotificationBuilder cBuilder;

	/**
	 * Created with no Looper argument, so it runs on the thread that builds the activity; each
	 * GET_VERI_CODE_START message reschedules itself until the count reaches the minimum.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_VERI_CODE_START:
				// From 60 the first tick shows 59 and ticks go on while the count is above 1;
				// after the tick that shows 1, the next one sends GET_VERI_CODE_END instead.
				if(mCountDownTime  > COUNTDOWN_TIME_MIN){
					mCountDownTime --;
					btnSend.setText(String.valueOf(mCountDownTime));
					sendEmptyMessageDelayed(GET_VERI_CODE_START, INTEVAL_TIME);
				}else{
					sendEmptyMessage(GET_VERI_CODE_END);
				}
				break;
			case GET_VERI_CODE_END:
				// Pending start messages are removed first so a stray tick cannot restart the
				// count after the reset; the button is then re-enabled with the resend label.
				mHandler.removeMessages(GET_VERI_CODE_START);
				mCountDownTime = COUNTDOWN_TIME_MAX;
				btnSend.setEnabled(true);
				btnSend.setText(COUNTDOWN_TIME_MAX+"秒后重发");
			break;

			default:
				break;
			}
		}
		
	};

	

	private Validator mValidator;
	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_psd_set);
		ButterKnife.inject(this);
		addActivity(this);
		mValidator = new Validator(this);
		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		mValidator.setValidationListener(this);

		// With no extras mVerifyCode stays null, and submitting then only shows the incorrect-code
		// toast.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			mVerifyCode = (VerifyCode) bundle.get("code");
			tvTitle.setText("短信已发到"+mVerifyCode.getMobile()+"，请查收...");
		}

	}

	@Override
	protected void initViews() {
		super.initViews();
		btnSubmit.setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		mTopTitle.setText("设置密码");
		btnSend.setOnClickListener(this);
		// The button starts disabled with the count showing; the first tick after 600 ms begins
		// the countdown that later re-enables it.
		btnSend.setEnabled(false);
		btnSend.setText(String.valueOf(mCountDownTime));
		mHandler.removeMessages(GET_VERI_CODE_START);
		mHandler.sendEmptyMessageDelayed(GET_VERI_CODE_START, 600);//启动时直接给与发送信号。之后每1秒发送轮询
	}

	public void preValidation() {

	}

	@Override
	public void onValidationSucceeded() {
		// Validation checks only the fields; a missing code object from the previous screen blocks
		// register here.
		if (mVerifyCode == null) {
			Toast.makeText(this, "验证码不正确，请确认！", Toast.LENGTH_SHORT).show();
		} else {
			register();
		}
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
			// RESULT_CANCELED is set before finishing so that RegisterQuickActivity's
			// onActivityResult ignores this return and stays open.
			setResult(RESULT_CANCELED);
			onBackPressed();
			finish();
			break;
		case R.id.btn_submit:

			mValidator.validate();
			break;
		case R.id.btn_send:
			getVeriCode();
		default:
			break;
		}
	}

	/**
	 * 获取验证码
	 */
	public void getmValidatorCode() {
		DialogUtils.showProgressDialog(this, "验证码获取中，请稍候...");
		btnSend.setEnabled(false);
		// Neither callback re-enables the button; only the end of the countdown does. When the
		// result is true, the returned code object replaces mVerifyCode, and register then sends
		// its mobile.
		mUserService.createVerifyCode(mVerifyCode.getMobile(),
				new UserCallBack<VerifyCodeType>(null) {

					@Override
					public void success(VerifyCodeType data, Response arg1) {
						DialogUtils.hideProgressDialog();
						if (!data.isResult()) {
							Toast.makeText(RegisterPsdSetActivity.this,
									data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(RegisterPsdSetActivity.this, "验证码获取成功！请填写其他信息完成注册！",
									Toast.LENGTH_SHORT).show();
							mVerifyCode = data.getVerifyCode();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						
						DialogUtils.hideProgressDialog();
						String errorMessage = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(RegisterPsdSetActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void getVeriCode() {
		btnSend.setEnabled(false);
		btnSend.setText(String.valueOf(mCountDownTime));
		// Clears any pending ticks so only one countdown runs, restarts it one interval from now,
		// then sends the request.
		mHandler.removeMessages(GET_VERI_CODE_START);
		mHandler.sendEmptyMessageDelayed(GET_VERI_CODE_START, INTEVAL_TIME);//启动时直接给与发送信号。之后每1秒发送轮询
		getmValidatorCode();
	}

	private String getUUID() {
		final TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Concatenating with an empty string turns a null id into the text null, so hashCode is
		// never called on null.
		final String tmDevice = "" + tm.getDeviceId();
		final String tmSerial = "" + tm.getSimSerialNumber();
		final String androidId = ""
				+ android.provider.Settings.Secure.getString(
						getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
		// The high 64 bits are the Android id hash, sign-extended; the low 64 bits hold the device
		// id hash in their upper half and the SIM serial hash in their lower half, masked with
		// 0xffffffffL so a negative hash cannot fill the upper half with ones. E.g. hashes 1 and
		// -1 give 0x00000001FFFFFFFF.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		return deviceUuid.toString();
	}

	private void register() {
		DialogUtils.showProgressDialog(RegisterPsdSetActivity.this,
				"账户注册中，请稍候...");
		// The mobile comes from mVerifyCode, not from a field; the password, user name and entered
		// code come from the edit texts, and the device UUID from getUUID.
		mUserService.register(mVerifyCode.getMobile(), edtPsd.getText()
				.toString(), edtUserName.getText().toString(), "0", "2",
				getUUID(), edtCode.getText().toString(), new UserCallBack<LoginUserType>(null) {

					@SuppressLint("NewApi")
					@Override
					public void success(LoginUserType data, Response arg1) {
						DialogUtils.hideProgressDialog();
						if (data.isResult()) {
							if (data.getUser() != null) {
								if (data.getMessage().isEmpty()) {
									Toast.makeText(RegisterPsdSetActivity.this,
											"注册成功！", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(RegisterPsdSetActivity.this,
											data.getMessage(),
											Toast.LENGTH_SHORT).show();
								}
								User user = data.getUser();
								// The user is set and saved before RESULT_OK is set, and that
								// result makes RegisterQuickActivity finish with RESULT_OK as
								// well.
								mUserServiceImpl.setCurrentUser(user);
								mUserServiceImpl.saveCurrentUser(user);
								setResult(RESULT_OK);

								initBaiduPush();

								finish();
							} else {
								Toast.makeText(RegisterPsdSetActivity.this,
										"数据未知异常！", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(RegisterPsdSetActivity.this,
									data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						DialogUtils.hideProgressDialog();
						String errorMessage = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(RegisterPsdSetActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
					}
				});
	}
	

	private void initBaiduPush() {
		if (cBuilder == null) {
			PushManager.startWork(getApplicationContext(),
					0, "YOUR_BAIDU_PUSH_API_KEY");
		}
	}

}
