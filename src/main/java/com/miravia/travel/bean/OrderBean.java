/*
 * A Serializable type with no fields; it declares only its serialVersionUID.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
