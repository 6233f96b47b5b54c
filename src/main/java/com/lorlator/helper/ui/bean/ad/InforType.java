/*
 * Turns an exact, case-sensitive type string into one of two enum values.
 */
package com.lorlator.helper.ui.bean.ad;

public class InforType {

    public static enum INFOR_TYPE {
        ad, information
    }

    public static INFOR_TYPE fromString(String type) {
        if ("ad".equals(type)) return INFOR_TYPE.ad;
        if ("information".equals(type)) return INFOR_TYPE.information;
        // Any other string, including null or "AD", yields null.
        return null;
    }
}
