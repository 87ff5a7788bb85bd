// Stand-in for RollViewPager's HintView (com.jude:rollviewpager, not served): the page marks shown over a RollPagerView.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
