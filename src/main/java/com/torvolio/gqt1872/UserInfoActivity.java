/*
 * Shows and edits the signed-in user's profile: photo, real name, sex, birthday and mobile, plus
 * links to password change and logout. onCreate binds views, loads the current User from
 * UserServiceImpl and fills the text fields through initInfo. Each edit sends one request through
 * the UserService API with the user's token; on success the returned User gets the old token, is
 * stored as current and saved, and initInfo redraws. A photo goes gallery or camera, then crop,
 * then a temp file, then upload, chained through onActivityResult request codes. isRequest marks
 * an update in flight and blocks logout.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.animation.Blur;
import com.torvolio.gqt1872.animation.Techniques;
import com.torvolio.gqt1872.animation.Util;
import com.torvolio.gqt1872.animation.YoYo;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.LoginUserType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.utils.RoundImageView;

import java.io.File;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * One listener, onClick, dispatches clicks from the header, the profile rows, the photo source
 * buttons and logout by view id.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * State of the photo source panel; the code here only ever assigns APPEARED and DISAPPEARED,
     * so the two in-between states never occur.
     */
    public enum HOVER_STATUS {
        /** 出场中 */
        APPEARING,
        /** 出场 */
        APPEARED,
        /** 退场中 */
        DISAPPEARING,
        /** 退场 */
        DISAPPEARED,
    }

    /**
     * Inflated with no parent in onCreate; hover() attaches it to viewPicSelcet each time the
     * panel is shown.
     */
    View selectContentView;
    RelativeLayout viewPicSelcet;
    Button btnStore;
    Button btnTake;
    Button btnCancel;

    /**
     * mUserService sends the update requests; mUserServiceImpl keeps the current user, and user is
     * this screen's copy, whose token every request needs.
     */
    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    private User user;
    ///////////////////////////////////////////////////////////////////////////
    // Main
    ///////////////////////////////////////////////////////////////////////////
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.user_photo)
    RoundImageView imgPhoto;
    @InjectView(R.id.user_photo_view)
    View viewUserPhoto;

    @InjectView(R.id.user_birthday)
    TextView tvBirthday;
    @InjectView(R.id.user_birthday_view)
    View viewUserBirthday;

    @InjectView(R.id.user_sex)
    TextView tvSex;
    @InjectView(R.id.user_sex_view)
    View viewUserSex;

    @InjectView(R.id.user_name)
    TextView tvName;
    @InjectView(R.id.user_name_view)
    View viewUserName;

    @InjectView(R.id.user_mobile)
    TextView tvMobile;
    @InjectView(R.id.user_mobile_view)
    View viewMobile;

    @InjectView(R.id.psd_update_view)
    View viewPsdSet;

    @InjectView(R.id.btn_logout)
    Button btnLogOut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, which looks up the @InjectView
        // fields in it.
        setContentView(R.layout.activity_user_info_editor);
        ButterKnife.inject(this);

        viewPicSelcet = (RelativeLayout) this.findViewById(R.id.pic_select_view);
        // Both layouts are inflated with a null parent, so they belong to no view tree until
        // added; hover() adds selectContentView later.
        selectContentView = LayoutInflater.from(this).inflate(R.layout.layout_pic_select, null);
        viewGlass = LayoutInflater.from(this).inflate(R.layout.layout_glass, null);
        btnStore = (Button) selectContentView.findViewById(R.id.btn_from_store);
        btnTake = (Button) selectContentView.findViewById(R.id.btn_from_take);
        btnCancel = (Button) selectContentView.findViewById(R.id.btn_cancel);
        btnStore.setOnClickListener(this);
        btnTake.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Only the photo source buttons and logout get listeners here; the profile rows and back
        // button get theirs in initViews.
        btnLogOut.setOnClickListener(this);

        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        // user may be null, and initInfo then leaves every field as it is; the update methods read
        // user.getToken() and require it to be non-null.
        user = mUserServiceImpl.getCurrentUser();
        initInfo();
    }

    /**
     * Fills the views from user, skipping any value that is null or empty, so a blank value on the
     * server leaves the previous text on screen instead of clearing it.
     */
    private void initInfo() {
        if (user != null) {
            if (!TextUtils.isEmpty(user.getAvatar())) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                if (user.getAvatar() != null) {
                    imgPhoto.setBackgroundResource(R.drawable.shape_circle_grey);
                    // The grey circle shows as background while loading;
                    // simpleImageLoadingListener then swaps in a rounded copy of the image.
                    imageLoader.displayImage("http://images.example/static/" + user.getAvatar(), imgPhoto, MyApplication.getOptions(), simpleImageLoadingListener);
                } else {
                    imgPhoto.setImageResource(R.drawable.icon_user_login_default);
                }
            }
            if (!TextUtils.isEmpty(user.getBirthday())) {
                tvBirthday.setText(user.getBirthday());
            }
            if (!TextUtils.isEmpty(user.getRealName())) {
                tvName.setText(user.getRealName());
            }
            if (!TextUtils.isEmpty(user.getSex())) {
                // "0" shows as 男; any other non-empty value, such as "1", shows as 女.
                tvSex.setText(user.getSex().equals("0") ? "男" : "女");
            }
            if (!TextUtils.isEmpty(user.getUsername())) {
                tvMobile.setText(user.getUsername());
            }
        }
    }

    /**
     * Handles every registered view; an id with no case falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            case R.id.user_photo_view:
                // Makes the overlay and the panel container visible before toggleHover, so the
                // slide-in plays on a visible view.
                viewContent.setVisibility(View.VISIBLE);
                viewPicSelcet.setVisibility(View.VISIBLE);
                toggleHover();
                break;

            case R.id.btn_from_store:
                dismissHover();
                viewContent.setVisibility(View.GONE);
                // Request code 4: the picked image's Uri comes back in data and goes to the crop
                // step.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 4);
                break;
            case R.id.btn_from_take:
                dismissHover();
                viewContent.setVisibility(View.GONE);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The camera writes into the shared temp file instead of returning a bitmap;
                // request code 5 later crops that file.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempPhotoFile()));
                startActivityForResult(cameraIntent, 5);// 采用ForResult打开
                break;
            case R.id.btn_cancel:
                dismissHover();
                break;
            case R.id.user_name_view:
                createNameDialog();
                break;
            case R.id.user_sex_view:
                chooseUserSex();
                break;

            case R.id.user_mobile_view:
                Intent goMobile = new Intent(this, UserMobileModifyActivity.class);
                // Request code MODIFY (10) makes onActivityResult reload the current user, which
                // picks up a changed mobile number.
                startActivityForResult(goMobile, MODIFY);
                break;
            case R.id.psd_update_view:
                Intent psdModify = new Intent(this, PsdModifyActivity.class);
                startActivity(psdModify);
                break;
            case R.id.user_birthday_view:
                showDatePicker();
                break;
            case R.id.btn_logout:
                // Logout is ignored while an update request is running, so a callback does not
                // store a user after logout.
                if (!isRequest) {
                    showLogout();
                }
                break;
        }
    }

    /**
     * Cancel's text is on the positive button and OK's on the negative one; only the negative
     * button logs out, clears nothing else here, opens LoginActivity and finishes this screen.
     */
    private void showLogout() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        //退出帐号
                        mUserServiceImpl.loginOut();
                        Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).setTitle("退出账号").setMessage("是否退出当前账号？").create();
        dialog.show();
    }

    /**
     * Registers the row and back-button listeners and sets the title; the injected fields must
     * already be non-null when it runs, so it must come after ButterKnife.inject.
     */
    @Override
    protected void initViews() {
        super.initViews();
        viewUserBirthday.setOnClickListener(this);
        viewUserName.setOnClickListener(this);
        viewUserPhoto.setOnClickListener(this);
        viewUserSex.setOnClickListener(this);
        viewPsdSet.setOnClickListener(this);
        viewMobile.setOnClickListener(this);
        mTopTitle.setText("个人资料");
        mLeftBtn.setOnClickListener(this);
    }

    private void showDatePicker() {
        // The picker always starts at 1980-1-1, not at the user's stored birthday.
        String[] values = "1980-1-1".split("-");
        int year = Integer.parseInt(values[0]);
        int month = Integer.parseInt(values[1]);
        int day = Integer.parseInt(values[2]);
        DatePickerDialog dialog  = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder sb = new StringBuilder();
                sb.append(year).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth);
                updateBirthday(sb.toString());
            }
        }, year, month - 1, day);
        dialog.show();
    }

    /**
     * Acts only when the panel is APPEARED; the state is set to DISAPPEARED at once, while the 550
     * ms slide-out is still running.
     */
    public void dismissHover() {
        if (getHoverStatus() == HOVER_STATUS.APPEARED) {
            YoYo.with(Techniques.SlideOutDown).duration(350+200).playOn(selectContentView);
            mHoverStatus = HOVER_STATUS.DISAPPEARED;
            viewContent.setVisibility(View.GONE);
            ableClick();
        }
    }

    /**
     * A call in any other state does nothing.
     */
    public void toggleHover() {
        if (getHoverStatus() == HOVER_STATUS.DISAPPEARED)
            showHover();
        else if (getHoverStatus() == HOVER_STATUS.APPEARED)
            dismissHover();
    }

    public HOVER_STATUS getHoverStatus() {
        return mHoverStatus;
    }

    /**
     * Rows are disabled even when hover() returns early, and only dismissHover's ableClick
     * re-enables them.
     */
    public void showHover() {
        hover();
        disAbleClick();
    }

    /**
     * 出场
     */
    private boolean hover() {
        // Returns false only when there is no panel view, and true when it is already showing or
        // was just attached.
        if (selectContentView == null)
            return false;

        if (getHoverStatus() != HOVER_STATUS.DISAPPEARED)
            return true;

        // Detaching first keeps addView from throwing when the view still has a parent from an
        // earlier show.
        if (selectContentView.getParent() != null)
            ((ViewGroup) selectContentView.getParent()).removeView(selectContentView);

        viewPicSelcet.addView(selectContentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The slide-in waits for the first layout pass, so the animation runs on a view that has
        // been measured; the state turns APPEARED only then, so a toggle before that pass finds
        // DISAPPEARED and calls hover() again.
        selectContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                YoYo.with(Techniques.SlideInUp).duration(350+200).playOn(selectContentView);
                mHoverStatus = HOVER_STATUS.APPEARED;

                // The listener removes itself after one run, using the API 16 method when
                // available and the older name otherwise, so the animation does not replay on
                // later layouts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    selectContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    selectContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });
        return true;
    }


    private File getTempPhotoFile() {
        // One fixed file on external storage serves as camera output, save target for the cropped
        // bitmap and upload body, so each new photo overwrites the last.
        return new File(Environment.getExternalStorageDirectory(), "gqt_photo.jpeg");
    }


    /**
     * 裁减图片方法实现
     */
    private void startPhotoZoom(Uri uri) {
        // Asks an external crop activity for a 1:1, 200 x 200 result returned in the Intent's
        // extras ("return-data"), handled under request code 6.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 6);
    }

    /**
     * Save bitmap
     */
    private void setPicToView(Intent data) {
        // Without extras nothing is saved or uploaded.
        Bundle extras = data.getExtras();
        if (extras != null) {
            mUserHeadBitmap = extras.getParcelable("data");

            //保存图片到文件
           ImageTools.saveUserPhoto(mUserHeadBitmap, getTempPhotoFile());
            path = getTempPhotoFile().getAbsolutePath();

            //处理方向改变头像上传照片旋转问题。
            int degree = ImageTools.readPictureDegree(getTempPhotoFile().getPath());

            // With a rotation tag above 0, the bitmap is decoded again from the file and rotated;
            // only mUserHeadBitmap is rotated, the file on disk is not rewritten.
            if (degree > 0) {
                mUserHeadBitmap = BitmapFactory.decodeFile(getTempPhotoFile().getPath());
                mUserHeadBitmap = ImageTools.rotaingImageView(degree, mUserHeadBitmap);
            }
            uploadUserPhoto();
        }

    }

    /**
     * photo
     */
    private float mZoomRatio = 1.14f;
    private Bitmap mUserHeadBitmap = null;
    private String path;
    /**
     * Request code for the mobile number screen, kept apart from the photo codes 4, 5 and 6.
     */
    private static final int MODIFY = 10;
    /**
     * True from the start of any update request until its success or failure callback.
     */
    private boolean isRequest;
    /**
     * Starts as DISAPPEARED, the only state from which toggleHover shows the panel.
     */
    private HOVER_STATUS mHoverStatus = HOVER_STATUS.DISAPPEARED;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are passed to super without any handling, so a cancelled
        // pick or crop ends the photo chain.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 4:
                    if (data != null)
                        startPhotoZoom(data.getData());
                    break;
                case 5:
                    // The temp file's existence, not data, shows that the camera wrote a photo;
                    // data may be null when EXTRA_OUTPUT was set.
                    if (getTempPhotoFile().exists())
                        startPhotoZoom(Uri.fromFile(getTempPhotoFile()));
                    break;
                case 6:
                    if (data != null)
                        setPicToView(data);
                    break;
                case MODIFY:
                    user = mUserServiceImpl.getCurrentUser();
                    initInfo();
                    break;
            }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Only onLoadingComplete acts: it replaces the displayed image with a rounded copy, so a
     * failed or cancelled load leaves the grey background.
     */
    public SimpleImageLoadingListener simpleImageLoadingListener = new SimpleImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                imgPhoto.setImageBitmap(ImageTools.getRoundedBitmap(loadedImage));
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    };

    /**
     * imgGlass and viewContent are bound by the injector; viewGlass is inflated in onCreate
     * without a parent.
     */
    @InjectView(R.id.glass)
    ImageView imgGlass;
    View viewGlass;
    @InjectView(R.id.view_content)
    View viewContent;
    private Bitmap mBlurImage;

    /**
     * Draws viewGlass into a bitmap, blurs it and shows the result in imgGlass.
     */
    @SuppressLint("NewApi")
    private void addBlurImage() {
        Bitmap currentScreen = Util.getViewBitmap(viewGlass);
        Bitmap blurredScreen = Blur.apply(this, currentScreen);
        imgGlass.setImageBitmap(blurredScreen);
    }

    /**
     * 禁止事件
     */
    private void disAbleClick() {
        // Blocks every profile row and logout while the photo source panel is up; the back button
        // stays enabled.
        viewUserBirthday.setEnabled(false);
        viewUserName.setEnabled(false);
        viewUserPhoto.setEnabled(false);
        viewUserSex.setEnabled(false);
        viewPsdSet.setEnabled(false);
        btnLogOut.setEnabled(false);
        viewMobile.setEnabled(false);
    }

    /**
     * 解除禁止
     */
    private void ableClick() {
        // Re-enables exactly the views disAbleClick disabled.
        viewUserBirthday.setEnabled(true);
        viewUserName.setEnabled(true);
        viewUserPhoto.setEnabled(true);
        viewUserSex.setEnabled(true);
        viewPsdSet.setEnabled(true);
        btnLogOut.setEnabled(true);
        viewMobile.setEnabled(true);
    }

    /**
     * 上传图片
     */
    private void uploadUserPhoto() {
        // The progress dialog is hidden in both callbacks, so each finished request closes it.
        DialogUtils.showProgressDialog(this, "图像上传中，请稍候...");
        TypedFile photo = new TypedFile("image/*", getTempPhotoFile());
        isRequest = true;
        mUserService.updateUserPhoto(photo, user.getToken(), new UserCallBack<LoginUserType>(null) {
            @Override
            public void success(LoginUserType loginUserType, Response response) {
                DialogUtils.hideProgressDialog();
                // A false result shows the server's message; a true result with a null user
                // changes nothing but still clears isRequest.
                if (!loginUserType.isResult()) {
                    Toast.makeText(UserInfoActivity.this, loginUserType.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    User user = loginUserType.getUser();
                    if (user != null) {
                        // The returned user takes the token this screen already holds, replacing
                        // whatever token the response user carried, so later requests keep
                        // authenticating.
                        user.setToken(UserInfoActivity.this.user.getToken());
                        mUserServiceImpl.setCurrentUser(user);
                        mUserServiceImpl.saveCurrentUser(user);
                        UserInfoActivity.this.user = user;
                        initInfo();
                    }
                }
                isRequest = false;
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                DialogUtils.hideProgressDialog();
                isRequest = false;
                String error = RetrofitErrorHelp.getRetrofitErrorMessage(retrofitError);
                Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 选择性别
     */
    private void chooseUserSex() {

        // Items come from the select_sex array in order; index 0 sends "0" and index 1 sends "1",
        // matching how initInfo shows "0".
        String[] selections = getResources().getStringArray(R.array.select_sex);
        AlertDialog dialog = new AlertDialog.Builder(this).setItems(selections, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Any further item index sends nothing.
                switch (which) {
                    case 0:
                        updateSex("0");
                        break;
                    case 1:
                        updateSex("1");
                        break;
                }
            }
        }).create();
        dialog.show();

    }

    /**
     * 上传性别
     */
    private void updateSex(String sex) {
        // Has no progress dialog, unlike the photo upload; success and failure follow the same
        // store-and-redraw pattern.
        isRequest = true;
        mUserService.updateSex(sex, user.getToken(), new UserCallBack<LoginUserType>(null) {
            @Override
            public void success(LoginUserType loginUserType, Response response) {
                if (loginUserType.isResult()) {
                    if (loginUserType.getUser() != null) {
                        User user = loginUserType.getUser();
                        user.setToken(UserInfoActivity.this.user.getToken());
                        mUserServiceImpl.setCurrentUser(user);
                        mUserServiceImpl.saveCurrentUser(user);
                        UserInfoActivity.this.user = user;
                        initInfo();
                    }
                } else {
                    Toast.makeText(UserInfoActivity.this, loginUserType.getMessage(), Toast.LENGTH_SHORT).show();
                }
                isRequest = false;
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                isRequest = false;
                String error = RetrofitErrorHelp.getRetrofitErrorMessage(retrofitError);
                Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 姓名
     */
    private Dialog sDialog;
    /**
     * Kept as fields so the button listeners can read the text and close the dialog built after
     * them.
     */
    private EditText edtUserName;

    /**
     * Builds a new dialog on each call with its own buttons in place of AlertDialog's; sDialog is
     * assigned before show(), so the listeners that use it cannot run while it is still null.
     */
    private void createNameDialog() {
        View textEntryView = LayoutInflater.from(this).inflate(R.layout.dialog_name_editor, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(textEntryView);
        edtUserName = (EditText) textEntryView.findViewById(R.id.user_name_editor);
        Button sLeftBtn = (Button) textEntryView.findViewById(R.id.dialog_left_btn);
        Button sRightBtn = (Button) textEntryView.findViewById(R.id.dialog_right_btn);
        sLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sDialog.dismiss();
            }
        });
        sRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open with a prompt; otherwise the request is sent
                // before the dialog closes.
                if (TextUtils.isEmpty(edtUserName.getText().toString())) {
                    Toast.makeText(UserInfoActivity.this, "请输入姓名！", Toast.LENGTH_SHORT).show();
                } else {
                    //发送请求
                    updateUserName(edtUserName.getText().toString());
                    sDialog.dismiss();
                }
            }
        });
        sDialog = builder.create();
        sDialog.show();
    }

    /**
     * Sends the new real name; the name field only changes once the response user arrives, through
     * initInfo.
     */
    private void updateUserName(String realName) {
        isRequest = true;
        mUserService.updateUserName(realName, user.getToken(), new UserCallBack<LoginUserType>(null) {
            @Override
            public void success(LoginUserType loginUserType, Response response) {
                if (loginUserType.isResult()) {
                    if (loginUserType.getUser() != null) {
                        User user = loginUserType.getUser();
                        user.setToken(UserInfoActivity.this.user.getToken());
                        mUserServiceImpl.setCurrentUser(user);
                        mUserServiceImpl.saveCurrentUser(user);
                        UserInfoActivity.this.user = user;
                        initInfo();
                    }
                } else {
                    Toast.makeText(UserInfoActivity.this, loginUserType.getMessage(), Toast.LENGTH_SHORT).show();
                }
                isRequest = false;
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                isRequest = false;
                String error = RetrofitErrorHelp.getRetrofitErrorMessage(retrofitError);
                Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the date string built by showDatePicker in year-month-day form without padding.
     */
    private void updateBirthday(String birthday) {
        isRequest = true;
        mUserService.updateBirthday(birthday, user.getToken(), new UserCallBack<LoginUserType>(null) {
            @Override
            public void success(LoginUserType loginUserType, Response response) {
                if (loginUserType.isResult()) {
                    if (loginUserType.getUser() != null) {
                        User user = loginUserType.getUser();
                        user.setToken(UserInfoActivity.this.user.getToken());
                        mUserServiceImpl.setCurrentUser(user);
                        mUserServiceImpl.saveCurrentUser(user);
                        UserInfoActivity.this.user = user;
                        initInfo();
                    }
                } else {
                    Toast.makeText(UserInfoActivity.this, loginUserType.getMessage(), Toast.LENGTH_SHORT).show();
                }
                isRequest = false;
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                isRequest = false;
                String error = RetrofitErrorHelp.getRetrofitErrorMessage(retrofitError);
                Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
