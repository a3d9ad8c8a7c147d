/*
 * Course detail of one order. onCreate reads the CourseOrderDetail from the "order" extra.
 * initViews, run by BaseActivity after onCreate, then writes the merchant, course, tee time and
 * unit price into their labelled text views.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.model.CourseOrderDetail;

/**
 * 球场信息: the course part of the CourseOrderDetail handed as "order".
 */
public class MyOrderCourseOrderDetail extends BaseActivity {

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.facilitator_name)
    TextView tvMerchantName;

    @InjectView(R.id.course_name)
    TextView tvCourseName;

    @InjectView(R.id.play_time)
    TextView tvPlayTime;

    @InjectView(R.id.item_price)
    TextView tvItemPrice;

    private CourseOrderDetail courseOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_course_detail);
        ButterKnife.inject(this);
        addActivity(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            courseOrderDetail = (CourseOrderDetail) b.get("order");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("球场信息");
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without an order the four fields keep their layout text.
        if (courseOrderDetail != null) {
            tvMerchantName.setText("球场：" + courseOrderDetail.getMerchant().getName());
            // Strips any literal "null" text from the course name, so "A场null" becomes "A场"; the
            // name itself must not be null.
            tvCourseName.setText("场地：" + courseOrderDetail.getCourseName().replace("null", ""));
            tvPlayTime.setText("开球时间：" + courseOrderDetail.getTeetime());
            tvItemPrice.setText("单价：￥" + courseOrderDetail.getItemPrice());
        }
    }
}
