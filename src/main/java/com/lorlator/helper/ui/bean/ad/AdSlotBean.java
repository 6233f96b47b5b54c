/*
 * Response model for an ad slot, where data lists ads and each ad has an image URL, a click URL,
 * an int interactionType and a list of tracking entries. Each TrackBean pairs an int type and a
 * method string with content and a list of URLs, so one tracking entry can point at several
 * addresses.
 */
package com.lorlator.helper.ui.bean.ad;

import com.lorlator.helper.ui.bean.DefaultBean;
import java.util.List;

public class AdSlotBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<AdsBean> ads;

        public List<AdsBean> getAds() {
            return ads;
        }

        public static class AdsBean {

            public String imgUrl;
            public String clickUrl;
            public int interactionType;
            /**
             * May be null or empty; an ad without tracking entries still has its image and click
             * URLs.
             */
            public List<TrackBean> trackUrls;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public int getInteractionType() {
                return interactionType;
            }

            public List<TrackBean> getTrackUrls() {
                return trackUrls;
            }

            public static class TrackBean {

                /**
                 * An int, so an absent value reads as 0; this class defines no meaning for the
                 * individual values.
                 */
                public int type;
                public String method;
                public String content;
                public List<String> urls;

                public int getType() {
                    return type;
                }

                public String getMethod() {
                    return method;
                }

                public String getContent() {
                    return content;
                }

                public List<String> getUrls() {
                    return urls;
                }
            }
        }
    }
}
