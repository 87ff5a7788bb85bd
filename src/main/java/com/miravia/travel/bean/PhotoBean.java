package com.miravia.travel.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PhotoBean {
    private List<LocalMedia> selectList;

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        // its own copy: the adapter and the screen each remove a deleted photo from their own list
        this.selectList = selectList == null ? null : new ArrayList<>(selectList);
    }
}
