/*
 * A response with the common fields plus a list of strings as data.
 */
package com.lorlator.helper.ui.bean;

import java.util.List;

public class DefaultListBean extends DefaultBean {

    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
