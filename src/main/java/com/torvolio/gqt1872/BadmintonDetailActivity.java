/*
 * Shows a grid of dates from DateUtil with the first one marked selected. Tapping any cell opens
 * the calendar screen, passing the first date and the tapped position.
 */
package com.torvolio.gqt1872;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.torvolio.gqt1872.adapter.BadmintonClatendarChoseAdapter;
import com.torvolio.gqt1872.model.DateChose;
import com.torvolio.gqt1872.utils.DateUtil;

import java.util.ArrayList;

/**
 * 选择时间详情页
 */
public class BadmintonDetailActivity extends Activity implements AdapterView.OnItemClickListener {


    private GridView gView;

    private ArrayList<DateChose> datas;

    private DateChose currentDateChose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_datachouse);
        gView = (GridView) findViewById(R.id.gvweekday);
        datas = DateUtil.get7OtherDaysFormat();
        // Runs before the adapter is built, so the grid first draws with entry 0 marked. An empty
        // list would make the next line throw IndexOutOfBoundsException.
        changeDateselect(0);
        currentDateChose = datas.get(0);
        BadmintonClatendarChoseAdapter adapter = new BadmintonClatendarChoseAdapter(this, datas, 1);
        gView.setAdapter(adapter);
        gView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent gocalendarDetal = new Intent(this, BadmintonDetailToCalendarActivity.class);
        Bundle bundle = new Bundle();
        // currentDateChose is never changed after onCreate, so it is always entry 0. Only
        // "position" tells which cell was tapped; putSerializable boxes it to an Integer.
        bundle.putSerializable("currentData", currentDateChose);
        bundle.putSerializable("position", position);
        gocalendarDetal.putExtras(bundle);
        startActivity(gocalendarDetal);
    }

    /**
     * Marks only the entry at position and clears the rest; a position outside the list clears
     * every entry.
     */
    private void changeDateselect(int position) {
        for (int i = 0; i < datas.size(); i++) {
            if (position == i) {
                datas.get(i).setHasSelected(true);
            } else {
                datas.get(i).setHasSelected(false);
            }
        }
    }
}
