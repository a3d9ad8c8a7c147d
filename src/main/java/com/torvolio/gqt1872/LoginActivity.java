/*
 * Logs a user in with a mobile number and password. Submit checks both fields, disables itself,
 * shows a progress dialog and calls the login service. On success the returned user becomes the
 * current user and is saved, push work starts, and the screen closes with RESULT_OK. A refused
 * login or a network failure shows a toast and enables submit again. Registration and password
 * recovery open for a result, and only a finished registration closes this screen.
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

import com.baidu.android.pushservice.PushManager;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.LoginUserType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the two child screens. Only REGISTER is checked when a result comes back.
     */
    private static final int REGISTER = 1;
    private static final int PSD_BACK = 2;

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.user_mobile)
    EditText edtMobile;

    @InjectView(R.id.pass_word)
    EditText edtPsd;

    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    @InjectView(R.id.login_register)
    TextView tvRegister;

    @InjectView(R.id.login_psd_back)
    TextView tvPsdBack;

    /**
     * mUserService sends the remote login call, and mUserServiceImpl holds the logged-in user that
     * other screens read through getCurrentUser.
     */
    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        addActivity(this);
        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("登录");
        mLeftBtn.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvPsdBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                // Closing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.btn_submit:
                login();
                break;
            case R.id.login_register:
                startActivityForResult(new Intent(this, RegisterQuickActivity.class), REGISTER);
                break;
            case R.id.login_psd_back:
                // The password-recovery result is not checked, so the user stays on this screen to
                // log in afterwards.
                startActivityForResult(new Intent(this, PsdBackActivity.class), PSD_BACK);
                break;
        }
    }

    private void login() {
        String mobile = edtMobile.getText().toString();
        String psd = edtPsd.getText().toString();
        // If either field is empty, a toast shows and no request is sent. Spaces are not trimmed,
        // so an entry that looks blank is still sent.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(psd)) {
            Toast.makeText(this, "请输入手机号码和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling submit while the request is out stops a second tap from sending another login.
        // Both callbacks enable it again.
        btnSubmit.setEnabled(false);
        DialogUtils.showProgressDialog(this, "登录中，请稍候...");
        mUserService.login(mobile, psd, new UserCallBack<LoginUserType>(null) {
            @Override
            public void success(LoginUserType data, Response response) {
                DialogUtils.hideProgressDialog();
                btnSubmit.setEnabled(true);
                // Both the result flag and a user are needed. Otherwise the server's message is
                // shown and the screen stays open.
                if (data.isResult() && data.getUser() != null) {
                    User user = data.getUser();
                    // The user is set for this run and saved to keep it, both before setResult, so
                    // the calling screen finds the user when RESULT_OK arrives.
                    mUserServiceImpl.setCurrentUser(user);
                    mUserServiceImpl.saveCurrentUser(user);
                    PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                DialogUtils.hideProgressDialog();
                btnSubmit.setEnabled(true);
                // RetrofitErrorHelp turns the network error into the toast text.
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(LoginActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a finished sign-up has already stored the new user
        if (requestCode == REGISTER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
