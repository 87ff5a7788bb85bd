// Stand-in for BoomMenu's OnBMClickListener (com.nightonke:boommenu, not served): told which button of the menu was tapped.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
