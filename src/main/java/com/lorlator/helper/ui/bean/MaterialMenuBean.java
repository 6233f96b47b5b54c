/*
 * Response model for a collection menu. data holds an overall ownTotalNum and a goods list, and
 * each goods entry pairs an id and handbookName with its own ownNum and totalNum counts.
 */
package com.lorlator.helper.ui.bean;

import java.util.List;

public class MaterialMenuBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int ownTotalNum;
        public List<GoodsBean> goods;

        public int getOwnTotalNum() {
            return ownTotalNum;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            public String id;
            public String handbookName;
            /**
             * ownNum and totalNum are plain ints, so an absent value reads as 0, and any ratio
             * ownNum/totalNum has to guard against a totalNum of 0.
             */
            public int ownNum;
            public int totalNum;

            public String getId() {
                return id;
            }

            public String getHandbookName() {
                return handbookName;
            }

            public int getOwnNum() {
                return ownNum;
            }

            public int getTotalNum() {
                return totalNum;
            }
        }
    }
}
