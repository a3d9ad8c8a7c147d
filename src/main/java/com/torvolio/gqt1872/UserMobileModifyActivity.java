/*
 * Lets the signed-in user change the account's phone number in two stages. The send button checks
 * the password and the new number, logs in again with the stored username and the typed password,
 * and only then starts a 60-second countdown on the button while requesting a code for the new
 * number. The submit button runs the annotation-driven validator, and when every rule passes,
 * modifyMobile sends the number, the session token and the typed code. The shared user field and
 * the stored VerifyCode carry state between these steps, so submit reaches the server only after a
 * code request has succeeded.
 */
package com.torvolio.gqt1872;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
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
import com.torvolio.gqt1872.utils.Util;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 用户手机更换
 */
public class UserMobileModifyActivity extends BaseActivity implements OnClickListener, ValidationListener{
	/**
	 * Message codes for mHandler: START drives one tick of the countdown, and END restores the
	 * button.
	 */
	private static final int GET_VERI_CODE_START = 1;
	private static final int GET_VERI_CODE_END = 2;
	private static final int COUNTDOWN_TIME_MIN = 1;
	private static final int COUNTDOWN_TIME_MAX = 60;
	private static final int INTEVAL_TIME = 1000;
	@InjectView(R.id.top_title_view) TextView mTopTitle;
	@InjectView(R.id.btn_send) Button btnSend;
	@InjectView (R.id.top_left_btn) ImageView mLeftBtn;
	/**
	 * The new number must be non-empty and must be 11 digits: a leading 1, then 3, 5, 7 or 8, then
	 * nine more digits. onClick checks the same pattern by hand before a code is requested.
	 */
	@Required(order=4,messageResId=R.string.empty_validate)
	@Regex(order=5,pattern="(^1[3578]\\d{9}$)",messageResId=R.string.mobile_not_format)
	@InjectView (R.id.user_mobile) EditText edtMobile;
	@InjectView (R.id.validation_code) @Required(order=1,messageResId = R.string.empty_validate) EditText edtCode;
	/**
	 * Password rules: non-empty, 6 to 16 characters, plus the library's password rule. Lower order
	 * values are checked first, and the first rule that fails goes to onValidationFailed.
	 */
	@Required(order=1,messageResId = R.string.empty_validate) 
	@Password(order=3)
	@TextRule(order=2,minLength=6,maxLength=16,messageResId=R.string.psd_validation_length)
	@InjectView (R.id.pass_word) EditText edtPsd;
	@InjectView(R.id.btn_submit) Button btnSubmit;
	/**
	 * Assigned only when a code request reports success. modifyMobile refuses to submit while it
	 * is null, but its content is never compared with the typed code here.
	 */
	private VerifyCode mVerifyCode;
	private Validator mValidator;
	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	/**
	 * Seconds left on the send button. It starts at COUNTDOWN_TIME_MAX and is reset to that value
	 * when the countdown ends.
	 */
	private int mCountDownTime = 60;
	/**
	 * Account loaded in onCreate. It is replaced by the user returned from a successful login or
	 * number change, so later calls use that user's username and token.
	 */
	private User user;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_modify);
		ButterKnife.inject(this);
		addActivity(this);
		mValidator = new Validator(this);
		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		mValidator.setValidationListener(this);
		user = mUserServiceImpl.getCurrentUser();
	}
	
	@Override
	protected void initViews(){
		super.initViews();
		btnSubmit.setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		mTopTitle.setText("更换手机号");
		btnSend.setOnClickListener(this);
	}
	
	public void preValidation() {}
	
	@Override
	public void onValidationSucceeded() {
		modifyMobile();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		// EditText failures are shown inline on the field, which gets focus; any other view falls
		// back to a toast.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	public void onValidationCancelled() {
		
	}
	
	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v){
		switch(v.getId()){
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.btn_submit:
			// The result arrives through onValidationSucceeded or onValidationFailed, because
			// onCreate registered this activity as the listener.
			mValidator.validate();
			break;
		case R.id.btn_send:
			// Disabled at once to block repeated taps. Each failing check below enables it again,
			// while the passing path leaves it disabled until login or the code request finishes.
			btnSend.setEnabled(false);
			if(TextUtils.isEmpty(edtPsd.getText().toString())){
				edtPsd.setError("密码不能为空");
				edtPsd.requestFocus();
				btnSend.setEnabled(true);
				break;
			}else if(TextUtils.isEmpty(edtMobile.getText().toString())){
				edtMobile.setError("新号码不能为空！");
				btnSend.setEnabled(true);
				edtMobile.setFocusable(true);
			}else if(!Util.isPass(edtMobile.getText().toString(), "(^1[3578]\\d{9}$)")){
				edtMobile.setFocusable(true);
				edtMobile.setError(getResources().getString(R.string.mobile_not_format));
				btnSend.setEnabled(true);
				break;
			}else{
				DialogUtils.showProgressDialog(this, "用户信息验证中，请稍候...");
				// Login runs before any code is requested; getVeriCode is called only from its
				// success path.
				login();
			}
			break;
		}
	}
	
	/**
	 * 获取验证码
	 */
	public void getmValidatorCode(){
		btnSend.setEnabled(false);
		mUserService.createVerifyCode(
				edtMobile.getText().toString(),
				new UserCallBack<VerifyCodeType>(null){
					@Override
					public void success(VerifyCodeType data, Response response) {
						if(!data.isResult()){
							btnSend.setEnabled(true);
							Toast.makeText(UserMobileModifyActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(UserMobileModifyActivity.this, "验证码获取成功，请输入验证码！", Toast.LENGTH_SHORT).show();
							mVerifyCode = data.getVerifyCode();
						}
					}
					
					@Override
					public void failure(RetrofitError error) {
						btnSend.setEnabled(true);
						String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(UserMobileModifyActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * 开始倒计时并获取验证码
	 */
	private void getVeriCode(){
		btnSend.setEnabled(false);
		btnSend.setText(String.valueOf(mCountDownTime));
		// Clearing pending ticks first keeps a single countdown chain, even if this runs while an
		// earlier chain is still pending.
		mHandler.removeMessages(GET_VERI_CODE_START);
		mHandler.sendEmptyMessageDelayed(GET_VERI_CODE_START, INTEVAL_TIME);
		// The code request runs alongside the countdown. A failed or rejected request enables the
		// button again while the ticks keep updating its text.
		getmValidatorCode();
	}
	
	/**
	 * 倒计时处理类
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch(msg.what){
			case GET_VERI_CODE_START:
				// Trace from 60: ticks one second apart show 59, 58 … 1. The tick that finds 1
				// does not lower the count and posts END instead, so numbers stay on the button
				// for about 60 seconds.
				if(mCountDownTime > COUNTDOWN_TIME_MIN){
					mCountDownTime--;
					btnSend.setText(String.valueOf(mCountDownTime));
					sendEmptyMessageDelayed(GET_VERI_CODE_START, INTEVAL_TIME);
				}else{
					sendEmptyMessage(GET_VERI_CODE_END);
				}
				break;
			case GET_VERI_CODE_END:
				mHandler.removeMessages(GET_VERI_CODE_START);
				// Restores the count so the next request starts again from 60, and frees the
				// button for another send.
				mCountDownTime = COUNTDOWN_TIME_MAX;
				btnSend.setEnabled(true);
				btnSend.setText("60秒后重发");
				break;
			}
		}
	};
	
	private void modifyMobile(){
		// No code request has succeeded in this activity yet, so nothing is sent.
		if(mVerifyCode == null){
			Toast.makeText(this, "验证码不正确，请确认！", Toast.LENGTH_SHORT).show();
		}else{
			DialogUtils.showProgressDialog(this, "手机号更换中，请稍候...");
			mUserService.updateMobile(
					edtMobile.getText().toString(), 
					user.getToken(), 
					edtCode.getText().toString(),
					new UserCallBack<LoginUserType>(null){
						
						@Override
						public void success(LoginUserType data, Response response) {
							DialogUtils.hideProgressDialog();
							if(!data.isResult()){
								btnSend.setEnabled(true);
								Toast.makeText(UserMobileModifyActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
							}else{
								Toast.makeText(UserMobileModifyActivity.this, "手机更改换成功！",Toast.LENGTH_SHORT).show();
								User user = data.getUser();
								if(user != null){
									// The returned user takes the token held before the call, so
									// the saved session keeps the token this request was made
									// with.
									user.setToken(UserMobileModifyActivity.this.user.getToken());
									mUserServiceImpl.setCurrentUser(user);
									mUserServiceImpl.saveCurrentUser(user);
									UserMobileModifyActivity.this.user = user;
								}
								setResult(Activity.RESULT_OK);
								finish();
							}
						}
						
						@Override
						public void failure(RetrofitError error) {
							DialogUtils.hideProgressDialog();
							btnSend.setEnabled(true);
							String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
							Toast.makeText(UserMobileModifyActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
						}
					});
		}
	}
	
	/**
	 * 用户登录验证
	 */
	private void login(){
		// Checks the typed password against the stored account's username. Both callbacks hide the
		// progress dialog that onClick showed.
		mUserService.login(user.getUsername(), edtPsd.getText().toString(), new UserCallBack<LoginUserType>(this){
			
			@Override
			public void success(LoginUserType data, Response response) {
				DialogUtils.hideProgressDialog();
				if(!data.isResult()){
					Toast.makeText(UserMobileModifyActivity.this, "密码错误，请重试...", Toast.LENGTH_SHORT).show();
					btnSend.setEnabled(true);
				}else{
					User user = data.getUser();
					if(user != null){
						// On success the current user is replaced in memory and in storage before
						// the countdown and the code request start.
						mUserServiceImpl.setCurrentUser(user);
						mUserServiceImpl.saveCurrentUser(user);
						UserMobileModifyActivity.this.user = user;
					}
					getVeriCode();
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				btnSend.setEnabled(true);
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(UserMobileModifyActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
