/*
 * Mutable holder for one content string. Unlike the response beans, it does not extend
 * DefaultBean.
 */
package com.lorlator.helper.ui.bean;

public class SearchBean {

    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
