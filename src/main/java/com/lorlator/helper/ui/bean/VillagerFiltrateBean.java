/*
 * Response model for villager filter options. data lists the sex, race and personality choices as
 * id/name beans and the months as plain strings.
 */
package com.lorlator.helper.ui.bean;

import com.lorlator.helper.ui.bean.screen.content.PersonalityBean;
import com.lorlator.helper.ui.bean.screen.content.RaceBean;
import com.lorlator.helper.ui.bean.screen.content.SexBean;
import java.io.Serializable;
import java.util.List;

public class VillagerFiltrateBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Extends MaterialType, so the option set also carries type and mine. Its element beans
     * implement Serializable as well.
     */
    public static class DataBean extends MaterialType implements Serializable {

        public List<SexBean> sex;
        /**
         * Months come as strings rather than beans, so they have no separate id.
         */
        public List<String> month;
        public List<RaceBean> race;
        public List<PersonalityBean> personality;

        public List<SexBean> getSex() {
            return sex;
        }

        public List<String> getMonth() {
            return month;
        }

        public List<RaceBean> getRace() {
            return race;
        }

        public List<PersonalityBean> getPersonality() {
            return personality;
        }
    }
}
