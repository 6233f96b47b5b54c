/*
 * Response model whose data is a list of entries, each with a short title, titleShort, and its
 * context text. The getter returns the stored list.
 */
package com.lorlator.helper.ui.bean;

import java.util.List;

public class NewStrategyBean extends DefaultBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String titleShort;
        public String context;

        public String getTitleShort() {
            return titleShort;
        }

        public String getContext() {
            return context;
        }
    }
}
