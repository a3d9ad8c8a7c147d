/*
 * Shows a refund record passed in the "order" extra as summary fields plus a progress timeline.
 * onCreate reads the record and calls undateView, which fills the amount, player, date, course
 * name and price, then appends timeline rows to tbLine according to the status. Each add*Row
 * method inflates the same row layout, fills it, wraps it in a TableRow and appends it, so rows
 * appear in call order.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.model.CourseOrderRefund;

public class CourseOrderCancelDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null when the activity starts without extras; then no field is filled and no timeline
     * row is added.
     */
    private CourseOrderRefund order;

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.order_cancel_line)
    TableLayout tbLine;
    @InjectView(R.id.play_date)
    TextView tvPlayDate;
    @InjectView(R.id.course_price)
    TextView tvCoursePrice;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.cancel_player)
    TextView tvCancelPlayer;
    @InjectView(R.id.back_price)
    TextView tvBackPrice;
    @InjectView(R.id.course_name)
    TextView tvCourseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order_cancel_result_detail);
        ButterKnife.inject(this);
        addActivity(this);

        Bundle b = getIntent().getExtras();

        if (b != null) {
            order = (CourseOrderRefund) b.get("order");
            undateView();
        }
    }

    private void undateView() {
        tvBackPrice.setText("￥" + order.getTotalPrice());
        tvCancelPlayer.setText(order.getPlayerName());
        tvPlayDate.setText(order.getCreatedAt());
        // An empty course name, or the literal text "null", shows the merchant name alone.
        // Otherwise the merchant and course names are joined with no separator, so "Lake" and
        // "Nine" give "LakeNine".
        if(TextUtils.isEmpty(order.getCourseOrderDetail().getCourseName()) || order.getCourseOrderDetail().getCourseName().equals("null")){
            tvCourseName.setText(order.getCourseOrderDetail().getMerchant().getName());
        }else{
        tvCourseName.setText(order.getCourseOrderDetail().getMerchant().getName()+order.getCourseOrderDetail().getCourseName().replace("null",""));}
        // Unlike the refund amount, the item price is shown without a currency sign.
        tvCoursePrice.setText(order.getCourseOrderDetail().getItemPrice());

        // Status is compared as text: "0" gives the created and processing rows, "1" adds the
        // success row, and any other value leaves the timeline empty.
        if (order.getStatus().equals("0")) {
            addFirstRow();
            addSecondRow();
        } else if (order.getStatus().equals("1")) {
            addFirstRow();
            addSecondRow();
            addThridRow();

        }
    }

    /**
     * The back arrow goes through this activity's onClick rather than a listener of its own.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mLeftBtn.setOnClickListener(this);

        mTopTitle.setText("退款详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only the date is filled; the title, description and icon stay as the row layout defines
     * them.
     */
    private void addFirstRow() {
        View rowView = getLayoutInflater().inflate(R.layout.table_row_cancel_line, null);

        TextView tvContent = (TextView) rowView.findViewById(R.id.cancel_progress_detail);
        TextView tvDate = (TextView) rowView.findViewById(R.id.cancel_date);
        TextView tvTitle = (TextView) rowView.findViewById(R.id.title);
        tvDate.setText(order.getCreatedAt());

        TableRow.LayoutParams paramsRow = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, giving each timeline row 10 pixels on the left and right.
        paramsRow.setMargins(10, 0, 10, 0);
        TableRow row = new TableRow(this);
        row.setLayoutParams(paramsRow);
        row.addView(rowView, paramsRow);

        tbLine.addView(row,
                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addSecondRow() {
        View rowView = getLayoutInflater().inflate(R.layout.table_row_cancel_line, null);

        TextView tvContent = (TextView) rowView.findViewById(R.id.cancel_progress_detail);
        TextView tvDate = (TextView) rowView.findViewById(R.id.cancel_date);
        TextView tvTitle = (TextView) rowView.findViewById(R.id.title);
        ImageView imgProgress = (ImageView) rowView.findViewById(R.id.cancel_progress);

        // The second row swaps in the step-two icon and processing text, and repeats the first
        // row's created date.
        imgProgress.setImageDrawable(getResources().getDrawable(R.drawable.icon_number_2));
        tvTitle.setText("Fairway正在处理中");
        tvContent.setText("Fairway将在1个工作日内审批您的退款申请，待Fairway完成审批后，转由第三方支付平台进行下一步操作。");
        tvDate.setText(order.getCreatedAt());

        TableRow.LayoutParams paramsRow = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        paramsRow.setMargins(10, 0, 10, 0);
        TableRow row = new TableRow(this);
        row.setLayoutParams(paramsRow);
        row.addView(rowView, paramsRow);

        tbLine.addView(row,
                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addThridRow() {
        View rowView = getLayoutInflater().inflate(R.layout.table_row_cancel_line, null);

        TextView tvContent = (TextView) rowView.findViewById(R.id.cancel_progress_detail);
        TextView tvDate = (TextView) rowView.findViewById(R.id.cancel_date);
        TextView tvTitle = (TextView) rowView.findViewById(R.id.title);
        ImageView imgProgress = (ImageView) rowView.findViewById(R.id.cancel_progress);
        View line = rowView.findViewById(R.id.view_line2);
        // INVISIBLE rather than GONE keeps the connector line's space, so the final row keeps the
        // same layout as the rows above while the line is hidden.
        line.setVisibility(View.INVISIBLE);
        imgProgress.setImageDrawable(getResources().getDrawable(R.drawable.icon_cancel_ok));
        tvTitle.setText("Fairway处理成功");
        tvContent.setText("支付宝将在3-7个工作日将您的退款返回您的支付宝账号，请您耐心等候并留意查看支付宝金额。若您7个工作日后仍未收到退款，请拨打Fairway客服电话：400-000-0000.");
        // The final row shows the operation date from getOperAt instead of the creation date.
        tvDate.setText(order.getOperAt());

        TableRow.LayoutParams paramsRow = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        paramsRow.setMargins(10, 0, 10, 0);
        TableRow row = new TableRow(this);
        row.setLayoutParams(paramsRow);
        row.addView(rowView, paramsRow);

        tbLine.addView(row,
                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

}
