package com.torvolio.gqt1872.billing;

/**
 * Stands in for the payment SDK (Alipay / UnionPay) that the pay screens hand the payment ticket
 * (tn) to. It answers unpaid; only a test's own call to setAnswerPaidForTest(true) makes it answer
 * paid, and even then only for a non-empty ticket.
 */
public final class PaymentGateway {

    private static boolean answerPaid = false;

    private PaymentGateway() {
    }

    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Pays the ticket tn through channel ("zhifubao" or "yinlian"). Returns true when paid.
     */
    public static boolean pay(String channel, String tn) {
        return answerPaid && channel != null && tn != null && tn.length() > 0;
    }
}
