/*
 * setup fills the field from the stored "wx_code" value. The action button trims the text, writes
 * it back and closes the screen. The back arrow closes without saving, and the clear icon only
 * empties the field.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.utils.FileUtils;

/**
 * Edits the user's WeChat id. The backend has no call that saves it, so the id is kept in the
 * local "wx_code" setting, and the screen closes. ("weixin_id" holds the WeChat sign-in id, which
 * FileUtils.saveUserInfo rewrites from the server on every load.)
 */
public class WXCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.edit_wx_code)
    AppCompatEditText editWxCode;
    @BindView(R.id.image_clear)
    AppCompatImageView imageClear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_wx_code);
        // Must run after setContentView because it looks the views up in the inflated layout.
        // Before this call the @BindView fields are null, and the next line would throw.
        ButterKnife.bind(this);
        editWxCode.setText(FileUtils.getInstance(this).getPropertyValue("wx_code"));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        // BaseActivity.onCreate calls setupListener after setup, so the bound views already exist
        // here.
        imageBack.setOnClickListener(this);
        imageClear.setOnClickListener(this);
        textAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_clear:
                // Only the field is emptied. The stored value stays until the action button saves.
                editWxCode.setText("");
                break;
            case R.id.text_action:
                // trim drops leading and trailing spaces, so " abc " is saved as "abc". An empty
                // field saves an empty string.
                FileUtils.getInstance(this).setProperties("wx_code", editWxCode.getEditableText().toString().trim());
                finish();
                break;
            default:
                break;
        }
    }
}
