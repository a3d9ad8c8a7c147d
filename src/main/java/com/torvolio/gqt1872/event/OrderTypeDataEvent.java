/*
 * Holds one int type id, which the shown subscriber ignores; it reloads with a fixed title
 * constant instead.
 */
package com.torvolio.gqt1872.event;

/** Posted by OrderFragment to make the order tabs reload with Constants.MY_ORDER_TITLE. */
public class OrderTypeDataEvent {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
