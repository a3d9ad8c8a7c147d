/*
 * Inherits every member of OrderTeacherClassDetail unchanged, declaring only its own
 * serialVersionUID.
 */
package com.torvolio.gqt1872.model;

import java.io.Serializable;

/**
 * 订单明细中预订服务的明细对象
 *
 */
public class OrderIndoorBarDetail extends OrderTeacherClassDetail implements Serializable {

	private static final long serialVersionUID = -4920383398886212183L;

	
}
