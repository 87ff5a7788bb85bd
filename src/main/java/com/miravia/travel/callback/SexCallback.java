/*
 * Single-method callback that receives the chosen sex as a string.
 */
package com.miravia.travel.callback;

public interface SexCallback {

    void selectSex(String sex);
}
