/*
 * Lets the user pick which players of a course order to refund, then submits that cancellation.
 * onCreate takes the order from the "order" extra and calls undateView, which fills the header and
 * adds one toggle row per player through appendNewRow. Each toggle flips the player's select flag,
 * moves one item price between totalPrice and backPrice, and adjusts backNumber. The submit
 * button's onClick checks backNumber and calls orderBack, which sends the selected ids, their
 * count and backPrice to the order service and opens the success screen when the result is true.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.OrderPlayerAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.CourseOrderDetail;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.CourseOrderRefundDetailType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CourseOrderCancelActivity extends BaseActivity implements
        View.OnClickListener {

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.play_date)
    TextView tvPlayDate;
    @InjectView(R.id.course_name)
    TextView tvCourseName;
    @InjectView(R.id.course_price)
    TextView tvCoursePrice;

    @InjectView(R.id.listview)
    TableLayout table;

    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.order_price)
    TextView tvOrderPrice;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    /**
     * totalPrice and itemPrice are parsed from the order once, in undateView. Each toggle moves
     * one itemPrice between totalPrice and backPrice, so their sum stays at the starting total,
     * apart from double rounding. backPrice starts at 0.0 and is the refund amount that is shown
     * and sent.
     */
    private double totalPrice, itemPrice;
    private double backPrice;
    private ArrayList<Player> players = new ArrayList<Player>();
    private OrderPlayerAdapter adapter;
    private CourseOrderDetail order;
    private static final int CANCEL = 10;
    private UserServiceImpl mUserServiceImpl;
    private OrderService mOrderService;
    private User user;
    /**
     * Counts the players currently toggled on; onClick sends a request only when this is above
     * zero.
     */
    private int backNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order_cancel);
        ButterKnife.inject(this);
        addActivity(this);
        mUserServiceImpl = UserServiceImpl.getInstance(this);

        mOrderService = ApiServices.getsOrderService();
        user = mUserServiceImpl.getCurrentUser();

        Bundle b = getIntent().getExtras();

        // Without extras, order stays null and no rows are built. The submit button also never
        // gets a listener, because undateView is the only place it is set.
        if (b != null) {
            order = (CourseOrderDetail) b.get("order");
            undateView();
        }

    }

    @Override
    protected void initViews() {
        super.initViews();

        mTopTitle.setText("取消预订");

        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }

    private void undateView() {
        // backPrice is still 0.0 here, so the refund label first reads "￥0.0".
        tvCoursePrice.setText("￥" + order.getItemPrice() + "/人");
        tvOrderPrice.setText("￥" + backPrice);

        totalPrice = Double.valueOf(order.getTotalPrice());
        itemPrice = Double.valueOf(order.getItemPrice());
        // The order's own Player objects are used. Row buttons flip their select flags and
        // orderBack reads the same flags, so this list holds the shared selection state.
        players = order.getPlayers();

        btnSubmit.setOnClickListener(this);
        // replace removes every occurrence of the text "null" from the course name, so a course
        // name of "null" leaves only the merchant name. No separator is inserted between the two
        // parts.
        tvCourseName.setText(order.getMerchant().getName()
                + order.getCourseName().replace("null", ""));

        tvPlayDate.setText(order.getTeetime());

        for (int i = 0; i < players.size(); i++) {
            appendNewRow(table, players.get(i));
        }

    }

    /**
     * Inflating with a null parent leaves the row view without layout params, so paramsRow is
     * supplied when it is added to the TableRow.
     */
    private void appendNewRow(TableLayout table, final Player player) {
        View rowView = getLayoutInflater().inflate(
                R.layout.list_item_course_order_player, null);
        final Button btnCancel = (Button) rowView.findViewById(R.id.btn_cancel);
        TextView tvName = (TextView) rowView.findViewById(R.id.player_name);

        tvName.setText(player.getName());
        btnCancel.setSelected(false);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Worked example: with itemPrice 200 and totalPrice 600, the first tap selects the
                // player, giving totalPrice 400, backPrice 200 and backNumber 1. A second tap
                // reverses all three.
                if (!player.getSelect()) {
                    player.setSelect(true);
                    btnCancel
                            .setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_green_press));
                    btnCancel.setTextColor(getResources().getColor(
                            R.color.white_text));
                    // BigDecimal.valueOf uses the double's shortest decimal string, so adding 0.1
                    // and 0.2 gives exactly 0.3 rather than the 0.30000000000000004 that plain
                    // double addition yields.
                    totalPrice = BigDecimal.valueOf(totalPrice)
                            .subtract(BigDecimal.valueOf(itemPrice))
                            .doubleValue();
                    backPrice = BigDecimal.valueOf(itemPrice)
                            .add(BigDecimal.valueOf(backPrice)).doubleValue();
                    tvOrderPrice.setText("￥" + backPrice);
                    backNumber++;
                } else {
                    btnCancel.setTextColor(getResources().getColor(
                            R.color.color_text_gray));
                    btnCancel
                            .setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_gray));
                    player.setSelect(false);
                    backPrice = BigDecimal.valueOf(backPrice)
                            .subtract(BigDecimal.valueOf(itemPrice))
                            .doubleValue();
                    totalPrice = BigDecimal.valueOf(totalPrice)
                            .add(BigDecimal.valueOf(itemPrice)).doubleValue();
                    tvOrderPrice.setText("￥" + backPrice);
                    backNumber--;
                }
            }
        });

        TableRow.LayoutParams paramsRow = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each row gets a 10 pixel top gap whatever the screen
        // density.
        paramsRow.setMargins(0, 10, 0, 0);
        TableRow row = new TableRow(this);
        row.setLayoutParams(paramsRow);
        row.addView(rowView, paramsRow);

        table.addView(row, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (backNumber == 0) {
                    Toast.makeText(this, "请先选择退款人！", Toast.LENGTH_SHORT)
                            .show();
                } else if (backNumber > 0) {
                    orderBack();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Precondition: at least one player is selected, which onClick's backNumber check provides.
     * Selected ids are joined with commas; ids 12 and 15 give "12,15,", and the substring then
     * drops the trailing comma to leave "12,15". size counts the same selections from the flags.
     */
    private void orderBack() {
        String playersId = "";
        int size=0;
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getSelect()) {
                playersId = playersId+players.get(i).getId() + ",";
                size++;
            }
        }
        playersId = playersId.substring(0, playersId.length()-1);
        user = mUserServiceImpl.getCurrentUser();
        // When getCurrentUser returns null, nothing is sent and no message is shown. backPrice is
        // sent as a string through concatenation, so 200 goes out as "200.0".
        if (user != null)
            mOrderService.orderCancel(user.getToken(), order.getOrderNo(),
                    playersId,size,backPrice+"", new OrderCallBack<CourseOrderRefundDetailType>(
                            this) {
                        @Override
                        public void success(CourseOrderRefundDetailType data,
                                Response response) {
                            // A true result marks this activity RESULT_OK for its caller, opens
                            // CourseOrderCancelSucessActivity with the returned order, and
                            // finishes. A false result only shows the server's message and keeps
                            // the selection for another try.
                            if (data.isResult()) {
                                setResult(RESULT_OK);
                                Toast.makeText(CourseOrderCancelActivity.this, "订单取消成功！",
                                        Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(
                                        CourseOrderCancelActivity.this,
                                        CourseOrderCancelSucessActivity.class);
                                intent.putExtra("order", data.getOrder());
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(CourseOrderCancelActivity.this, data.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // The Retrofit error is turned into display text by RetrofitErrorHelp
                            // and shown as a toast, and the selection is left as it was.
                            String errorMessage = RetrofitErrorHelp
                                    .getRetrofitErrorMessage(error);
                            Toast.makeText(CourseOrderCancelActivity.this,
                                    errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
    }

}
