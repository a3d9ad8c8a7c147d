/*
 * Shows a screen with a grid of seven entries and an auto-advancing picture pager. onCreate binds
 * the views and fills the grid. initViews asks ViewPagerImgService for the type 7 pictures, and
 * the Retrofit callback either installs them in the pager and indicator or hides both and shows a
 * fallback image. playTask shares mPagerList with that callback and, between onResume and onStop,
 * turns one page every four seconds. Tapping a grid entry opens CustomizationDetailActivity with
 * the tapped position as its id.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.CustomizationAdapter;
import com.torvolio.gqt1872.adapter.MyPagerAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.Customization;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CustomizationActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.viewpager_defult)
    ImageView imgDefult;
    @InjectView(R.id.gridview)
    GridView mGridView;
    @InjectView(R.id.viewpager_indicator)
    CirclePageIndicator mPagerIndicator;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    /**
     * Picture category sent to getPics. Nothing in this class changes it, so every request asks
     * for 7.
     */
    private int type = 7;
    private CustomizationAdapter adapter;
    private ArrayList<Customization> customizations = new ArrayList<Customization>();
    private List<ViewPagerPic> mPagerList = new ArrayList<>();
    private MyPagerAdapter mPagerAdater = null;
    /**
     * Holds this activity so the anonymous callback can pass it to MyPagerAdapter; inside the
     * callback, plain this would refer to the callback object.
     */
    private CustomizationActivity sInstance;
    private ViewPagerImgService viewPagerImgService;

    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final int PLAY_INTERVAL = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization);
        ButterKnife.inject(this);
        addActivity(this);
        viewPagerImgService = ApiServices.getsViewPagerImgService();
        // Seven default Customization objects give the grid seven cells. A tap only forwards its
        // position, so this class reads none of the entries' fields.
        for (int i = 0; i < 7; i++) {
            Customization customization = new Customization();
            customizations.add(customization);
        }
        adapter = new CustomizationAdapter(this, customizations);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
        sInstance = this;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("企业定制");
        initViewPager();
        mLeftBtn.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CustomizationDetailActivity.class);
        intent.putExtra("id", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                this.onBackPressed();
                finish();
                break;
        }
    }

    private void initViewPager() {
        viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {

            @Override
            public void success(ViewPagerPicType data, Response response) {
                // A response with result false shows its message and leaves the pager as it was.
                if (!data.isResult()) {
                    Toast.makeText(MainActivity.getInstance(), data.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<ViewPagerPic> viewPagerPics = data.getViewPagerPics();
                    if (viewPagerPics != null && viewPagerPics.size() > 0) {
                        // Clearing and refilling keeps the same list object that playTask reads,
                        // so the play loop sees the new size on its next run. A fresh adapter is
                        // then built, and the indicator is bound to the pager.
                        mPagerList.clear();
                        mPagerList.addAll(viewPagerPics);
                        mPagerAdater = new MyPagerAdapter(sInstance);
                        mPagerAdater.setmPagerList(mPagerList);
                        mViewPager.setAdapter(mPagerAdater);
                        mPagerIndicator.setViewPager(mViewPager);
                    } else {
                        // With a null or empty list, the pending play task is removed, and the
                        // pager and indicator give way to the fallback image. A later onResume
                        // posts the task again.
                        mHandler.removeCallbacks(playTask);
                        mViewPager.setVisibility(View.GONE);
                        mPagerIndicator.setVisibility(View.GONE);
                        imgDefult.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network and HTTP failures are turned into a message by RetrofitErrorHelp and
                // shown as a toast, and the pager stays as it was.
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(MainActivity.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Advances one page and wraps from the last page to 0; with three pictures it goes 0, 1, 2, 0.
     * It reposts itself every PLAY_INTERVAL, also while the list is still empty, so pictures that
     * arrive late still play; onStop ends the loop.
     */
    private Runnable playTask = new Runnable() {

        @Override
        public void run() {
            if (mPagerList != null && mPagerList.size() > 0) {
                int nextIndex = mViewPager.getCurrentItem();
                if (nextIndex == mPagerList.size() - 1) {
                    nextIndex = 0;
                } else {
                    ++nextIndex;
                }
                // The page is turned through the indicator, which the success callback binds to
                // mViewPager. This branch only runs with a non-empty list, and that list is filled
                // just before the binding.
                mPagerIndicator.setCurrentItem(nextIndex);
            }
            mHandler.postDelayed(playTask, PLAY_INTERVAL);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Removing the task first leaves at most one pending post, so repeated resumes do not
        // stack several loops that would turn pages faster.
        mHandler.removeCallbacks(playTask);
        mHandler.postDelayed(playTask, PLAY_INTERVAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Page turns stop while the screen is not visible, and onResume starts them again.
        mHandler.removeCallbacks(playTask);
    }

}
