/*
 * Holds the chosen order type's row index and label; they stay 0 and null until the setters run.
 */
package com.torvolio.gqt1872.event;

/** Posted by OrderTypeChoseActivity: the chosen row and its label. */
public class OrderTypeChoseEvent {
    private int orderTypeId;
    private String orderType;

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
