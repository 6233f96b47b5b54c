/*
 * Response model for a villager menu summary: a list of icon strings plus checkNum and totalNum
 * counts, both of which read as 0 when absent.
 */
package com.lorlator.helper.ui.bean;

import java.util.List;

public class VillagerMenuBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<String> icons;
        public int checkNum;
        public int totalNum;

        public List<String> getIcons() {
            return icons;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
