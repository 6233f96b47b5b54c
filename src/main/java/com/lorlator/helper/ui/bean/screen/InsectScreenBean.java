/*
 * Insect filter option set extending MaterialType. It holds lists of geography, weather and site
 * choices as id/name beans, and months as plain strings.
 */
package com.lorlator.helper.ui.bean.screen;

import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.screen.content.GeographyBean;
import com.lorlator.helper.ui.bean.screen.content.SiteBean;
import com.lorlator.helper.ui.bean.screen.content.WeatherBean;
import java.io.Serializable;
import java.util.List;

public class InsectScreenBean extends MaterialType implements Serializable {

    public List<GeographyBean> geography;
    public List<WeatherBean> weather;
    public List<SiteBean> site;
    /**
     * Months are plain strings, with no separate id the way the other choices have.
     */
    public List<String> month;

    public List<GeographyBean> getGeography() {
        return geography;
    }

    public List<WeatherBean> getWeather() {
        return weather;
    }

    public List<SiteBean> getSite() {
        return site;
    }

    public List<String> getMonth() {
        return month;
    }
}
