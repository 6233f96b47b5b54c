/*
 * Response model for a villager list, in which data wraps aaData and each row describes one
 * villager with an int id and string fields such as name, pic, birthday, race and personality. The
 * sex, race and personality strings share their names with the option lists in
 * VillagerFiltrateBean. Getters hand back the stored references without copying.
 */
package com.lorlator.helper.ui.bean;

import java.io.Serializable;
import java.util.List;

public class VillagerListBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<AaDataBean> aaData;

        public List<AaDataBean> getAaData() {
            return aaData;
        }

        /**
         * Every field is a String or an int, and MaterialType adds a String and a boolean, so a
         * row can be serialized on its own.
         */
        public static class AaDataBean extends MaterialType implements Serializable {

            /**
             * Because this is an int, an absent id reads as 0 and cannot be told apart from a real
             * 0.
             */
            public int id;
            public String name;
            public String pic;
            public String sex;
            public String foreignName;
            /**
             * Kept as a raw string; nothing here parses it into a date.
             */
            public String birthday;
            public String race;
            public String personality;
            public String petPhrase;
            public String motto;
            public String hobby;
            public String loveColor;
            public String style;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getSex() {
                return sex;
            }

            public String getForeignName() {
                return foreignName;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getRace() {
                return race;
            }

            public String getPersonality() {
                return personality;
            }

            public String getPetPhrase() {
                return petPhrase;
            }

            public String getMotto() {
                return motto;
            }

            public String getHobby() {
                return hobby;
            }

            public String getLoveColor() {
                return loveColor;
            }

            public String getStyle() {
                return style;
            }
        }
    }
}
