/*
 * A Serializable type with no fields and no serialVersionUID, so the computed default applies.
 */
package com.miravia.travel.bean;

import java.io.Serializable;

public class PayParam implements Serializable{
}
