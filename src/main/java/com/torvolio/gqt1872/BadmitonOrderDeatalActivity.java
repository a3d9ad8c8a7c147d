/*
 * Order detail screen with a single action: onCreate sets the layout, binds the submit button and
 * attaches this activity as its click listener, and a tap on the button starts
 * BadmintonOrderPayActivity.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;

//订单详情界面
public class BadmitonOrderDeatalActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.bt_submit_order) Button bt_submit_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badmiton_order_deatal);
        ButterKnife.inject(this);
        // Must follow ButterKnife.inject, because bt_submit_order is null until the binding runs.
        initdate();
    }

    private  void initdate()
    {
        bt_submit_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.bt_submit_order:
                Intent  goorderpay = new Intent(this,BadmintonOrderPayActivity.class);
                startActivity(goorderpay);
                break;
        }
    }
}
