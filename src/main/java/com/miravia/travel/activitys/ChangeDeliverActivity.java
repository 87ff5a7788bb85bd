/*
 * Lets the user create a delivery address or edit an existing one, then sends it to the server.
 * The intent extras pick the mode: when both "isUpdate" and "deliver" are present, the passed
 * ParamDeliver is edited; otherwise a fresh one is filled. The shared paramDeliver gathers values
 * from the default checkbox, the region picker and the location callback as they change, and from
 * the text fields at the moment the done action is tapped. It is then checked and sent through
 * updateDeliver or createDeliver, each with its own subscriber that hides the loading dialog and
 * closes the screen on success.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.ParamDeliver;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.interfaces.AmapLocationHolder;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;
import com.amap.api.location.AMapLocation;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeDeliverActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.edit_name)
    AppCompatEditText editName;
    @BindView(R.id.edit_tel)
    AppCompatEditText editTel;
    @BindView(R.id.edit_location)
    AppCompatTextView editLocation;
    @BindView(R.id.edit_address)
    AppCompatEditText editAddress;
    @BindView(R.id.text_location)
    AppCompatTextView textLocation;
    @BindView(R.id.check_default)
    CheckBox checkDefault;

    /**
     * Chooses both the toolbar title and which request the done action sends; it stays false
     * unless getIntentData finds both extras.
     */
    private    boolean isUpdate = false;
    /**
     * Starts as an empty object so that create mode has something to fill; in update mode it is
     * replaced by the deserialized "deliver" extra.
     */
    private ParamDeliver paramDeliver = new ParamDeliver();
    /**
     * Receives the result of updateDeliver, while mHttpObserverCreate below receives the result of
     * createDeliver.
     */
    private HttpSubscriber    mHttpObserver;
    private HttpSubscriber    mHttpObserverCreate;
    public  CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    /**
     * Built with the activity, but it must get init(this) in onCreate before wheel() can show it.
     */
    CityPickerView mCityPickerView          = new CityPickerView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen to the application's own list of open activities.
        TravelApplication.getInstance().addActivity(this);
        setSingleLocation();
        // LocationHolderImpl receives the results of the lookup that tapping the location label
        // starts.
        setAmapLocationHolder(new LocationHolderImpl());
        mCityPickerView.init(this);

        // On success the screen closes; on error only the dialog is hidden and the message logged,
        // so the form stays open and the user can tap done again.
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                LogUtils.e("成功更新地址");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                LogUtils.e("更新地址失败-->" + msg);
            }
        });
        mHttpObserverCreate = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                LogUtils.e("成功创建地址");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                LogUtils.e("创建地址失败-->" + msg);
            }
        });
        // Runs after both subscribers are built and reads the bound views, so the views and the
        // intent data must already be in place when onCreate reaches it.
        setupValue();
    }

    /**
     * Fills the form only in update mode. The region is shown as the three names joined with no
     * separator, so "A", "B" and "C" display as "ABC".
     */
    private void setupValue() {
        if (isUpdate && paramDeliver != null) {
            editName.setText(paramDeliver.getReceiverName());
            editTel.setText(paramDeliver.getTelephone());
            editLocation.setText(paramDeliver.getProvinceName() + paramDeliver.getCityName() + paramDeliver.getDistrictName());
            editAddress.setText(paramDeliver.getAddressName());
            checkDefault.setChecked(paramDeliver.isDefault());
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        // Both keys are required; a bundle holding just one of them leaves the screen in create
        // mode with an empty ParamDeliver.
        if (bundle != null && bundle.containsKey("isUpdate")&&bundle.containsKey("deliver")) {
            isUpdate = bundle.getBoolean("isUpdate", false);
            paramDeliver = (ParamDeliver) bundle.getSerializable("deliver");
        }
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_change_deliver);
        // Binding must follow setContentView, or the view ids would not be found.
        ButterKnife.bind(this);
        if (isUpdate) {
            textTitle.setText(getString(R.string.title_alert_deliver));
        } else {
            textTitle.setText(getString(R.string.title_change_deliver));
        }
        textAction.setText(getString(R.string.action_done));
        // TYPE_NULL keeps the soft keyboard from opening, so the region is set only through the
        // picker or the location lookup.
        editLocation.setInputType(android.text.InputType.TYPE_NULL);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textLocation.setOnClickListener(this);
        textAction.setOnClickListener(this);
        editLocation.setOnClickListener(this);
        // The checkbox writes straight into paramDeliver, so the flag is already stored when done
        // is tapped.
        checkDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                paramDeliver.setDefault(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Detaches both subscribers when the screen is destroyed; each is checked for null first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHttpObserver != null) {
            mHttpObserver.unSubscribe();
        }
        if (mHttpObserverCreate != null) {
            mHttpObserverCreate.unSubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            // Only the three text fields are copied here; the region and default flag were stored
            // earlier. The loading dialog appears only after isNull() passes, and whichever
            // subscriber answers hides it.
            case R.id.text_action:
                // 发送请求
                paramDeliver.setReceiverName(editName.getEditableText().toString());
                paramDeliver.setAddressName(editAddress.getEditableText().toString());
                paramDeliver.setTelephone(editTel.getEditableText().toString());
                if (paramDeliver.isNull()) {
                    UIUtils.showSnackbar(this, textTitle, "请填写完整的收货地址信息");
                    return;
                }
                showLoadingDialog();
                if (isUpdate) {
                    HttpManager.getInstance().updateDeliver(mHttpObserver, paramDeliver);
                } else {
                    HttpManager.getInstance().createDeliver(mHttpObserverCreate, paramDeliver);
                }
                break;
            // The label shows a placeholder until LocationHolderImpl replaces it with the city
            // name.
            case R.id.text_location:
                textLocation.setText("定位中");
                startLocation();
                break;
            case R.id.edit_location:
                mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
                wheel();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh picker config and listener on each tap. A selection writes its names both
     * into the field and into paramDeliver, replacing any region set earlier by the location
     * lookup.
     */
    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Appends whichever names are non-null with no separator, matching the format used
                // by setupValue.
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + "");

                }

                if (city != null) {

                    sb.append(city.getName() + "");
                }

                if (district != null) {
                    sb.append(district.getName() + "");
                }
                editLocation.setText(sb.toString() + "");
                paramDeliver.setProvinceName(province.getName());
                paramDeliver.setCityName(city.getName());
                paramDeliver.setDistrictName(district.getName());
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(ChangeDeliverActivity.this, "已取消");
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Handles a location result. It shows the city on the label and overwrites the province, city
     * and district in paramDeliver, replacing any picker choice. The region field gets the names
     * joined by spaces, for example "P C D". The remaining lines only log details of the result.
     */
    private class LocationHolderImpl implements AmapLocationHolder {

        @Override
        public void locationChange(AMapLocation aMapLocation) {
            textLocation.setText("定位");
            textLocation.setText(aMapLocation.getCity());
            paramDeliver.setProvinceName(aMapLocation.getProvince());
            paramDeliver.setCityName(aMapLocation.getCity());
            paramDeliver.setDistrictName(aMapLocation.getDistrict());
            editLocation.setText(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
            LogUtils.e("定位结果来源-->" + aMapLocation.getLocationType());
            LogUtils.e("纬度-->" + aMapLocation.getLatitude());
            LogUtils.e("经度-->" + aMapLocation.getLongitude());
            LogUtils.e("精度信息-->" + aMapLocation.getAccuracy());
            LogUtils.e("地址-->" + aMapLocation.getAddress());
            LogUtils.e("国家信息-->" + aMapLocation.getCountry());
            LogUtils.e("省信息-->" + aMapLocation.getProvince());
            LogUtils.e("城市信息-->" + aMapLocation.getCity());
            LogUtils.e("城区信息-->" + aMapLocation.getDistrict());
            LogUtils.e("街道信息-->" + aMapLocation.getStreet());
            LogUtils.e("城市编码-->" + aMapLocation.getCityCode());
            LogUtils.e("地区编码-->" + aMapLocation.getAdCode());
            LogUtils.e("获取当前定位点的AOI信息" + aMapLocation.getAoiName());
            LogUtils.e("获取当前室内定位的建筑物Id" + aMapLocation.getBuildingId());
            LogUtils.e("获取当前室内定位的楼层" + aMapLocation.getFloor());
            LogUtils.e("获取GPS的当前状态" + aMapLocation.getGpsAccuracyStatus());
            // Turns the result's time in milliseconds into a readable date string for the log.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(aMapLocation.getTime());
            LogUtils.e("定位时间-->" + df.format(date));//定位时间

        }
    }
}
