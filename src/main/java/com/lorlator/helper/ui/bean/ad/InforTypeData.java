/*
 * Holds one info type, starting as ad; setting an unknown string makes it null.
 */
package com.lorlator.helper.ui.bean.ad;

public class InforTypeData {
    public InforType.INFOR_TYPE inforType = InforType.INFOR_TYPE.ad;

    public InforType.INFOR_TYPE getInforType() {
        return inforType;
    }

    public void setInforType(String type) {
        inforType = InforType.fromString(type);
    }


}
