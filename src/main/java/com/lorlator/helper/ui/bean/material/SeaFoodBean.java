/*
 * Holds one catalogue entry: a numeric id and price, a name and picture, shadow and speed text,
 * English and Japanese translated names, an hours description and two month lists. It extends
 * MaterialType and implements Serializable, so the whole object can be written out by Java
 * serialization. That works only if every list assigned to it is itself serializable.
 */
package com.lorlator.helper.ui.bean.material;

import com.lorlator.helper.ui.bean.MaterialType;

import java.io.Serializable;
import java.util.List;

public class SeaFoodBean extends MaterialType implements Serializable {

    public int id;
    public String name;
    public String pic;
    /**
     * The price is a whole number in an int, so fractional values cannot be stored.
     */
    public int price;
    public String fishShadow;
    public String speed;
    public String transNameEng;
    public String transNameJap;
    /**
     * Free text for hours, kept as given with no parsing.
     */
    public String hoursDesc;
    /**
     * Months are strings, not numbers; monthN and monthS are separate lists, and either may be
     * null or empty.
     */
    public List<String> monthN;
    public List<String> monthS;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getFishShadow() {
        return fishShadow;
    }

    public void setFishShadow(String fishShadow) {
        this.fishShadow = fishShadow;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTransNameEng() {
        return transNameEng;
    }

    public void setTransNameEng(String transNameEng) {
        this.transNameEng = transNameEng;
    }

    public String getTransNameJap() {
        return transNameJap;
    }

    public void setTransNameJap(String transNameJap) {
        this.transNameJap = transNameJap;
    }

    public String getHoursDesc() {
        return hoursDesc;
    }

    public void setHoursDesc(String hoursDesc) {
        this.hoursDesc = hoursDesc;
    }

    public List<String> getMonthN() {
        return monthN;
    }

    public void setMonthN(List<String> monthN) {
        this.monthN = monthN;
    }

    public List<String> getMonthS() {
        return monthS;
    }

    public void setMonthS(List<String> monthS) {
        this.monthS = monthS;
    }
}
