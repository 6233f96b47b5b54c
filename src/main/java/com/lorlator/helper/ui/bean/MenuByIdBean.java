/*
 * Holds a three-level reply: a code and message over a list of DataBean groups, each with a
 * small_name and small_id and its own FourLevelBean entries carrying fine_name, rubbish_type and
 * id. Fields are public and also have getters and setters, so both access styles read and write
 * the same state, and no method checks or defaults anything.
 */
package com.lorlator.helper.ui.bean;

import java.util.List;

public class MenuByIdBean {

    public int code;
    public String message;
    /**
     * May be null or empty; nothing here supplies a default list.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of the reply, naming a group and holding the entries beneath it.
     */
    public static class DataBean {

        public String small_name;
        public String small_id;
        /**
         * The entries of this group; null when none were set.
         */
        public List<FourLevelBean> fourLevel;

        public String getSmall_name() {
            return small_name;
        }

        public void setSmall_name(String small_name) {
            this.small_name = small_name;
        }

        public String getSmall_id() {
            return small_id;
        }

        public void setSmall_id(String small_id) {
            this.small_id = small_id;
        }

        public List<FourLevelBean> getFourLevel() {
            return fourLevel;
        }

        public void setFourLevel(List<FourLevelBean> fourLevel) {
            this.fourLevel = fourLevel;
        }

        /**
         * One leaf entry; every value, id included, is kept as a string.
         */
        public static class FourLevelBean {

            public String fine_name;
            public String rubbish_type;
            public String id;

            public String getFine_name() {
                return fine_name;
            }

            public void setFine_name(String fine_name) {
                this.fine_name = fine_name;
            }

            public String getRubbish_type() {
                return rubbish_type;
            }

            public void setRubbish_type(String rubbish_type) {
                this.rubbish_type = rubbish_type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
