/*
 * Drives one pay screen's quantity, price and voucher display and its order flow. The screen wires
 * its views in through the constructor and the optional setCounter, setInsurance and setHint, and
 * forwards clicks and onActivityResult. It makes the network calls named in PayScreen itself and
 * passes each reply to onReply or onFailure. The step field records which reply is expected next,
 * so replies must arrive in create, ticket, confirm order. Any failure hides the dialog and
 * re-enables submit for a fresh attempt.
 */
package com.torvolio.gqt1872.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvolio.gqt1872.CommenPayResultActivity;
import com.torvolio.gqt1872.LoginActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.UseVouchersActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.billing.PaymentGateway;
import com.torvolio.gqt1872.callback.CouponsCallBack;
import com.torvolio.gqt1872.callback.FreePayOrderCallBack;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.model.OrderVoucher;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.model.Voucher;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.CouponsType;
import com.torvolio.gqt1872.modeltype.FreeOrderType;
import com.torvolio.gqt1872.modeltype.IndoorBarOrderType;
import com.torvolio.gqt1872.modeltype.MyOrderCouponsType;
import com.torvolio.gqt1872.modeltype.OrderCouponType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * What the six pay screens share: quantity, total, voucher row, payment choice, and the steps after
 * submit. The screen makes its own area's calls (PayScreen) and hands every reply to onReply:
 * create → (amount due 0: free pay) or payment ticket → PaymentGateway → confirm → onPaid.
 */
public class OrderPayHelper implements View.OnClickListener {

    /**
     * Each call's reply must come back through onReply or onFailure. Otherwise the progress dialog
     * stays up and submit stays disabled.
     */
    public interface PayScreen {
        void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId);

        void requestTN(String oid);

        void confirmOrder(String oid);

        /** The order is paid; the screen opens its result screen and calls done(). */
        void onPaid(String orderNo);
    }

    /**
     * Request code of the voucher picker. The screen passes it to onActivityResult here unchanged,
     * or the choice is ignored.
     */
    public static final int VOUCHER = 30;
    /**
     * Values of step, each naming the reply that onReply expects next.
     */
    private static final int CREATE = 0, TN = 1, CONFIRM = 2;

    private final Activity activity;
    private final PayScreen screen;
    private final String merchantId;
    private final BigDecimal unitPrice;
    private final TextView tvTotal, tvVoucher, tvVoucherPrice;
    private final ImageView chkZhiFu, chkYinLian;
    private final Button btnSubmit;
    private TextView tvHint, tvNumber;
    private ImageView chkInsurance;
    /**
     * maxSize starts at 1, so without setCounter the add button can never raise the quantity.
     */
    private int size = 1, maxSize = 1;
    private int step;
    private User user;
    private CouponsType coupons;
    private Voucher voucher;
    /**
     * oid goes to requestTN and confirmOrder. orderNo is used for free pay, tickets and onPaid.
     */
    private String oid, orderNo;
    private final OrderService mOrderService = ApiServices.getsOrderService();

    public OrderPayHelper(Activity activity, PayScreen screen, String merchantId, String unitPrice,
                          TextView tvTotal, TextView tvVoucher, TextView tvVoucherPrice,
                          ImageView chkZhiFu, ImageView chkYinLian, Button btnSubmit) {
        this.activity = activity;
        this.screen = screen;
        this.merchantId = merchantId;
        // An empty price becomes 0, which makes every total 0 and sends submit down the free-pay
        // path.
        this.unitPrice = new BigDecimal(TextUtils.isEmpty(unitPrice) ? "0" : unitPrice);
        this.tvTotal = tvTotal;
        this.tvVoucher = tvVoucher;
        this.tvVoucherPrice = tvVoucherPrice;
        this.chkZhiFu = chkZhiFu;
        this.chkYinLian = chkYinLian;
        this.btnSubmit = btnSubmit;
        tvVoucher.setOnClickListener(this);
        chkZhiFu.setOnClickListener(this);
        chkYinLian.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The first option starts selected. onReply picks the other channel only while chkYinLian
        // is selected.
        chkZhiFu.setSelected(true);
        // Read once here for loadVouchers. submit reads it again, so a sign-in after construction
        // is still seen.
        user = UserServiceImpl.getInstance(activity).getCurrentUser();
        showTotal();
    }

    /** Shows the quantity; with add/reduce it can be changed between 1 and max (empty: no bound). */
    public void setCounter(Button add, Button reduce, TextView number, int size, String max) {
        this.tvNumber = number;
        this.size = size;
        // An empty max leaves the quantity unbounded. A non-numeric max makes Integer.valueOf
        // throw.
        this.maxSize = TextUtils.isEmpty(max) ? Integer.MAX_VALUE : Integer.valueOf(max);
        // Without buttons the quantity is shown but cannot be changed. reduce is taken as non-null
        // whenever add is.
        if (add != null) {
            add.setVisibility(View.VISIBLE);
            reduce.setVisibility(View.VISIBLE);
            add.setOnClickListener(this);
            reduce.setOnClickListener(this);
        }
        showTotal();
    }

    public void setInsurance(ImageView chk, ImageView info) {
        chkInsurance = chk;
        ((View) chk.getParent()).setVisibility(View.VISIBLE);
        chk.setOnClickListener(this);
        info.setOnClickListener(this);
    }

    public void setHint(TextView hint) {
        tvHint = hint;
    }

    private BigDecimal total() {
        // The price before any voucher, e.g. 88.50 × 3 = 265.50. This figure, not due(), is what
        // is sent to the server.
        return unitPrice.multiply(BigDecimal.valueOf(size));
    }

    private BigDecimal due() {
        BigDecimal total = total();
        if (voucher == null)
            return total;
        // Clamped at zero: a total of 50 with a 60 voucher gives 0, which sends onReply to free
        // pay.
        return total.subtract(new BigDecimal(voucher.getAmount())).max(BigDecimal.ZERO);
    }

    private void showTotal() {
        if (tvNumber != null)
            tvNumber.setText(String.valueOf(size));
        // toPlainString avoids exponent form, so 1E+2 shows as 100.
        tvTotal.setText("￥" + due().toPlainString());
        // Shows the chosen voucher's amount, else the count of usable vouchers, else a
        // none-available message.
        if (voucher != null) {
            tvVoucherPrice.setText("-￥" + voucher.getAmount());
        } else if (coupons != null && coupons.getVouchers().size() > 0) {
            tvVoucherPrice.setText(coupons.getVouchers().size() + "张可用");
        } else {
            tvVoucherPrice.setText("无可用代金券");
        }
    }

    public void loadVouchers() {
        if (user == null)
            return;
        // Asks with the undiscounted total. Changing the quantity later does not call this again.
        mOrderService.geOrdertCoupons(user.getToken(), merchantId, total().toPlainString(),
                new CouponsCallBack<MyOrderCouponsType>(activity) {
                    @Override
                    public void success(MyOrderCouponsType data, Response response) {
                        OrderVoucher orderVoucher = data.getOrderVoucher();
                        // Any missing part leaves coupons null, so the row keeps saying none are
                        // available and tapping it only shows a toast.
                        if (!data.isResult() || orderVoucher == null || orderVoucher.getUser_coupon() == null)
                            return;
                        coupons = new CouponsType();
                        coupons.setVouchers(new ArrayList<Voucher>(orderVoucher.getUser_coupon()));
                        if (tvHint != null && orderVoucher.getBest_user_coupon() != null)
                            tvHint.setText("推荐：" + orderVoucher.getBest_user_coupon().getName());
                        showTotal();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        toast(RetrofitErrorHelp.getRetrofitErrorMessage(error));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity first. The add, reduce, insurance and info views fall
        // through to the id checks and the last branch.
        if (v == tvVoucher) {
            if (coupons == null || coupons.getVouchers().isEmpty()) {
                toast("暂无可用代金券");
                return;
            }
            Intent i = new Intent(activity, UseVouchersActivity.class);
            // The current choice travels with the list, and the picked one returns through
            // onActivityResult.
            i.putExtra("voucher", voucher);
            i.putExtra("list", coupons);
            activity.startActivityForResult(i, VOUCHER);
        } else if (v == chkZhiFu || v == chkYinLian) {
            // Works as a radio pair: after any click exactly one of the two is selected.
            chkZhiFu.setSelected(v == chkZhiFu);
            chkYinLian.setSelected(v == chkYinLian);
        } else if (v == btnSubmit) {
            submit();
        } else if (v.getId() == R.id.btn_add) {
            // The quantity stays within 1..maxSize. Going past the maximum shows a toast, while
            // going below 1 is simply ignored.
            if (size < maxSize)
                size++;
            else
                toast("已达到可购买数量");
            showTotal();
        } else if (v.getId() == R.id.btn_reduce) {
            if (size > 1)
                size--;
            showTotal();
        } else {
            chkInsurance.setSelected(!chkInsurance.isSelected());
        }
    }

    /** The screen forwards its onActivityResult here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or an empty result keeps the previous voucher and display.
        if (requestCode == VOUCHER && resultCode == Activity.RESULT_OK && data != null) {
            voucher = (Voucher) data.getSerializableExtra("voucher");
            showTotal();
        }
    }

    private void submit() {
        // Re-read because the user may have signed in after the helper was built. With nobody
        // signed in, login opens and nothing is sent.
        user = UserServiceImpl.getInstance(activity).getCurrentUser();
        if (user == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // Stays disabled until fail re-enables it or done closes the screen, so one tap starts one
        // order.
        btnSubmit.setEnabled(false);
        DialogUtils.showProgressDialog(activity, "订单提交中...");
        step = CREATE;
        // Sends the undiscounted total. With a chosen voucher it adds "1" and the voucher's server
        // id, otherwise "0" and null.
        screen.createOrder(user.getToken(), String.valueOf(size), total().toPlainString(),
                voucher != null ? "1" : "0", voucher != null ? voucher.getServerId() : null);
    }

    /** Every reply of the screen's create, TN and confirm calls comes here, in that order. */
    public void onReply(BaseModelType data) {
        // A refused reply at any step ends the flow. step is left as it is, and the next submit
        // resets it to CREATE.
        if (!data.isResult()) {
            fail(data.getMessage());
            return;
        }
        if (step == CREATE) {
            // Create and ticket replies are both cast to IndoorBarOrderType, so every screen's
            // calls must return that type.
            MyOrder order = ((IndoorBarOrderType) data).getOrder();
            oid = order.getId();
            orderNo = order.getOrderNo();
            // signum is used rather than equals because BigDecimal.equals compares scale, so 0.00
            // would not equal 0.
            if (due().signum() == 0) {
                payFree();
            } else {
                step = TN;
                screen.requestTN(oid);
            }
        } else if (step == TN) {
            // The channel follows the radio state when the ticket arrives, not when submit was
            // pressed.
            String channel = chkYinLian.isSelected() ? "yinlian" : "zhifubao";
            // A true result leads to confirming the order with the server. False shows the
            // not-paid toast and re-enables submit.
            if (PaymentGateway.pay(channel, ((IndoorBarOrderType) data).getTn())) {
                step = CONFIRM;
                screen.confirmOrder(oid);
            } else {
                fail("支付未完成，订单未支付");
            }
        } else {
            // Any successful reply in the confirm step means the order is paid.
            screen.onPaid(orderNo);
        }
    }

    public void onFailure(RetrofitError error) {
        fail(RetrofitErrorHelp.getRetrofitErrorMessage(error));
    }

    private void payFree() {
        // A free order skips the ticket and payment and is settled on the server by order number.
        mOrderService.orderCreateFreeNew(user.getToken(), orderNo, new FreePayOrderCallBack<FreeOrderType>(activity) {
            @Override
            public void success(FreeOrderType data, Response response) {
                if (data.isResult())
                    screen.onPaid(orderNo);
                else
                    fail(data.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Routed through onFailure so the dialog hides and submit re-enables, as with any
                // other failure.
                onFailure(error);
            }
        });
    }

    /** Fetches the order's tickets and opens CommenPayResultActivity ("from": "1" range, "2" bar, "3" class). */
    public void showTickets(final String from, final String name) {
        // Uses the user read at construction or at the last submit.
        mOrderService.getOrderTicket(user.getToken(), orderNo, new OrderCallBack<OrderCouponType>(activity) {
            @Override
            public void success(OrderCouponType data, Response response) {
                // A refused or failed lookup still opens the result screen, only with null
                // tickets.
                open(data.isResult() ? data.getTickets() : null);
            }

            @Override
            public void failure(RetrofitError error) {
                open(null);
            }

            private void open(ArrayList<Ticket> tickets) {
                Intent i = new Intent(activity, CommenPayResultActivity.class);
                i.putExtra("no", orderNo);
                i.putExtra("name", name);
                i.putExtra("coupon", tickets);
                i.putExtra("from", from);
                activity.startActivity(i);
                // Closes the pay screen after starting the result screen, returning RESULT_OK to
                // its caller.
                done();
            }
        });
    }

    /** Closes the pay screen with RESULT_OK for the screen that started it. */
    public void done() {
        DialogUtils.hideProgressDialog();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void fail(String message) {
        DialogUtils.hideProgressDialog();
        // Re-enabled so the user can submit again, which starts a new order from CREATE.
        btnSubmit.setEnabled(true);
        toast(message);
    }

    private void toast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
