/*
 * Shows the result screen after a course order is paid. onCreate inflates the layout, binds the
 * views through ButterKnife, and copies five string extras from the launching intent. Four of
 * those extras fill text views, and the order number is kept for the detail button. The detail
 * button opens OrderCourseDetailActivity with a MyOrder that carries only that number. The home
 * button returns to MainActivity.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.model.MyOrder;

public class CourseOrderPayResultActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.product_name)
    TextView tvName;
    @InjectView(R.id.play_number)
    TextView tvNumber;
    @InjectView(R.id.play_date)
    TextView tvPlayDate;
    @InjectView(R.id.btn_detail)
    Button btnDetail;
    @InjectView(R.id.btn_home)
    Button btnHome;
    @InjectView(R.id.player_name)
    TextView tvPlayerName;

    private String orderNo;
    private String name;
    private String playDate;
    private String player;
    private String size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order_pay_result);
        // Views must be bound before updateView and initEvent touch them, because both dereference
        // the injected fields.
        ButterKnife.inject(this);
        addActivity(this);
        Bundle b = getIntent().getExtras();
        // Without extras, the text views keep their layout text and orderNo stays null, so the
        // detail button then sends a MyOrder with a null order number.
        if (b != null) {
            orderNo = b.getString("no");
            name = b.getString("name");
            playDate = b.getString("playdate");
            player = b.getString("player");
            size = b.getString("size");
            updateView();
        }
        initEvent();
    }

    private void initEvent() {
        btnDetail.setOnClickListener(this);
        btnHome.setOnClickListener(this);
    }

    private void updateView() {
        tvName.setText(name);
        tvPlayDate.setText(playDate);
        tvNumber.setText(size);
        tvPlayerName.setText(player);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("购买成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_detail:
                // 查看详情
                Intent intent = new Intent(this, OrderCourseDetailActivity.class);
                MyOrder myOrder = new MyOrder();
                myOrder.setOrderNo(orderNo);
                intent.putExtra("order", myOrder);
                startActivity(intent);
                break;
            case R.id.btn_home:
                Intent goHome = new Intent(this, MainActivity.class);
                // CLEAR_TOP closes the activities stacked above an existing MainActivity in this
                // task instead of adding another copy on top of them.
                goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goHome);
                // finish also removes this screen when MainActivity was not already in the task,
                // so the result page does not stay behind it.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
