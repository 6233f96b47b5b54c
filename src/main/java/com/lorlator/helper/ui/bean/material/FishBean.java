/*
 * Catalogue entry model extending MaterialType. It holds an id, a name, a pic and an int price,
 * plus where and when the fish appears, its shadow, its English and Japanese names, and two month
 * lists.
 */
package com.lorlator.helper.ui.bean.material;

import com.lorlator.helper.ui.bean.MaterialType;
import java.io.Serializable;
import java.util.List;

public class FishBean extends MaterialType implements Serializable {

    public int id;
    public String name;
    public String pic;
    public int price;
    /**
     * The hours stay a display string; nothing here parses them.
     */
    public String hoursDesc;
    public String site;
    public String fishShadow;
    public String transNameEng;
    public String transNameJap;
    /**
     * monthN and monthS are separate lists of month strings, and either one may be null.
     */
    public List<String> monthN;
    public List<String> monthS;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getPrice() {
        return price;
    }

    public String getHoursDesc() {
        return hoursDesc;
    }

    public String getSite() {
        return site;
    }

    public String getFishShadow() {
        return fishShadow;
    }

    public String getTransNameEng() {
        return transNameEng;
    }

    public String getTransNameJap() {
        return transNameJap;
    }

    public List<String> getMonthN() {
        return monthN;
    }

    public List<String> getMonthS() {
        return monthS;
    }
}
