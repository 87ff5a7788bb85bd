/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.miravia.travel.bean;

public class LoginBean {
}
