/*
 * Shows the coupon-rules screen: binds the back image and title, registers itself through
 * addActivity, sets the title and makes the back image close the screen.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;

public class AboutCouponActivity extends BaseActivity {

    @InjectView(R.id.top_left_btn)
    ImageView mBack;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_coupon);
        // Must follow setContentView, because the injector searches the inflated layout and throws
        // if a view is not there yet.
        ButterKnife.inject(this);
        addActivity(this);
        mTopTitle.setText("代金券使用规则");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }
}
