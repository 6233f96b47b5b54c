/*
 * Carries the filter choices for one screen: myHave and month as plain string lists, plus
 * geography, shadow and site as lists of option beans. It has the same fields as SeafoodScreenBean
 * except that site replaces speed, and it is Serializable, so each assigned list must be
 * serializable too.
 */
package com.lorlator.helper.ui.bean.screen;

import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.screen.content.GeographyBean;
import com.lorlator.helper.ui.bean.screen.content.ShadowBean;
import com.lorlator.helper.ui.bean.screen.content.SiteBean;

import java.io.Serializable;
import java.util.List;

public class FishScreenBean extends MaterialType implements Serializable {

    public List<String> myHave;
    public List<GeographyBean> geography;
    public List<ShadowBean> shadow;
    /**
     * The site options are the one list this class has that SeafoodScreenBean does not.
     */
    public List<SiteBean> site;
    /**
     * Months are strings, so matching them against other values compares text, not numbers.
     */
    public List<String> month;

    public List<String> getMyHave() {
        return myHave;
    }

    public void setMyHave(List<String> myHave) {
        this.myHave = myHave;
    }

    public List<GeographyBean> getGeography() {
        return geography;
    }

    public void setGeography(List<GeographyBean> geography) {
        this.geography = geography;
    }

    public List<ShadowBean> getShadow() {
        return shadow;
    }

    public void setShadow(List<ShadowBean> shadow) {
        this.shadow = shadow;
    }

    public List<SiteBean> getSite() {
        return site;
    }

    public void setSite(List<SiteBean> site) {
        this.site = site;
    }

    public List<String> getMonth() {
        return month;
    }

    public void setMonth(List<String> month) {
        this.month = month;
    }
}
