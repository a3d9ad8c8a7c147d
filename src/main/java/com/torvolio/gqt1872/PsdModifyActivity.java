/*
 * Lets a signed-in user change the password by typing the old one, a new one and the new one
 * again. onCreate binds the views, builds a Saripaar validator that reports back to this activity,
 * and reads the current user, whose token every update request carries. Submit runs the validator;
 * when every rule holds, updatePsd sends the old and new passwords. A successful reply replaces
 * the stored user and closes the screen.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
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
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.LoginUserType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 修改密码
 */
public class PsdModifyActivity extends BaseActivity implements Validator.ValidationListener,
        View.OnClickListener {

    //注解－－－校验器

    @Required(order = 2, messageResId = R.string.empty_validate)
            @TextRule(order = 3, messageResId = R.string.psd_validation_length, minLength = 6,
            maxLength = 16)
    @Password(order = 4)
    @InjectView(R.id.pass_word)
    EditText edtPsd;
    /**
     * Rules run by order: old password present (1), new password present (2), new password 6 to 16
     * characters (3), new password marked as the one to confirm against (4), then the confirmation
     * (5). A five-character new password such as abc12 stops at rule 3 with psd_validation_length.
     */
    @Required(order = 1, messageResId = R.string.empty_validate)
    @InjectView(R.id.password_old)//输入旧密码文本
            EditText edtPsdOld;
    @ConfirmPassword(order = 5, messageResId = R.string.psd_confirm_validate)//确认密码
    @InjectView(R.id.pass_word_again)
    EditText edtPsdAgain;


    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    private Validator mValidator;
    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    /**
     * Read once in onCreate. Its token authenticates the update call, and it is replaced by the
     * server's user after a successful change.
     */
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psd_modify);
        ButterKnife.inject(this);
        addActivity(this);
        mValidator = new Validator(this);
        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        mValidator.setValidationListener(this);

        user = mUserServiceImpl.getCurrentUser();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("找回密码");
        mLeftBtn.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            case R.id.btn_submit:
                mValidator.validate();
                break;
            default:
                break;
        }
    }


    /**
     * 修改密码--老密码，新密码（token）
     */
    private void updatePsd() {
        // The dialog is hidden in both callbacks, so every outcome of the request closes it.
        DialogUtils.showProgressDialog(this,"密码修改中...");
        mUserService.updatePsd(user.getToken(),edtPsdOld.getText().toString(), edtPsd.getText()
                .toString(), new UserCallBack<LoginUserType>(null) {
            @Override
            public void success(LoginUserType data, Response response) {
                DialogUtils.hideProgressDialog();
                if (!data.isResult()) {
                    Toast.makeText(PsdModifyActivity.this, data.getMessage(), Toast
                            .LENGTH_SHORT).show();
                } else {
                    // 修改成功--获取用户，更新token可以，重新持久化
                    User u = data.getUser();
                    if (null != u) {
                        // The server's user object is given the token held before the change, then
                        // saved both as the current user and persistently, so later requests keep
                        // using that token. When the reply carries no user, the stored one is left
                        // as it was.
                        u.setToken(user.getToken());
                        mUserServiceImpl.setCurrentUser(u);
                        mUserServiceImpl.saveCurrentUser(u);
                        user = u;
                    }
                    Toast.makeText(PsdModifyActivity.this, "密码修改成功！", Toast
                            .LENGTH_SHORT).show();
                    // Closes the screen only on success; a refused change or a network error keeps
                    // the fields for another attempt.
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                DialogUtils.hideProgressDialog();
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(PsdModifyActivity.this, errorMessage, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    public void preValidation() {

    }

    /**
     * Reached only when every annotated rule has passed, so the request never goes out with a
     * mismatched confirmation or a too-short password.
     */
    @Override
    public void onValidationSucceeded() {
        //change user pass word
        updatePsd();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Display error messages ;
        String message = failedRule.getFailureMessage();

        // Errors on text fields are focused and shown inline on the field, while any other view
        // falls back to a toast.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onValidationCancelled() {

    }
}
