/*
 * Holds a user's profile as read from a response: a numeric userId and eleven string fields such
 * as nickname, head portrait and signature. Only getters are defined, so values arrive through the
 * public fields.
 */
package com.lorlator.helper.ui.bean;

public class InfoBean {

    /**
     * userId is the only int field. All other fields are strings, so friendNum is kept as text
     * rather than as a number type.
     */
    public int userId;
    public String nickName;
    public String headPortrait;
    public String userCode;
    public String friendNum;
    public String islandTime;
    public String shimana;
    public String specialFruit;
    public String signature;
    public String sex;
    public String hemisphere;
    public String region;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public String getIslandTime() {
        return islandTime;
    }

    public String getShimana() {
        return shimana;
    }

    public String getSpecialFruit() {
        return specialFruit;
    }

    public String getSignature() {
        return signature;
    }

    public String getSex() {
        return sex;
    }

    public String getHemisphere() {
        return hemisphere;
    }

    public String getRegion() {
        return region;
    }
}
