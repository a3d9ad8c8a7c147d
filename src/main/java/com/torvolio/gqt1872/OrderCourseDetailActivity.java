/*
 * Shows the details of one course order. onCreate sets the layout, injects views, and reads the
 * current user and the "order" extra. Only when both exist does it ask the order service for the
 * full detail record. The async success callback stores that record and calls udpateView, which
 * fills the labels and decides, from the use_coupon flag and the status code, what the bottom
 * button shows and does. Status "1" opens a cancel screen for result, and any result other than
 * cancelled from it closes this screen; status "2" opens an evaluation screen.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.CourseOrderDetail;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.CourseOrderDetailType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderCourseDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the cancel screen, matched in onActivityResult.
     */
    public final static int CANCEL = 1;
    public static final int eva = 2;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.btn_cancel)
    Button btnCancel;

    @InjectView(R.id.course_name)
    TextView tvCourseName;
    @InjectView(R.id.order_number)
    TextView tvOrderNumber;
    @InjectView(R.id.order_time)
    TextView tvOrderTime;
    @InjectView(R.id.order_price)
    TextView tvOrderPrice;
    @InjectView(R.id.pay_way)
    TextView tvPayWay;

    @InjectView(R.id.order_content)
    TextView tvOrderContent;
    @InjectView(R.id.buy_number)
    TextView tvBuyNumber;
    @InjectView(R.id.play_number)
    TextView tvPlayNumber;
    @InjectView(R.id.play_time)
    TextView tvPlayTime;
    @InjectView(R.id.user_mobile)
    TextView tvUserMobile;
    @InjectView(R.id.facilitator_name)
    TextView tvFacilitatorName;
    @InjectView(R.id.order_status)
    TextView tvOrderStatus;
    @InjectView(R.id.actual_price)
    TextView tvActualPrice;
    @InjectView(R.id.item_price)
    TextView tvItemPrice;
    @InjectView(R.id.coupons_desc)
    TextView tvCouponDesc;
    @InjectView(R.id.order_presentation)
    TextView tvPresentation;
    @InjectView(R.id.player_name)
    TextView tvPlayerName;

    /**
     * Starts empty; udpateView appends each player's name to it.
     */
    String playerName = "";

    /**
     * Summary received through the intent. It supplies the order number for the request, and the
     * id and title for the evaluation screen.
     */
    private MyOrder order;
    /**
     * Null until the detail request succeeds; udpateView and both click handlers read it.
     */
    private CourseOrderDetail courseOrderDetail;

    private UserServiceImpl mUserServiceImpl;
    private User user;
    private OrderService mOrderService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_course);
        // Must come after setContentView, because injection searches the layout just set; a
        // missing view throws here.
        ButterKnife.inject(this);
        addActivity(this);
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        user = mUserServiceImpl.getCurrentUser();
        mOrderService = ApiServices.getsOrderService();
        // Without extras, an order or a logged-in user, no request is made and the labels keep
        // their layout defaults.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            order = (MyOrder) b.get("order");
            if (order != null && user != null) {
                loadOrder();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Sets the fixed title and sends back-icon clicks to onClick; this dereferences injected
        // fields, so injection must already have run.
        mTopTitle.setText("订单详情");
        mLeftBtn.setOnClickListener(this);
    }

    private void loadOrder() {
        // The response arrives later through the callback, so udpateView never runs inside
        // onCreate itself.
        mOrderService.loadCourseOrderDetail(user.getToken(), order.getOrderNo(),
                new OrderCallBack<CourseOrderDetailType>(null) {
                    @Override
                    public void success(CourseOrderDetailType data, Response response) {
                        // A response is used only when its result flag is true and it carries a
                        // detail object. Otherwise nothing changes and no message is shown.
                        if (data.isResult() && data.getCourseOrderDetail() != null) {
                            courseOrderDetail = data.getCourseOrderDetail();
                            udpateView();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure is turned into a message by the helper and shown as a short
                        // toast. The screen stays open with its default labels.
                        String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(OrderCourseDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }


    /**
     * Requires courseOrderDetail to be set. Merchant, agent, use_coupon and status are all
     * dereferenced without a check.
     */
    protected void udpateView() {
        tvBuyNumber.setText(courseOrderDetail.getSize());
        if (courseOrderDetail.getActual_price() != null) {
            tvActualPrice.setText("￥" + courseOrderDetail.getActual_price());
        }
        // A use_coupon value of "1" shows the discount and hides the button. Any other value shows
        // the button with the cancel label. The status branches below may then re-show the button,
        // relabel it or give it a listener.
        if (courseOrderDetail.getUse_coupon().equals("1")) {
            tvCouponDesc.setText("￥" + courseOrderDetail.getDiscount_price());
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("取消订单");
        }
        tvItemPrice.setText("￥" + courseOrderDetail.getItemPrice());
        tvCourseName.setText(courseOrderDetail.getMerchant().getName());
        tvOrderNumber.setText(courseOrderDetail.getOrderNo());
        tvOrderPrice.setText("￥" + courseOrderDetail.getTotalPrice());
        tvOrderTime.setText(courseOrderDetail.getPayDate());
        // Pay type codes 0, 1 and 9 each map to a fixed label; any other code leaves tvPayWay with
        // its layout text.
        if (courseOrderDetail.getPayType() == 0) {
            tvPayWay.setText("支付宝");
        } else if (courseOrderDetail.getPayType() == 1) {
            tvPayWay.setText("微信");
        } else if (courseOrderDetail.getPayType() == 9) {
            tvPayWay.setText("代金券");
        }
        // The listener is attached only after the detail has loaded, so the course_name case in
        // onClick has a record to pass on.
        tvCourseName.setOnClickListener(this);
        tvOrderContent.setText(courseOrderDetail.getService());
        tvPresentation.setText(courseOrderDetail.getRemark());
        if (courseOrderDetail.getPlayers() != null) {
            tvPlayNumber.setText(courseOrderDetail.getPlayers().size() + "");
        }
        tvPlayTime.setText(courseOrderDetail.getTeetime());
        tvUserMobile.setText(courseOrderDetail.getContact());
        tvFacilitatorName.setText(courseOrderDetail.getAgent().getRealName());
        // Status codes "1", "2", "3" and "8" each set a label and a color; only "1" and "2" also
        // give the button a listener. Any other code leaves the status label as it was.
        if (courseOrderDetail.getStatus().equals("1")) {//待消费
            tvOrderStatus.setText("未消费");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderCourseDetailActivity.this, CourseOrderCancelActivity.class);
                    // The detail object travels as an extra, so its class must be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("order", courseOrderDetail);
                    // Started with CANCEL so that onActivityResult can close this screen when the
                    // cancel flow returns.
                    startActivityForResult(intent, CANCEL);
                }
            });
        } else if (courseOrderDetail.getStatus().equals("2")) {//已消费待评价
            tvOrderStatus.setText("已消费");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("评价订单");
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderCourseDetailActivity.this,
                            CommenEvaluationActivity.class);
                    // The id comes from the passed-in order, not from the loaded detail; the
                    // facilitator fields come from the detail's agent.
                    intent.putExtra("orderId", order.getId());
                    intent.putExtra("from", "course");
                    intent.putExtra("facilitator", courseOrderDetail.getAgent().getRealName());
                    intent.putExtra("facilitatorId", courseOrderDetail.getAgent().getId());
                    // Any literal "null" inside the title is removed; for example, "null 18 holes"
                    // becomes " 18 holes".
                    intent.putExtra("name", order.getTitle().replace("null", ""));
                    startActivity(intent);
                }
            });
        } else if (courseOrderDetail.getStatus().equals("3")) {//已评价
            tvOrderStatus.setText("已评价");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_green));
        } else if (courseOrderDetail.getStatus().equals("8")) {//已过期
            tvOrderStatus.setText("已过期");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_yellow));
        }
        // Names are joined with commas and no trailing separator. For players A, B and C the loop
        // appends "A,", then "B,", then "C", giving "A,B,C" after playerName's current value.
        if (courseOrderDetail.getPlayers() != null && courseOrderDetail.getPlayers().size() > 0) {
            ArrayList<Player> players = courseOrderDetail.getPlayers();
            for (int i = 0; i < players.size(); i++) {
                if (i < players.size() - 1) {
                    playerName = playerName + players.get(i).getName() + ",";
                } else {
                    playerName = playerName + players.get(i).getName();
                }
            }
            tvPlayerName.setText(playerName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED from the CANCEL request finishes this screen;
        // other request codes fall through the switch, and data is never read.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case CANCEL:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            case R.id.course_name:
                // Opens a second detail screen and passes it the same loaded record as the "order"
                // extra.
                Intent intent = new Intent(this, MyOrderCourseOrderDetail.class);
                intent.putExtra("order", courseOrderDetail);
                startActivity(intent);
                break;
        }

    }
}
