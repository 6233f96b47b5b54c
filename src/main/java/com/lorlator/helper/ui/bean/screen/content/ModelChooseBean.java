/*
 * Dropdown row model that holds a title and the list of string choices it offers. The list is
 * stored as passed, so later changes to it show through.
 */
package com.lorlator.helper.ui.bean.screen.content;

import java.util.List;

/**
 * 下拉选择一行（月份），screenType 由调用方设为 "choose"
 */
public class ModelChooseBean extends ScreenTypeBean {

    public String title;
    public List<String> data;

    public ModelChooseBean(String title, List<String> data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getData() {
        return data;
    }
}
