/*
 * Response model whose data lists entries made of an int id and a title. An absent id reads as 0.
 */
package com.lorlator.helper.ui.bean;

import java.util.List;

public class StrategyBean extends DefaultBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
