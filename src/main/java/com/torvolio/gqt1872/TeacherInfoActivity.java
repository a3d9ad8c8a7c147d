/*
 * Shows a coach's profile screen. onCreate inflates and binds the views, attaches empty adapters
 * and reads the coach id passed under "mid". It then fetches the coach through TeacherService and
 * fills in the name, level, score, sex and age, school, teaching years and a rounded avatar. After
 * that it shows up to three life photos and loads comments through OrderService. The fields
 * coache, personalPics and evalautions hold the latest server data and are shared by the callbacks
 * and onClick. onClick opens the full gallery in TeacherPicsActivity or the course list in
 * TeacherClassFormerActivity.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.DrivingRangeEvaluationAdapter;
import com.torvolio.gqt1872.adapter.PersonalPicsAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.callback.TeacherCallBack;
import com.torvolio.gqt1872.model.BaseImage;
import com.torvolio.gqt1872.model.Coache;
import com.torvolio.gqt1872.model.CommenEvalaution;
import com.torvolio.gqt1872.modeltype.CommenEvalautionsType;
import com.torvolio.gqt1872.modeltype.TeacherType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.TeacherService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.MyListView;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own click listener and onClick dispatches on view id. Any new clickable view
 * needs both a setOnClickListener call and a matching case there.
 */
public class TeacherInfoActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.teacher_sex_age)
    TextView tvSexAge;
    @InjectView(R.id.par_number)
    TextView tvParNumber;
    @InjectView(R.id.teacher_level)
    TextView tvLevel;
    @InjectView(R.id.teacher_school)
    TextView tvSchool;
    @InjectView(R.id.teach_year)
    TextView tvTeachYear;
    @InjectView(R.id.teacher_name)
    TextView tvTeacherName;
    @InjectView(R.id.user_photo)
    ImageView imgPhoto;
    @InjectView(R.id.user_pic_view)
    View viewUserPic;
    @InjectView(R.id.gridview)
    GridView gvTearchPhoto;
    @InjectView(R.id.view_class_former)
    View viewClassFormer;
    @InjectView(R.id.listview)
    MyListView listView;

    private Coache coache;
    private PersonalPicsAdapter adapter;
    /**
     * Starts empty so the grid adapter has a list before any data arrives. updateView replaces the
     * reference with the server list, and onClick sends that full list to the gallery even when
     * the grid shows only three photos.
     */
    private ArrayList<BaseImage> personalPics = new ArrayList<BaseImage>();
    /**
     * Backing list for the comment adapter. A non-empty reply replaces the reference, and an empty
     * reply clears this list in place.
     */
    private ArrayList<CommenEvalaution> evalautions = new ArrayList<CommenEvalaution>();
    /**
     * Coach id from the launching intent. It stays null and nothing is fetched when the intent
     * carries no extras.
     */
    private String mid;
    private OrderService mOrderService;
    private DrivingRangeEvaluationAdapter evaluationAdapter;
    private TeacherService mTeacherService;

    /**
     * 头像显示处理，使之圆角化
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
            // The listener ignores the view it receives and always writes to imgPhoto, so it fits
            // only the avatar request. A null bitmap leaves the image view untouched by this
            // callback.
            if (loadedImage != null) {
                imgPhoto.setImageBitmap(ImageTools.getRoundedBitmap(loadedImage));
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_info);
        // Binding must run before the adapters are attached below, because gvTearchPhoto and
        // listView are null until inject assigns them.
        ButterKnife.inject(this);
        this.addActivity(this);
        // Both adapters are attached with empty lists up front. The network callbacks later swap
        // data in with setData followed by notifyDataSetChanged.
        adapter = new PersonalPicsAdapter(this, personalPics);
        gvTearchPhoto.setAdapter(adapter);
        mTeacherService = ApiServices.getsTeacherService();
        mOrderService = ApiServices.getsOrderService();
        evaluationAdapter = new DrivingRangeEvaluationAdapter(this, evalautions);
        listView.setAdapter(evaluationAdapter);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mid = mBundle.getString("mid");
            // The profile request starts only when extras exist. On success it chains into the
            // comment request, so comments are never loaded if the profile fails or comes back
            // without a coach.
            getTeacherInfo();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("教练资料");
        mLeftBtn.setOnClickListener(this);
        // viewUserPic is not registered here. updateView attaches its listener only once at least
        // one photo is known, so the gallery cannot open with an empty list.
        viewClassFormer.setOnClickListener(this);
    }

    /**
     * 获取教练信息
     */
    private void getTeacherInfo() {
        // There are three outcomes. A false result shows the server message, a true result with no
        // coach shows a fixed error toast, and only a true result with a coach updates the screen.
        mTeacherService.getTeacherInfo(mid, new TeacherCallBack<TeacherType>(null) {

            @Override
            public void success(TeacherType t, Response response) {
                if (!t.isResult()) {
                    Toast.makeText(TeacherInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    coache = t.getCoache();
                    if (coache != null) {
                        updateView();
                    } else {
                        Toast.makeText(TeacherInfoActivity.this, "获取教练信息异常！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // RetrofitErrorHelp turns network or HTTP failures into a readable message, which
                // is shown as a toast. The views keep their empty initial state.
                String error_msg = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(TeacherInfoActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 更新界面信息
     */
    private void
    updateView() {
        // Assumes the coach has a merchant record. The name, avatar and photos all come from the
        // merchant, not from the coach object itself.
        tvTeacherName.setText(coache.getMerchant().getName());
        tvLevel.setText(coache.getLevel());
        // The score is shown with a stroke suffix, so a score of 72 displays as 72杆.
        tvParNumber.setText(coache.getScore() + "杆");
        // Sex code "0" maps to male and any other value maps to female. For example, sex "1" with
        // age 35 displays as 女  35岁.
        tvSexAge.setText((coache.getSex().equals("0") ? "男  " : "女  ") + coache.getAge() + "岁");
        tvSchool.setText(coache.getSchool());
        tvTeachYear.setText(coache.getSchoolAge() + "年");

        ImageLoader mImageLoader = ImageLoader.getInstance();
        // A non-null logo is appended to the image host path and rounded by
        // simpleImageLoadingListener. With no logo, an empty URI is passed, leaving the display to
        // the shared loader options and the animate-first listener.
        if (coache.getMerchant().getLogo() != null) {
            String url = "http://images.example/static/" + coache.getMerchant().getLogo();
            mImageLoader.displayImage(url, imgPhoto, MyApplication.getInstance().getOptions(), simpleImageLoadingListener);
        } else {
            mImageLoader.displayImage("", imgPhoto, MyApplication.getInstance().getOptions(), ImageTools.getAnimateFirstDisplayListener());
        }

        // 教练生活照
        personalPics = coache.getMerchant().getImages();
        if (personalPics != null) {
            // Only the first three photos appear in the grid. With five photos, subList(0, 3)
            // yields indexes 0 to 2, and these are copied into a new list so the adapter does not
            // hold a view onto personalPics.
            if (personalPics.size() > 3) {
                ArrayList<BaseImage> mPersonalPics = new ArrayList<BaseImage>();
                List<BaseImage> firstPics = personalPics.subList(0, 3);
                for (int i = 0; i < firstPics.size(); i++) {
                    mPersonalPics.add(firstPics.get(i));
                }
                adapter.setData(mPersonalPics);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setData(personalPics);
                adapter.notifyDataSetChanged();
            }

            // The gallery click is enabled only for a non-empty list, so an empty list leaves
            // viewUserPic inert.
            if (personalPics.size() > 0) {
                viewUserPic.setOnClickListener(this);
            }
        }
        // 加载评价
        loadEvaluation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            case R.id.user_pic_view:
                Intent intent = new Intent(this, TeacherPicsActivity.class);
                Bundle mBundle = new Bundle();
                // Sends the full photo list, not just the three shown, as a Serializable under
                // "PIC", the key TeacherPicsActivity reads.
                mBundle.putSerializable("PIC", personalPics);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            case R.id.view_class_former:
                Intent goClass = new Intent(this, TeacherClassFormerActivity.class);
                // The course screen receives the coach id under the key "id", not "mid".
                goClass.putExtra("id", mid);
                startActivity(goClass);
                break;
        }
    }

    /**
     * 加载评价数据
     */
    private void loadEvaluation() {
        // The progress dialog is hidden on both the success and failure paths. Every branch below
        // must keep its hideProgressDialog call, or the dialog stays on screen.
        DialogUtils.showProgressDialog(this, "评论加载中...");
        mOrderService.queryComments(mid, new OrderCallBack<CommenEvalautionsType>(null) {
            @Override
            public void success(CommenEvalautionsType t, Response response) {
                DialogUtils.hideProgressDialog();
                if (t.isResult()) {
                    // A null or empty comment list takes the else branch, which clears the current
                    // list in place so that previously shown comments disappear.
                    if (t.getEvalautions() != null && t.getEvalautions().size() > 0) {
                        evalautions = t.getEvalautions();
                        evaluationAdapter.setData(evalautions);
                        evaluationAdapter.notifyDataSetChanged();
                    } else {
                        evalautions.clear();
                        evaluationAdapter.setData(evalautions);
                        evaluationAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(TeacherInfoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                DialogUtils.hideProgressDialog();
                String error_msg = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(TeacherInfoActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
