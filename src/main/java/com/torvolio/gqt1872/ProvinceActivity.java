/*
 * Lets the user pick a province from a list that shows hot regions first, then the other provinces
 * under letter headers. The pick goes back to the caller as the "province" extra with RESULT_OK.
 * onCreate binds the views, shows the province name passed in "proName", and calls
 * attempLoadCities, which takes the lists from CityServiceImpl or fetches them through
 * CourseService. Either path then runs addHotCities, buildList and bindList in that order, since
 * bindList joins both row lists and builds the side index. Touching the side index shows the
 * letter in an overlay and scrolls the list to that letter's row.
 */
package com.torvolio.gqt1872;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.CourseCitiesCallBack;
import com.torvolio.gqt1872.model.Province;
import com.torvolio.gqt1872.model.Provinces;
import com.torvolio.gqt1872.modeltype.ProvinceType;
import com.torvolio.gqt1872.services.CityServiceImpl;
import com.torvolio.gqt1872.services.CourseService;
import com.torvolio.gqt1872.services.DrivingRangeService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProvinceActivity extends BaseActivity {

    private ArrayList<String> countries = new ArrayList<String>();

    @InjectView(R.id.top_left_btn)
    ImageView back;

    @InjectView(R.id.sideIndex)
    LinearLayout sideIndex;

    @InjectView(R.id.overlay)
    TextView overLay;

    @InjectView(R.id.tv_currentProName)
    TextView tv_currentProName;

    @InjectView(R.id.city_list)
    ListView listView;

    @InjectView(R.id.top_title_view)
    TextView tvTitle;

    /**
     * Hot regions from the cache or the API. They are searched first when a row is tapped.
     */
    private List<Province> hotRegions;

    /**
     * Regular provinces, from which the letter index and grouped rows are built.
     */
    private List<Province> ProvinceList = new ArrayList<Province>();
    private Boolean dataReady = false;

    private int indexColumn = -1; //选中的某一行
    /**
     * Rebuilt on each ACTION_DOWN. It holds the first child's top followed by every child's
     * bottom, so n letters give n + 1 values.
     */
    private List<Integer> positions; //当前坐标



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_city);
        ButterKnife.inject(this);
        addActivity(this);
        // The service and API clients must be set before attempLoadCities, which uses both.
        cityServiceImpl = CityServiceImpl.getInstance(this);
        mCourseService = ApiServices.getsCourseService();
        mDrivingRangeService = ApiServices.getsDrivingRangeService();
        tvTitle.setText("选择地区");

        //从上个页面获取当前省name
        Bundle extras = getIntent().getExtras();
        // Without extras, the current-province label keeps its layout text.
        if(extras != null){
            String provinceName = extras.getString("proName");
            tv_currentProName.setText(provinceName);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceActivity.this.onBackPressed();
                ProvinceActivity.this.finish();
            }
        });

        attempLoadCities();

    }

    /**
     * Letters for the side index. changePosition looks each one up as a row in all.
     */
    private List<String> index;
    /**
     * Rows for the regular provinces. Entries of length one are drawn as headers by getView and
     * serve as jump targets for the side index.
     */
    private List<String> grouped;
    private List<String> hotGrouped;
    private EntryAdapter adapter;
    /**
     * The rows shown in the list: hotGrouped followed by grouped, rebuilt in bindList.
     */
    private List<String> all;

    private CourseService mCourseService;
    private DrivingRangeService mDrivingRangeService;
    private CityServiceImpl cityServiceImpl;

    private void attempLoadCities() {
        // The API is called only when either cached province list is null or empty; otherwise
        // the cached lists are bound as a fetch would bind them.
        if (cityServiceImpl.getHotRegion() == null || cityServiceImpl.getHotRegion().size() == 0  //如果服务里面没有城市数据就去api调用
                || cityServiceImpl.getNormalRegion() == null || cityServiceImpl.getNormalRegion().size() == 0) {
            DialogUtils.showProgressDialog(this, "数据加载中...");
            mCourseService.loadProvince(new CourseCitiesCallBack<ProvinceType>(ProvinceActivity.this) {
                @Override
                public void success(ProvinceType data, Response response) {
                    DialogUtils.hideProgressDialog();
                    // A response flagged as unsuccessful shows its message and leaves the list
                    // unbound.
                    if (!data.isResult()) {
                        Toast.makeText(ProvinceActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Provinces provinces = data.getProvinces();
                        // The fetched region lists are held only in these fields. This callback
                        // does not store them in cityServiceImpl.
                        hotRegions = provinces.getHotRegions();
                        ProvinceList = provinces.getNomorRegions();

                        addHotCities();
                        ProvinceActivity.this.buildList();
                        ProvinceActivity.this.bindList();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    DialogUtils.hideProgressDialog();
                    String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                    Toast.makeText(ProvinceActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            hotRegions = cityServiceImpl.getHotRegion();
            ProvinceList = cityServiceImpl.getNormalRegion();
            addHotCities();
            buildList();
            bindList();
        }

    }

    /**
     * Takes the index and grouping from cityServiceImpl when they are present. Otherwise it builds
     * each one from ProvinceList and caches it, so a cached value is reused as is even after a
     * fresh fetch.
     */
    private void buildList() {
        index = cityServiceImpl.getProvinceIndex();
        grouped = cityServiceImpl.getProvincegrouped();

        if (index == null) {
            index = Util.createProvinceIndex(ProvinceList);
            cityServiceImpl.setProvinceIndex(index);
        }
        if (grouped == null) {
            grouped = Util.groupProvinces(ProvinceList, index);
            cityServiceImpl.setProvincegrouped(grouped);
        }
    }

    /**
     * Finds the row whose text equals the touched letter and scrolls the list to it. For example,
     * "B" found at row 12 puts that header at the top of the list.
     */
    private void changePosition(final String indexChar) {
        ArrayList<String> entries=new ArrayList<String>();
        for ( String entry:all){
            entries.add(entry);
        }
        int row = entries.indexOf( indexChar );
        listView.setSelection(row);//ListView按照这个int数据行跳转
    }

    private void showOverlay(String text) {
        overLay.setText(text);
        // Visibility changes only when the overlay was GONE, so repeated moves just replace its
        // text.
        if (View.GONE == overLay.getVisibility()) {
            overLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the slot whose top and bottom bounds contain the y coordinate, or -1 outside the
     * strip. With three 20-pixel letters starting at 0, positions is [0, 20, 40, 60] and y = 25
     * gives slot 1. A y on a shared boundary such as 20 goes to the earlier slot, 0.
     */
    private int getIndex(float postion) {
        int index = -1;
        if (postion < positions.get(0)
                || postion > positions.get(positions.size() - 1)) {
            return index;
        }
        for (int i = 0; i < positions.size(); i++) {
            if (postion >= positions.get(i) && postion <= positions.get(i + 1)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 侧边
     *
     * @param rest_index
     */
    private void updateIndex(List<String> rest_index) {

        sideIndex.removeAllViews(); //首先移除SideView中所有的列
        sideIndex.setOnTouchListener(null); //移除所有的监听
        for (int i = 0; i < rest_index.size(); i++) { //生成列表
            String index_letter = rest_index.get(i).toString();
            TextView tv = new TextView(this);
            tv.setText(index_letter);
            tv.setGravity(Gravity.CENTER);
            tv.setTextAppearance(this,
                    android.R.style.TextAppearance_Small);
            tv.setTextColor(getResources().getColor(android.R.color.black));
            // Every letter gets the same weight, so the strip's spare space is shared evenly among
            // them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
            tv.setLayoutParams(params);
            sideIndex.addView(tv);
        }
        sideIndex.setOnTouchListener(new View.OnTouchListener() { //为侧边索引添加触摸监听
            @Override
            public boolean onTouch(View v, MotionEvent event) { //当触摸事件发生时
                // getY is relative to the strip, which matches the child top and bottom values
                // stored in positions.
                float rawY = event.getY();
                int action = event.getAction();
                int slot = 0;
                switch (action) {
                    case MotionEvent.ACTION_DOWN: //第一次触碰的时候
                        positions = new ArrayList<Integer>(); //退出序列项的初始化
                        for (int i = 0; i < ((LinearLayout) v).getChildCount(); i++) {//遍历SideView中的所有项，注意：1、由于TextView外必有一个LinearLayout所以需要强转；2、获取总的项应该从v里拿，而不是原列表
                            if (i == 0)
                                positions.add(((LinearLayout) v).getChildAt(i)
                                        .getTop());
                            positions.add(((LinearLayout) v).getChildAt(i)
                                    .getBottom());
                        }
                        slot = getIndex(rawY);//根据触碰的Y轴坐标获取选中的是哪一个TextView
                        if (slot >= 0 && indexColumn != slot) { //防止过多调用
                            indexColumn = slot;
                            String str = String.valueOf(((TextView) ((LinearLayout) v).getChildAt(indexColumn)).getText()); //获取到侧边TextView的值
                            showOverlay(str);
                            changePosition(str);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: //如果滑动
                        slot = getIndex(rawY);
                        if (slot >= 0 && indexColumn != slot) {
                            indexColumn = slot;
                            String str = String.valueOf(((TextView) ((LinearLayout) v).getChildAt(indexColumn)).getText()); //获取到侧边TextView的值
                            showOverlay(str);
                            changePosition(str);
                        }
                        break;
                    case MotionEvent.ACTION_UP:  //抬起
                        // Resetting to -1 lets the next touch show the same letter again.
                        indexColumn = -1;
                        overLay.setVisibility(View.GONE);
                        break;
                }
                // Consuming every event, ACTION_DOWN included, is what makes the strip receive the
                // MOVE and UP events that follow.
                return true;
            }
        });
    }

    private void bindList() {
        // Hot rows come first, so the side index letters point only into the grouped part.
        all = new ArrayList<String>(hotGrouped);
        all.addAll(grouped);
        adapter = new EntryAdapter(ProvinceActivity.this, all);
        listView.setAdapter(adapter);
        updateIndex(index);
    }

    private void addHotCities() {
        // The first entry is the hot-region header. getView recognises it by this exact string, so
        // the two must match.
        hotGrouped = new ArrayList<String>();
        hotGrouped.add("热门地区");
        // hotRegions must be set before this runs, and both load paths assign it first.
        for (Province province : hotRegions) {
            hotGrouped.add(province.getName());
        }
    }

    /**
     * Shows two kinds of row from one list of strings: headers and tappable province names.
     */
    private class EntryAdapter extends ArrayAdapter<String> {

        private final List<String> items;

        private final LayoutInflater inflater;

        public EntryAdapter(Context context, List<String> items) {

            super(context, 0, items);
            this.items = items;

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            final String s = items.get(position);

            if (s != null) {
                // Strings of length one, or the hot-region header, become non-clickable headers.
                // Every other string becomes a tappable province row.
                if (s.length() == 1 || s.equals("热门地区")) {
                    // A fresh row is inflated on every call, so a recycled view of the other row
                    // type is never reused.
                    v = inflater.inflate(R.layout.list_item_city_index, null);
                    //去除listView中index部分的点击效果
                    v.setOnClickListener(null);
                    v.setOnLongClickListener(null);
                    v.setLongClickable(false);
                    TextView sectionView = (TextView) v
                            .findViewById(R.id.dealname);
                    sectionView.setText(s);

                } else {
                    v = inflater.inflate(R.layout.list_item_city_name, null);

                    TextView title = (TextView) v
                            .findViewById(R.id.list_item_entry_title);

                    title.setText(s);
                    v.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Hot regions are searched first. A match also becomes the current
                            // province in cityServiceImpl, so a name
                            // present in both lists takes this path.
                            for (final Province dto : hotRegions) {
                                if (s.equals(dto.getName())) {
                                    cityServiceImpl.setCurrentProvince(dto);
                                    Intent intent = new Intent();
                                    intent.putExtra("province", dto);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                    return;
                                }
                            }

                            // Reached only when no hot region has this name. This path returns the
                            // province without making it current in cityServiceImpl. A name found
                            // in neither list leaves the screen open with no result.
                            for (final Province dto : ProvinceList) {
                                if (s.equals(dto.getName())) {
                                    Intent intent = new Intent();
                                    intent.putExtra("province", dto);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                    return;
                                }
                            }
                        }
                    });
                }
            }
            return v;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
