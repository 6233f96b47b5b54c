/*
 * Catalogue entry model extending MaterialType, with an int id, a name, a pic and a single tag
 * string, the same fields as UmbrellaBean.
 */
package com.lorlator.helper.ui.bean.material;

import com.lorlator.helper.ui.bean.MaterialType;
import java.io.Serializable;

public class FaceBean extends MaterialType implements Serializable {

    public int id;
    public String name;
    public String tag;
    public String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getPic() {
        return pic;
    }
}
