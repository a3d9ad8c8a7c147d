/*
 * Lets the user set a new password after a phone verification step, with the phone number and code
 * arriving as intent extras. onCreate binds the views, attaches a Saripaar Validator with this
 * activity as its listener, and reads the mobile extra; initViews sets the title and click
 * handlers. Pressing submit runs validation over the annotated password fields. Only
 * onValidationSucceeded leads to setPsd, which sends mobile, new password and code to the user
 * service and finishes with RESULT_OK when the server reports success.
 */
package com.torvolio.gqt1872;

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
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.modeltype.DefultStringType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PasbackNewActivity extends BaseActivity implements View.OnClickListener,
        Validator.ValidationListener {

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @Required(order = 1, messageResId = R.string.empty_validate)
    @TextRule(order = 2, minLength = 6, maxLength = 16, messageResId = R.string.psd_validation_length)
    @Password(order = 3)
    @InjectView(R.id.pass_word)
    EditText edtPsd;

    @ConfirmPassword(order = 4, messageResId = R.string.psd_confirm_validate)
    @InjectView(R.id.pass_word_again)
    EditText edtConfirm;

    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    /**
     * Stays null when the activity starts without extras; setPsd refuses to send the request in
     * that case.
     */
    private String mobile = null;
    private Validator mValidator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psd_new_set);
        ButterKnife.inject(this);
        addActivity(this);

        // Built here and given its listener below; the validate call in onClick depends on both
        // having happened.
        mValidator = new Validator(this);
        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        mValidator.setValidationListener(this);

        Bundle bundle = getIntent().getExtras();
        // getString returns null if the "mobile" key is absent, which setPsd's TextUtils.isEmpty
        // check catches along with an empty string.
        if (bundle != null)
            mobile = bundle.getString("mobile");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("找回密码");
        mLeftBtn.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

    }

    public void preValidation() {

    }

    @Override
    public void onValidationSucceeded() {
        setPsd();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        // An EditText gets focus and an inline error with the rule's message; any other view type
        // falls back to a short toast.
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
                onBackPressed();
                finish();
                break;
            case R.id.btn_submit:
                // validate returns nothing useful here; the outcome arrives through
                // onValidationSucceeded or onValidationFailed.
                mValidator.validate();
                break;
        }
    }

    private void setPsd() {
        // TextUtils.isEmpty covers both null and "", so no request is sent without a phone number.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(PasbackNewActivity.this, "手机号码异常，请返回重新验证！", Toast.LENGTH_SHORT).show();
        } else {
            // The verification code is read from the intent at send time and passed through as is,
            // null included if the extra is missing.
            mUserService.setNewPsd(mobile, edtPsd.getText().toString(), getIntent().getStringExtra("code"), new UserCallBack<DefultStringType>(null) {
                @Override
                public void success(DefultStringType data, Response response) {
                    // A false result means the server rejected the change; its message is shown
                    // and the screen stays open so the user can retry.
                    if (data.isResult()) {
                        Toast.makeText(PasbackNewActivity.this, "密码设置成功！", Toast.LENGTH_SHORT).show();

                        // RESULT_OK tells the calling activity the password was changed before
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(PasbackNewActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Transport and HTTP failures are turned into a displayable message by
                    // RetrofitErrorHelp rather than shown raw.
                    String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                    Toast.makeText(PasbackNewActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


}
