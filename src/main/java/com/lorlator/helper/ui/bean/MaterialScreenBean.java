/*
 * Response model for filter options. data groups one screen bean per category (fish, insect,
 * seafood, furniture, umbrella and face), and each getter returns the stored reference.
 */
package com.lorlator.helper.ui.bean;

import com.lorlator.helper.ui.bean.screen.FaceScreenBean;
import com.lorlator.helper.ui.bean.screen.FishScreenBean;
import com.lorlator.helper.ui.bean.screen.FurnitureScreenBean;
import com.lorlator.helper.ui.bean.screen.InsectScreenBean;
import com.lorlator.helper.ui.bean.screen.SeafoodScreenBean;
import com.lorlator.helper.ui.bean.screen.UmbrellaScreenBean;

public class MaterialScreenBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds six category option sets, each of which is null when not set. The field is spelled
     * seafood here but seaFood in MaterialBean, so the two names are not interchangeable.
     */
    public static class DataBean {

        public FishScreenBean fish;
        public InsectScreenBean insect;
        public SeafoodScreenBean seafood;
        public FurnitureScreenBean furniture;
        public UmbrellaScreenBean umbrella;
        public FaceScreenBean face;

        public FishScreenBean getFish() {
            return fish;
        }

        public InsectScreenBean getInsect() {
            return insect;
        }

        public SeafoodScreenBean getSeafood() {
            return seafood;
        }

        public FurnitureScreenBean getFurniture() {
            return furniture;
        }

        public UmbrellaScreenBean getUmbrella() {
            return umbrella;
        }

        public FaceScreenBean getFace() {
            return face;
        }
    }
}
