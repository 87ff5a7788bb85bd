/*
 * Declares the SearchDataHelper class, which has no fields or methods.
 */
package com.miravia.travel.utils;

public class SearchDataHelper {
}
