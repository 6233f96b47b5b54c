/*
 * Response model whose data lists title and context entries, shaped like NewStrategyBean's entries
 * but with a full title field.
 */
package com.lorlator.helper.ui.bean;

import java.util.List;

public class StrategyDetailListBean extends DefaultBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String title;
        public String context;

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }
    }
}
