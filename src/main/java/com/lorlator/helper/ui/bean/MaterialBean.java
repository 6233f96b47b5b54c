/*
 * Response model for a list of collection entries, where data wraps aaData and each element of
 * aaData holds one field per category bean. The fish, insect, fossil, arts, furniture, umbrella,
 * face and disc beans extend MaterialType, so each of them carries a type marker and a mine flag.
 * Every getter returns the stored reference, so a change made through a getter's result shows up
 * in the bean itself.
 */
package com.lorlator.helper.ui.bean;

import com.lorlator.helper.ui.bean.material.ArtsBean;
import com.lorlator.helper.ui.bean.material.DiscBean;
import com.lorlator.helper.ui.bean.material.FaceBean;
import com.lorlator.helper.ui.bean.material.FishBean;
import com.lorlator.helper.ui.bean.material.FossilBean;
import com.lorlator.helper.ui.bean.material.FurnitureBean;
import com.lorlator.helper.ui.bean.material.InsectBean;
import com.lorlator.helper.ui.bean.material.SeaFoodBean;
import com.lorlator.helper.ui.bean.material.UmbrellaBean;
import java.util.List;

public class MaterialBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null when the payload leaves it out, so check it before iterating; getAaData
         * returns this same list object.
         */
        public List<AaDataBean> aaData;

        public List<AaDataBean> getAaData() {
            return aaData;
        }

        /**
         * One row of the list, with nine reference fields. Any of them can be null, so a reader
         * has to check which category a row carries before using it.
         */
        public static class AaDataBean {

            public FishBean fish;
            public InsectBean insect;
            public SeaFoodBean seaFood;
            public FossilBean fossil;
            public ArtsBean arts;
            public FurnitureBean furniture;
            public UmbrellaBean umbrella;
            public FaceBean face;
            public DiscBean disc;

            public FishBean getFish() {
                return fish;
            }

            public InsectBean getInsect() {
                return insect;
            }

            public SeaFoodBean getSeaFood() {
                return seaFood;
            }

            public FossilBean getFossil() {
                return fossil;
            }

            public ArtsBean getArts() {
                return arts;
            }

            public FurnitureBean getFurniture() {
                return furniture;
            }

            public UmbrellaBean getUmbrella() {
                return umbrella;
            }

            public FaceBean getFace() {
                return face;
            }

            public DiscBean getDisc() {
                return disc;
            }
        }
    }
}
