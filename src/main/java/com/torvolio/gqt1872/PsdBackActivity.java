/*
 * Runs the first step of password recovery: the user types a mobile number, asks the server for a
 * verification code, enters it and moves on to PasbackNewActivity with the number and code. The
 * send button starts a 60-second countdown driven by mHandler messages and, at the same time, a
 * createVerifyCode request whose success stores mVerifyCode. The submit button runs the Saripaar
 * validator over the annotated fields, and on success the next screen is opened for a result. A
 * result that is not cancelled is passed on to this activity's caller before it closes.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.torvolio.gqt1872.model.VerifyCode;
import com.torvolio.gqt1872.modeltype.VerifyCodeType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 找回密码－输入手机和验证码
 */
public class PsdBackActivity extends BaseActivity implements Validator.ValidationListener,View
        .OnClickListener{

    @InjectView(R.id.btn_send)
    Button btnSend;
    /**
     * Checked last, so an empty code is reported only once the mobile number has passed both of
     * its rules.
     */
    @Required(order = 3, messageResId = R.string.empty_validate)
    @InjectView(R.id.validation_code)//验证码
            EditText edtValidationCode;
    /**
     * The pattern wants exactly eleven digits, a leading 1 and a second digit of 3, 5, 7 or 8:
     * 13812345678 passes, while 12812345678 and 1381234567 fail with mobile_not_format.
     */
    @Required(order = 1, messageResId = R.string.empty_validate)
    @Regex(order = 2,messageResId = R.string.mobile_not_format,pattern = "(^1[3578]\\d{9}$)")
    @InjectView(R.id.user_mobile)
    EditText edtUserMobile;
    @InjectView(R.id.btn_submit)
    Button btnNext;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    private Validator mValidator;
    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    /**
     * Stays null until a code request succeeds, and onValidationSucceeded refuses to continue
     * while it is null.
     */
    private VerifyCode mVerifyCode;             //注册验证码实例

    /**
     * Shown on the send button while it counts down from 60 to 1, and put back to
     * COUNTDOWN_TIME_MAX by the handler when the countdown ends.
     */
    private int mCountDownTime = COUNTDOWN_TIME_MAX;       //设置验证码倒计时60秒

    private static final int GET_VERI_CODE_START = 1;   //注册验证码获取的开始和结束状态
    private static final int GET_VERI_CODE_END = 2;
    private static final int COUNTDOWN_TIME_MIN = 1;
    private static final int COUNTDOWN_TIME_MAX = 60;
    private static final int INTEVAL_TIME = 1000;
    /**
     * Request code for PasbackNewActivity, matched in onActivityResult.
     */
    private static final int UPDAT = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psd_back);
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
        btnSend.setOnClickListener(this);
        mTopTitle.setText("找回密码");
        mLeftBtn.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    public void preValidation() {
        //do nothing
    }

    @Override
    public void onValidationSucceeded() {
        //a code must have been requested; the server checks the code entered with the new password
        if(null==mVerifyCode){
            Toast.makeText(this, "验证码不正确，请确认！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The mobile is taken from the stored code rather than from the text field, so editing the
        // number after requesting a code does not change what is sent on.
        Intent i = new Intent(this,PasbackNewActivity.class);
        i.putExtra("mobile",mVerifyCode.getMobile());
        i.putExtra("code",edtValidationCode.getText().toString());
        startActivityForResult(i,UPDAT);
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Display error messages ;
        String message = failedRule.getFailureMessage();

        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onValidationCancelled() {
        //do nothing
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_left_btn:
                // Marks the result as cancelled before leaving, so a caller's onActivityResult
                // sees RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                onBackPressed();
                finish();
                break;
            case R.id.btn_submit:   //提交按钮
                mValidator.validate();
                break;
            case R.id.btn_send:     //获取手机验证码
                getVeriCode();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码------from network
     */
    public void getmValidatorCode(){
        btnSend.setEnabled(false);
        // The number is sent as typed, because the mobile rules only run on submit. Neither
        // callback re-enables the button; only the countdown's end message turns it back on.
        mUserService.createVerifyCode(edtUserMobile.getText().toString(),new
                UserCallBack<VerifyCodeType>(null){

            @Override
            public void success(VerifyCodeType data, Response response) {
                if(!data.isResult()){
                    //获取验证码失败
                    Toast.makeText(PsdBackActivity.this, data.getMessage(), Toast
                            .LENGTH_SHORT).show();
                }else{
                    Toast.makeText(PsdBackActivity.this, "验证码获取成功！", Toast
                            .LENGTH_SHORT).show();
                    // A later successful request replaces the stored code, so the latest one wins.
                    mVerifyCode = data.getVerifyCode();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(PsdBackActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * 获取验证码
     */
    private void getVeriCode() {
        btnSend.setEnabled(false);  //倒计时结束前不可再点
        btnSend.setText(String.valueOf(mCountDownTime));    //显示倒计时
        // Drops any pending tick first so only one countdown chain runs; the first tick arrives
        // one second later and shows 59.
        mHandler.removeMessages(GET_VERI_CODE_START);
        mHandler.sendEmptyMessageDelayed(GET_VERI_CODE_START,INTEVAL_TIME);//1s后收到
        //send message to get veri code from server...
        getmValidatorCode();
    }

    /**
     * 验证码倒计时
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_VERI_CODE_START:
                    // Each tick lowers the count by one and schedules the next tick a second
                    // later. Starting from 60 it takes 59 ticks to reach 1, and the tick after
                    // that posts GET_VERI_CODE_END, so the button stays locked for about 60
                    // seconds.
                    if(mCountDownTime>COUNTDOWN_TIME_MIN){  //倒计时大于最小
                        mCountDownTime-=1;
                        btnSend.setText(String.valueOf(mCountDownTime));
                        sendEmptyMessageDelayed(GET_VERI_CODE_START,INTEVAL_TIME);  //循环，直至等于
                    }else{
                        sendEmptyMessage(GET_VERI_CODE_END);    //结束
                    }
                    break;
                case GET_VERI_CODE_END:    //结束
                    // Clears any leftover tick, restores 60 for the next request and unlocks the
                    // button.
                    mHandler.removeMessages(GET_VERI_CODE_START);
                    mCountDownTime = COUNTDOWN_TIME_MAX;
                    btnSend.setEnabled(true);   //可以再次点击
                    btnSend.setText(COUNTDOWN_TIME_MAX+"秒后重发");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from the new-password screen leaves this screen open for another try.
        if(resultCode==RESULT_CANCELED)return;
        // Any other result from the new-password screen is passed on as RESULT_OK and this step
        // closes, so the caller sees recovery as finished.
        if(requestCode==UPDAT){
            setResult(RESULT_OK);
            finish();
        }
    }
}
