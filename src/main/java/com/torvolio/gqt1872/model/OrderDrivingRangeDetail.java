/*
 * Reuses every order-detail field and getter of OrderTeacherClassDetail for driving-range orders,
 * adding none.
 */
package com.torvolio.gqt1872.model;

public class OrderDrivingRangeDetail extends OrderTeacherClassDetail {

	private static final long serialVersionUID = 1L;
}
