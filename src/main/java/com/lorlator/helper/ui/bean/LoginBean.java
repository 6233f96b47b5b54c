/*
 * Response type that adds one InfoBean payload, held in data, to DefaultBean.
 */
package com.lorlator.helper.ui.bean;

public class LoginBean extends DefaultBean {

    public InfoBean data;

    public InfoBean getData() {
        return data;
    }
}
