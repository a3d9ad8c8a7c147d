/*
 * Lets a logged-in user send free-text feedback. onCreate binds the views, gets the remote user
 * service and the locally stored current user, then wires the back and submit buttons. A submit
 * click validates the text, shows a progress dialog and sends the user's token and text. The
 * callback hides the dialog, then either closes the screen on success or shows the returned
 * message.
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

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AboutFeedback extends BaseActivity {
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.btn_submit)
    Button submit;
    @InjectView(R.id.feedback_content)
    EditText mContent;
    @InjectView(R.id.top_left_btn)
    ImageView mBack;

    /**
     * Read once in onCreate, so a login that happens while this screen is open is not seen here.
     */
    private User user;

    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_feedback);
        ButterKnife.inject(this);
        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        user = mUserServiceImpl.getCurrentUser();
        mTopTitle.setText("意见反馈");
        addActivity(this);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemtpFeedback();
            }
        });
    }

    private void attemtpFeedback() {
        content = mContent.getText().toString();
        // Clears any error left from an earlier attempt before validating again.
        mContent.setError(null);
        // Only null or zero-length text is rejected; text made only of spaces passes and is sent.
        if (TextUtils.isEmpty(content)) {
            mContent.setError(getString(R.string.empty_validate));
            mContent.requestFocus();
            return;
        }
        // Without a user or token the method returns with no message shown, so the tap appears to
        // do nothing.
        if (user == null || TextUtils.isEmpty(user.getToken())){
            return;
        }
        // Shown before the call and hidden in both success and failure, so each path must keep its
        // hideProgressDialog call.
        DialogUtils.showProgressDialog(this, "意见反馈中...");
        mUserService.addFeedbacks(user.getToken(), content, new UserCallBack<BaseModelType>(null) {

            @Override
            public void success(BaseModelType data, Response response) {
                DialogUtils.hideProgressDialog();
                // A response can arrive with isResult false; then the server's message is shown
                // and the screen stays open so the text can be sent again.
                if (data.isResult()) {
                    Toast.makeText(AboutFeedback.this, "反馈成功，感谢您的支持！", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                    finish();
                } else {
                    Toast.makeText(AboutFeedback.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                DialogUtils.hideProgressDialog();
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(AboutFeedback.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
