/*
 * Shows the about screen: binds the title and back image, registers itself through addActivity,
 * sets the title and makes the back image leave the screen.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;

public class AboutUseActivity extends BaseActivity {

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.top_left_btn)
    ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Comes after setContentView so the injector can find the views in the inflated layout;
        // before it, the lookup throws.
        ButterKnife.inject(this);
        addActivity(this);
        mTopTitle.setText("关于高球通");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }


}
