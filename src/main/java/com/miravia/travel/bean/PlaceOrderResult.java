/*
 * Holds, as its only state, the id returned by a prepay request.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

public class PlaceOrderResult implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 预支付返回的id
	 */
	private String prepayid;
}
