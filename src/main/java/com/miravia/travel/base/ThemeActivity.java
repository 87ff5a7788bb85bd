package com.miravia.travel.base;

/**
 * 主页面的基类
 */
public class ThemeActivity extends BaseActivity {
}
