/*
 * Holds the common response fields, code, msg and httpStatus, that screens pass to
 * Utils.requestResult.
 */
package com.lorlator.helper.ui.bean;

public class DefaultBean {

    public String code;
    public String msg;
    public int httpStatus;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
