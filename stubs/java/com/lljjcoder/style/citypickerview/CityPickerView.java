// Stand-in for CityPickerView (liji.library.dev:citypickerview, not served): a dialog of three linked wheels over a small built-in table of places.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {

    /**
     * Province, city, and the city's districts separated by commas.
     */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区,西城区,朝阳区,海淀区,丰台区"},
            {"上海市", "上海市", "黄浦区,徐汇区,静安区,浦东新区"},
            {"天津市", "天津市", "和平区,河西区,南开区"},
            {"河北省", "石家庄市", "长安区,桥西区,新华区,裕华区"},
            {"河北省", "保定市", "竞秀区,莲池区,满城区"},
            {"广东省", "广州市", "越秀区,海珠区,天河区,白云区"},
            {"广东省", "深圳市", "福田区,罗湖区,南山区,宝安区"},
            {"浙江省", "杭州市", "上城区,拱墅区,西湖区,滨江区"},
            {"浙江省", "宁波市", "海曙区,江北区,鄞州区"},
            {"四川省", "成都市", "锦江区,青羊区,武侯区,成华区"},
            {"云南省", "昆明市", "五华区,盘龙区,官渡区"},
            {"云南省", "丽江市", "古城区,玉龙纳西族自治县"},
            {"海南省", "三亚市", "海棠区,吉阳区,天涯区"},
    };

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener onCityItemClickListener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.onCityItemClickListener = listener;
    }

    /**
     * A plain AlertDialog of three NumberPickers over the thirteen rows of AREAS stands in for the
     * library's own wheel popup, which draws on full built-in data for all of China's provinces,
     * cities and districts.
     */
    public void showCityPicker() {
        final NumberPicker province = new NumberPicker(context);
        final NumberPicker city = new NumberPicker(context);
        final NumberPicker district = new NumberPicker(context);
        fill(province, names(null, null));
        fill(city, names(picked(province), null));
        fill(district, names(picked(province), picked(city)));
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(city, names(picked(province), null));
                fill(district, names(picked(province), picked(city)));
            }
        });
        city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(district, names(picked(province), picked(city)));
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker wheel : new NumberPicker[]{province, city, district}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(context)
                .setTitle(config == null ? null : config.getTitle())
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only names are passed on, and the beans carry no ids or codes, which the
                        // library's beans also hold.
                        onCityItemClickListener.onSelected(new ProvinceBean(picked(province)), new CityBean(picked(city)),
                                new DistrictBean(picked(district)));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCityItemClickListener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onCityItemClickListener.onCancel();
                    }
                })
                .show();
    }

    /**
     * The provinces when province is null, its cities when city is null, else the city's districts.
     */
    private static List<String> names(String province, String city) {
        List<String> names = new ArrayList<>();
        for (String[] area : AREAS) {
            if (province == null) {
                if (!names.contains(area[0])) {
                    names.add(area[0]);
                }
            } else if (city == null) {
                if (area[0].equals(province) && !names.contains(area[1])) {
                    names.add(area[1]);
                }
            } else if (area[0].equals(province) && area[1].equals(city)) {
                names.addAll(Arrays.asList(area[2].split(",")));
            }
        }
        return names;
    }

    private static void fill(NumberPicker wheel, List<String> values) {
        // Displayed values are cleared first, as they must never be shorter than the range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[0]));
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    private static String picked(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }
}
