/*
 * Catalogue entry model extending MaterialType, with a name, a descrition text, a method string
 * and two image fields, fakePic and mccoyPic, so one entry holds two pictures.
 */
package com.lorlator.helper.ui.bean.material;

import com.lorlator.helper.ui.bean.MaterialType;
import java.io.Serializable;

public class ArtsBean extends MaterialType implements Serializable {

    public String name;
    public String descrition;
    public String method;
    public String fakePic;
    public String mccoyPic;

    public String getName() {
        return name;
    }

    public String getDescrition() {
        return descrition;
    }

    public String getMethod() {
        return method;
    }

    public String getFakePic() {
        return fakePic;
    }

    public String getMccoyPic() {
        return mccoyPic;
    }
}
