/*
 * Carries the filter choices for one screen: myHave and month as plain string lists, and
 * geography, shadow and speed as lists of option beans. It matches FishScreenBean except that
 * speed stands where site does there. Being Serializable, it serializes only if every assigned
 * list does.
 */
package com.lorlator.helper.ui.bean.screen;

import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.screen.content.GeographyBean;
import com.lorlator.helper.ui.bean.screen.content.ShadowBean;
import com.lorlator.helper.ui.bean.screen.content.SpeedBean;

import java.io.Serializable;
import java.util.List;

public class SeafoodScreenBean extends MaterialType implements Serializable {


    public List<String> myHave;
    public List<GeographyBean> geography;
    public List<ShadowBean> shadow;
    /**
     * The speed options are the one list this class has that FishScreenBean does not.
     */
    public List<SpeedBean> speed;
    /**
     * Months are kept as text; null when none were set.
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

    public List<SpeedBean> getSpeed() {
        return speed;
    }

    public void setSpeed(List<SpeedBean> speed) {
        this.speed = speed;
    }

    public List<String> getMonth() {
        return month;
    }

    public void setMonth(List<String> month) {
        this.month = month;
    }
}
