/*
 * Same shape as LoginBean: DefaultBean plus one InfoBean held in data.
 */
package com.lorlator.helper.ui.bean;

public class UserDetailBean extends DefaultBean {

    public InfoBean data;

    public InfoBean getData() {
        return data;
    }
}
