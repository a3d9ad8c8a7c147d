/*
 * Edits or deletes one saved player for the logged-in user; the player arrives as a serializable
 * "player" extra. onCreate loads the current user from UserServiceImpl and pre-fills the name
 * field, and initViews wires the clear, back, save and delete controls. Save and delete each show
 * a progress dialog and call the remote user service with the user's token and the player's id.
 * Both callbacks hide the dialog. On success the activity returns RESULT_OK with a "result" extra
 * of "update" or "delete", so the caller can tell which action happened.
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

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.PlayersType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlayerEditorActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.btn_clear)
    ImageView imgClear;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.top_right_btn)
    TextView mRightView;

    @InjectView(R.id.player_name)
    EditText edtName;

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.btn_delete)
    Button btnDelete;

    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    /**
     * Set only from the "player" extra; deletePlayer and updatePlayer call player.getId(), so this
     * screen expects that extra to be present.
     */
    private Player player;
    /**
     * Its token authenticates both the update and the delete requests.
     */
    private User user;
    private String type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_editor);
        ButterKnife.inject(this);
        addActivity(this);

        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);

        // Read once at creation, so the token sent later is the one current when the screen
        // opened.
        user = mUserServiceImpl.getCurrentUser();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.get returns an Object, and the cast throws ClassCastException if the extra
            // holds another type.
            player = (Player) bundle.get("player");
            if (player != null)
                edtName.setText(player.getName());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("编辑我的球友");
        mLeftBtn.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        imgClear.setOnClickListener(this);

        // The right-hand title-bar text acts as the save button, dispatched to updatePlayer in
        // onClick.
        mRightView.setText("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // Clearing leaves an empty field, which updatePlayer then rejects with an inline
                // error instead of sending a request.
                edtName.setText("");
                break;
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            case R.id.top_right_btn:
                updatePlayer();
                break;
            case R.id.btn_delete:
                deletePlayer();
                break;
        }
    }

    private void deletePlayer() {
        // The dialog is hidden in both success and failure, so it is dismissed on every completed
        // request.
        DialogUtils.showProgressDialog(this, "球友删除中，请稍候...");
        mUserService.deletePlayers(user.getToken(), player.getId(), new UserCallBack<PlayersType>(null) {
            @Override
            public void success(PlayersType data, Response response) {
                DialogUtils.hideProgressDialog();
                if (data.isResult()) {
                    Toast.makeText(PlayerEditorActivity.this, "球友删除成功！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The "result" value tells the caller a delete happened, as opposed to
                    // "update" from updatePlayer.
                    intent.putExtra("result", "delete");
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    // On a rejected delete the server's message is shown and the screen stays open
                    // with the player unchanged.
                    Toast.makeText(PlayerEditorActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                DialogUtils.hideProgressDialog();
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(PlayerEditorActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updatePlayer() {
        // TextUtils.isEmpty checks only length. For example, a name of three spaces has length 3,
        // passes this check and is sent as is.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            edtName.setError("球友姓名不能为空！");
        } else {
            DialogUtils.showProgressDialog(this, "球友更新中，请稍候...");
            // The text is read again from the field, so what is sent is exactly what the empty
            // check just saw.
            mUserService.updatePlayers(user.getToken(), edtName.getText().toString(), player.getId(), new UserCallBack<PlayersType>(null) {
                @Override
                public void success(PlayersType data, Response response) {
                    DialogUtils.hideProgressDialog();
                    if (data.isResult()) {
                        Toast.makeText(PlayerEditorActivity.this, "球友更新成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("result", "update");
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        // A rejected update keeps the screen open so the user can edit the name
                        // and save again.
                        Toast.makeText(PlayerEditorActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Hiding the dialog first keeps it from staying on screen behind the error
                    // toast.
                    DialogUtils.hideProgressDialog();
                    String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                    Toast.makeText(PlayerEditorActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
