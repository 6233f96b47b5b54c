/*
 * Holds one titled list of ModelBean entries and an optional tag, and inherits a screen type and
 * position from ScreenTypeBean. Fields are public, and the constructors and accessors set or
 * return them directly, so the list reference is shared rather than copied.
 */
package com.lorlator.helper.ui.bean.screen.content;

import java.util.List;

public class ModelListBean extends ScreenTypeBean {

    public String title;
    public List<ModelBean> mList;
    public String tag;

    public ModelListBean() {
    }

    /**
     * Leaves tag null, while the inherited screenType still starts as CONTENT1.
     */
    public ModelListBean(String title, List<ModelBean> mList) {
        super();
        this.title = title;
        this.mList = mList;
    }

    public ModelListBean(String title, List<ModelBean> mList,String tag) {
        super();
        this.title = title;
        this.mList = mList;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ModelBean> getmList() {
        return mList;
    }

    public void setmList(List<ModelBean> mList) {
        this.mList = mList;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
