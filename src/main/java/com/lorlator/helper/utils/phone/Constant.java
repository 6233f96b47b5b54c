/*
 * Lists the auth page layout styles; only FULL_PORT is handled by BaseUIConfig.init.
 */
package com.lorlator.helper.utils.phone;

public class Constant {
    /**
     * 授权页面的样式
     */
    public enum UI_TYPE {
        FULL_PORT,
        FULL_LAND,
        DIALOG_PORT,
        DIALOG_LAND,
        DIALOG_BOTTOM,
        CUSTOM_VIEW,
        CUSTOM_XML
    }
}
