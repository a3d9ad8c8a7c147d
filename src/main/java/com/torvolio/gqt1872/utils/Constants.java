/*
 * Holds one mutable static string shared across the app, so any write changes it for every reader.
 */
package com.torvolio.gqt1872.utils;

public class Constants {
    /** Merchant-type filter of the order lists: "" for all. */
    public static String MY_ORDER_TITLE = "";
}
