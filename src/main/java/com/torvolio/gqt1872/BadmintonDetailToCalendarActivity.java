/*
 * Lets the user pick one date and see the payment total for the listed time slots, then go on to
 * the order detail screen. onCreate binds the views and loads the date list. initData selects the
 * date index passed in the extras, attaches the grid and slot adapters, and refreshes the total on
 * the pay button whenever the slot adapter reports a change. A tap on a grid date moves the single
 * selection, and the pay button opens BadmitonOrderDeatalActivity.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.BadmintonClaendardeatalAdapter;
import com.torvolio.gqt1872.adapter.BadmintondetaltoClatendarChoseAdapter;
import com.torvolio.gqt1872.model.Calendar;
import com.torvolio.gqt1872.model.DateChose;
import com.torvolio.gqt1872.utils.DateUtil;

import java.util.ArrayList;

//（预约 选择时间）界面
public class BadmintonDetailToCalendarActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener {

    /**
     * Package-private rather than private, so that the injector in the same package can assign it
     * during ButterKnife.inject.
     */
    @InjectView(R.id.btn_payMoney)Button btn_payMoney;
    private DateChose currentDateChose;
    private ArrayList<DateChose> dates;
    private BadmintondetaltoClatendarChoseAdapter adapter;
    private BadmintonClaendardeatalAdapter calendarAdapter;
    private ArrayList<Calendar> calendarDates;
    /**
     * Index of the date selected on entry; it stays 0 when the intent carries no extras.
     */
    private int position;

    @InjectView(R.id.gvCalendarDetal)GridView gvCalendarDetal;
    @InjectView(R.id.listview)ListView listview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badminton_detail_to_calendar);
        ButterKnife.inject(this);
        // dates must be filled here, because initData reads it through changeDateselect and the
        // grid adapter.
        dates =   DateUtil.get7OtherDaysFormat();
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Needs an Integer under "position" whenever extras exist: a missing key yields null,
            // and unboxing it throws.
            position = (Integer) b.get("position");
        }
        changeDateselect(position);
        adapter = new BadmintondetaltoClatendarChoseAdapter(this,dates);
        gvCalendarDetal.setAdapter(adapter);
        gvCalendarDetal.setOnItemClickListener(this);
        initCalendarDates();
        calendarAdapter = new BadmintonClaendardeatalAdapter(this,calendarDates);
        listview.setAdapter(calendarAdapter);
        // Each + and - in a row notifies the adapter; the pay button then shows the new total.
        calendarAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                initpayMoney();
            }
        });
        btn_payMoney.setOnClickListener(this);
    }

    private  void initpayMoney()
    {
        // Worked total: slot amounts "40" and "80" give 40.0 and then 120.0, so the button ends up
        // showing "120.0".
        Double all_Item_sumMoney = 0.0;
        for(Calendar calendar:calendarDates)
        {
            // The price is parsed from its string form. A non-numeric value throws
            // NumberFormatException; a slot never counted has none and adds nothing.
            Double item_sumMoney = calendar.getAllprice() == null ? 0.0 : Double.valueOf(calendar.getAllprice());
             all_Item_sumMoney += item_sumMoney;
            btn_payMoney.setText(String.valueOf(all_Item_sumMoney));
        }
    }
//模拟 红定义时间段内的价格
    private ArrayList<Calendar> initCalendarDates()
    {
        // Each call builds a new list and replaces the field that initpayMoney sums; the slot
        // adapter is built on this list right after.
        calendarDates = new ArrayList<Calendar>();

        Calendar calendarModer1 = new Calendar("08.00-12.00","20","5");
        Calendar calendarModer2 = new Calendar("12.00-14.00","16","8");
        calendarDates.add(calendarModer1);
        calendarDates.add(calendarModer2);

        return calendarDates;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the clicked index, not the position field, then redraws the grid so that only that
        // cell shows as selected.
        changeDateselect(position);
        adapter.notifyDataSetChanged();
    }

    private void changeDateselect(int position) {
        // At most one entry ends up selected: position 2 selects only index 2, and an index
        // outside the list clears every entry.
        for (int i = 0; i < dates.size(); i++) {
            if (position == i) {
                dates.get(i).setHasSelected(true);
            } else {
                dates.get(i).setHasSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.btn_payMoney:
                // The intent carries no extras, so the order screen gets neither the chosen date
                // nor the total.
                Intent goOrderDetal = new Intent(this,BadmitonOrderDeatalActivity.class);
                startActivity(goOrderDetal);
                break;
        }
    }
}
