/*
 * Shows a city picker and returns the tapped city to the caller: a list with a hot-city section
 * followed by letter-grouped cities, plus a side strip of index letters that scrolls the list.
 * onCreate injects the views, then loads cities either from the shared CityServiceImpl cache or
 * from the driving-range API. Both paths run addHotCities, buildList and bindList in that order,
 * because bindList reads hotGrouped, grouped and index. The service also caches the derived index
 * and grouped lists across activity instances. Touches on the strip turn a y coordinate into a
 * letter using child bounds stored in positions, then show the overlay and jump the list.
 */
package com.torvolio.gqt1872;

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
import com.torvolio.gqt1872.callback.CitiesCallBack;
import com.torvolio.gqt1872.model.Cities;
import com.torvolio.gqt1872.model.City;
import com.torvolio.gqt1872.modeltype.CityType;
import com.torvolio.gqt1872.services.CityServiceImpl;
import com.torvolio.gqt1872.services.DrivingRangeService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CityActivity extends BaseActivity{

    @InjectView(R.id.top_title_view)
    TextView tvTitle;
    @InjectView(R.id.overlay)
    TextView overLay;
    @InjectView(R.id.top_left_btn)
    ImageView back;
    @InjectView(R.id.sideIndex)
    LinearLayout sideIndex;
    @InjectView(R.id.city_list)
    ListView listView;
    /**
     * City objects are kept, not just names, so a tapped row's string can be resolved back to a
     * City for the result intent.
     */
    private List<City> hotRegions;
    private List<City> cityList = new ArrayList<>();

    /**
     * hotGrouped is the header string plus hot names, grouped comes from Util or the cache, all is
     * their concatenation shown by the adapter, and index holds the side-strip letters.
     */
    private List<String> hotGrouped;
    private List<String> grouped;
    private List<String> all;
    private List<String> index;
    private EntryAdapter adapter;
    private CityServiceImpl cityServiceImpl;
    private DrivingRangeService mDrivingRangeService;

    /**
     * A value of -1 means no letter is active; otherwise it stops repeated scrolling while the
     * finger stays on one letter.
     */
    private int indexColumn = -1;
    /**
     * Holds the side strip's child boundaries and is rebuilt on each ACTION_DOWN; getIndex depends
     * on it.
     */
    private List<Integer> positions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // Must run before tvTitle and back are touched, or those fields are still null.
        ButterKnife.inject(this);
        addActivity(this);
        cityServiceImpl = CityServiceImpl.getInstance(this);
        mDrivingRangeService = ApiServices.getsDrivingRangeService();
        tvTitle.setText("选择城市");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        attempLoadCities();
    }

    private void attempLoadCities() {
        // Cities are fetched only when either cached list from the service is null or empty;
        // otherwise the cached lists are bound as a fetch would bind them.
        if(cityServiceImpl.getHotRegions()==null||
                cityServiceImpl.getHotRegions().size()==0||
                cityServiceImpl.getNormalRegions()==null||
                cityServiceImpl.getNormalRegions().size()==0) {
            // The dialog is hidden in both success and failure, so it never outlives the request.
            DialogUtils.showProgressDialog(this,"数据加载中...");
            mDrivingRangeService.loadCities(new CitiesCallBack<CityType>(this) {
                @Override
                public void success(CityType data, Response response) {
                    DialogUtils.hideProgressDialog();
                    // On a false result flag only the server message is shown, and the list stays
                    // unbound.
                    if (!data.isResult()) {
                        Toast.makeText(CityActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Cities cities = data.getRegions();
                        CityActivity.this.hotRegions = cities.getHotRegions();
                        CityActivity.this.cityList = cities.getNomorRegions();

                        // Order matters: bindList copies hotGrouped and reads grouped and index,
                        // which these two calls prepare.
                        addHotCities();
                        buildList();
                        bindList();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    DialogUtils.hideProgressDialog();
                    String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                    Toast.makeText(CityActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            hotRegions = cityServiceImpl.getHotRegions();
            cityList = cityServiceImpl.getNormalRegions();
            addHotCities();
            buildList();
            bindList();
        }
    }

    /**
     * Values cached on the service win; index and grouped are derived from cityList only when the
     * service holds none, and once stored they are reused by every later build.
     */
    private void buildList() {
        index = cityServiceImpl.getIndex();
        grouped = cityServiceImpl.getGrouped();
        if (index == null) {
            index = Util.createIndex(cityList);
            cityServiceImpl.setIndex(index);
        }
        if (grouped == null) {
            grouped = Util.groupCountries(cityList,index);
            cityServiceImpl.setGrouped(grouped);
        }
    }

    /**
     * Scrolls to the first entry in all that equals the letter.
     */
    private void changePosition(String indexChar) {
        // indexOf returns the first equal entry in all, and all begins with the hot section, so
        // positions count those rows too. For example, with one header and three hot cities, the
        // first grouped entry sits at position 4.
        ArrayList<String> entries = new ArrayList<String>();
        for(String entry : all){
            entries.add(entry);
        }
        int position = entries.indexOf(indexChar);
        listView.setSelection(position);
    }

    private void showOverlay(String indexChar) {
        overLay.setText(indexChar);
        // This only ever makes the overlay visible; ACTION_UP hides it again.
        if (View.GONE == overLay.getVisibility())
            overLay.setVisibility(View.VISIBLE);
    }

    /**
     * positions holds the first child's top and then each child's bottom, so child i spans
     * positions[i] to positions[i+1]. For children at 0–20, 20–40 and 40–60 the list is
     * [0,20,40,60]: y=25 gives 1, y=20 gives 0 because the first matching interval wins, and y=70
     * gives -1. The outer range check ensures a match breaks the loop before i+1 runs past the
     * end.
     */
    private int getIndex(float postion){
        int index = -1;
        if(postion >= positions.get(0) && postion <= positions.get(positions.size()-1)){
            for(int i = 0 ; i < positions.size();i++){
                if(postion>=positions.get(i) && postion<= positions.get(i+1)){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private void updateIndex(final List<String> rest_index) {
        // Clears the old letters and listener so that binding again replaces the strip instead of
        // appending to it.
        sideIndex.removeAllViews();
        sideIndex.setOnTouchListener(null);

        for (int i = 0; i < rest_index.size(); i++) {


            String index_letter = rest_index.get(i).toString();
            TextView tv = new TextView(this);
            tv.setText(index_letter);
            tv.setGravity(Gravity.CENTER);
            tv.setTextAppearance(this, android.R.style.TextAppearance_Small);
            tv.setTextColor(getResources().getColor(android.R.color.black));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
            tv.setLayoutParams(params);
            sideIndex.addView(tv);
        }
        sideIndex.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getY is relative to the strip, the same frame as the children's getTop and
                // getBottom used to fill positions.
                float rawY = event.getY();
                int tmp;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Bounds are read at touch time, after layout has placed the children;
                        // ACTION_MOVE reuses this list.
                        positions = new ArrayList<>();
                        for(int j = 0 ; j < ((LinearLayout)v).getChildCount();j++){
                            if(j==0){
                                positions.add(((LinearLayout)v).getChildAt(j).getTop());
                            }
                            positions.add(((LinearLayout)v).getChildAt(j).getBottom());
                        }
                        tmp = getIndex(rawY);
                        // Only a change of letter updates the overlay and the scroll position.
                        if (tmp >= 0 && indexColumn != tmp) {
                            indexColumn = tmp;
                            String indexChar = String.valueOf(((TextView) ((LinearLayout) v)
                                    .getChildAt(indexColumn)).getText());
                            showOverlay(indexChar);
                            changePosition(indexChar);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        tmp = getIndex(rawY);
                        if (tmp >= 0 && indexColumn != tmp) {
                            indexColumn = tmp;
                            String indexChar = String.valueOf(((TextView) ((LinearLayout) v)
                                    .getChildAt(indexColumn)).getText());
                            showOverlay(indexChar);
                            changePosition(indexChar);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Resetting here lets the next touch on the same letter scroll again.
                        indexColumn = -1;
                        overLay.setVisibility(View.GONE);
                        break;
                }
                // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this listener
                // after ACTION_DOWN.
                return true;
            }
        });
    }

    private void bindList() {
        // The hot section goes first and grouped follows; both the adapter and changePosition
        // index into this same list.
        all = new ArrayList<>(hotGrouped);
        all.addAll(grouped);
        adapter = new EntryAdapter(this, all);
        listView.setAdapter(adapter);
        updateIndex(index);
    }

    /**
     * Draws each string in all either as a section header row or as a clickable city row.
     */
    private class EntryAdapter extends ArrayAdapter<String> {

        private final List<String> items;
        private final LayoutInflater vi;

        public EntryAdapter(Context context, List<String> items) {
            super(context, 0, items);
            this.items = items;
            vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is returned only for a null item; every other call inflates a fresh row.
            View v = convertView;
            final String s = items.get(position);
            if (s == null)
                return v;
            // Any one-character string, as well as the hot-section title, is treated as a header,
            // and its listeners are cleared so it cannot be selected.
            if (s.length() == 1 || s.equals("热点城市")) { // section header
                v = vi.inflate(R.layout.list_item_city_index, null);
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
                final TextView sectionView = (TextView) v.findViewById(R.id.dealname);
                sectionView.setText(s);
            } else {
                v = vi.inflate(R.layout.list_item_city_name, null);
                TextView title = (TextView) v.findViewById(R.id.list_item_entry_title);
                title.setText(s);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The hot list is searched first, and only a hot match also sets the
                        // service's current city. A normal match just returns the City under the
                        // "city" extra with RESULT_OK. If no name matches, the click does nothing.
                        for(City hotRegion:hotRegions){
                            if(s.equals(hotRegion.getName())){
                                cityServiceImpl.setCurrentCity(hotRegion);
                                Intent intent = new Intent();
                                intent.putExtra("city",hotRegion);
                                setResult(RESULT_OK,intent);
                                finish();
                                return;
                            }
                        }
                        for(City city : cityList){
                            if(s.equals(city.getName())){
                                Intent intent = new Intent();
                                intent.putExtra("city",city);
                                setResult(RESULT_OK, intent);
                                finish();
                                return;
                            }
                        }
                    }
                });
            }
            return v;
        }

    }

    /**
     * The header string goes first so the adapter draws it as the section title above the hot
     * names.
     */
    private void addHotCities() {
        hotGrouped = new ArrayList<>();
        hotGrouped.add("热点城市");
        for(City city:hotRegions){
            hotGrouped.add(city.getName());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
