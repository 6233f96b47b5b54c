/*
 * Copies a user's profile from an InfoBean into the "string" preferences file, one key per field,
 * where LoginUtils.isLogin and the SharepreferenceUtils readers find it later.
 */
package com.lorlator.helper.utils;

import android.content.Context;

import com.lorlator.helper.ui.bean.InfoBean;

/**
 * 用户信息
 */

public class SaveInfoUtil {

    /**
     * 用户信息
     *
     * @param context
     * @param infoBean
     */
    public static void saveInfo(Context context, InfoBean infoBean) {

        // userId is saved as an int so getInt can read it and isLogin can test it. Every other
        // field goes through putInfo, so their getters return strings.
        SharepreferenceUtils.putInt(context, "userId", infoBean.getUserId());
        // Each put opens the file and commits on its own, so saving a profile performs twelve
        // separate synchronous writes.
        SharepreferenceUtils.putInfo(context, "userName", infoBean.getNickName());
        SharepreferenceUtils.putInfo(context, "headImage", infoBean.getHeadPortrait());
        SharepreferenceUtils.putInfo(context, "phone", infoBean.getUserCode());
        SharepreferenceUtils.putInfo(context, "friendNum", infoBean.getFriendNum());
        SharepreferenceUtils.putInfo(context, "islandTime", infoBean.getIslandTime());
        SharepreferenceUtils.putInfo(context, "islandName", infoBean.getShimana());
        SharepreferenceUtils.putInfo(context, "specialFruit", infoBean.getSpecialFruit());
        SharepreferenceUtils.putInfo(context, "signature", infoBean.getSignature());
        SharepreferenceUtils.putInfo(context, "sex", infoBean.getSex());
        SharepreferenceUtils.putInfo(context, "earth", infoBean.getHemisphere());
        SharepreferenceUtils.putInfo(context, "place", infoBean.getRegion());

    }
}
