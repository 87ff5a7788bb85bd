package com.miravia.travel.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoBean {
    private List<LocalMedia> selectList;

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }
}
