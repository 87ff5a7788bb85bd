/*
 * Shows a store's contact details. onActivityCreated creates a subscriber and requests user info
 * for the store id taken from the arguments. The success callback clears the address text and
 * shows the returned telephone number. setupListener wires the address, license and report rows to
 * onClick, where only the license row reacts, with a snackbar. Errors leave the views unchanged.
 */
package com.miravia.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.UIUtils;

public class BusinessInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key under which the one-argument newInstance stores the store id.
     */
    private static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.relative_address)
    RelativeLayout relativeAddress;
    @BindView(R.id.text_address)
    AppCompatTextView textAddress;
    @BindView(R.id.relative_tel)
    RelativeLayout relativeTel;
    @BindView(R.id.text_tel)
    AppCompatTextView textTel;
    @BindView(R.id.text_date)
    AppCompatTextView textDate;
    @BindView(R.id.relative_license)
    RelativeLayout relativeLicense;
    @BindView(R.id.relative_report)
    RelativeLayout relativeReport;


    private HttpSubscriber<UserInfo> userSubscriber;
    private String storeId;


    /**
     * Creates the fragment without an arguments bundle, unlike the overload below.
     */
    public static BusinessInfoFragment newInstance() {
        BusinessInfoFragment businessInfoFragment = new BusinessInfoFragment();
        return businessInfoFragment;
    }

    public static BusinessInfoFragment newInstance(String storeId) {
        BusinessInfoFragment businessInfoFragment = new BusinessInfoFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATA, storeId);
        businessInfoFragment.setArguments(args);
        return businessInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle without the key yields an empty storeId.
        storeId = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        relativeAddress.setOnClickListener(this);
        relativeLicense.setOnClickListener(this);
        relativeReport.setOnClickListener(this);
    }

    private void setupSubscriber(){
        // Must be created before getBusinessInfo, which passes this field to the request;
        // onActivityCreated keeps that order.
        userSubscriber =  new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The address is set to an empty string rather than taken from userInfo.
                textAddress.setText("");
                textTel.setText(userInfo.getTelephone());
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupSubscriber();
        getBusinessInfo();
    }

    private void getBusinessInfo(){
        // The store id is sent as the id for the user-info request.
        HttpManager.getInstance().getUserInfo(userSubscriber,storeId);
    }

    @Override
    public void setupPageinfo(String title) {
        super.setupPageinfo(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // The address and report rows are registered but fall to the default branch and do
        // nothing; the tel row has no listener.
        switch (view.getId()){
            case R.id.relative_license:
                UIUtils.showSnackbar(getActivity(),relativeLicense,"暂无");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onActivityCreated created the
        // subscriber.
        if(userSubscriber != null){
            userSubscriber.unSubscribe();
        }
    }
}
