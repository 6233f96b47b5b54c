/*
 * Catalogue entry model extending MaterialType, with an int id, a name, two tag strings (firstTag
 * and secondTag) and a list of pics instead of a single picture.
 */
package com.lorlator.helper.ui.bean.material;

import com.lorlator.helper.ui.bean.MaterialType;
import java.io.Serializable;
import java.util.List;

public class FurnitureBean extends MaterialType implements Serializable {

    public int id;
    public String name;
    public String firstTag;
    public String secondTag;
    public List<String> pics;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstTag() {
        return firstTag;
    }

    public String getSecondTag() {
        return secondTag;
    }

    public List<String> getPics() {
        return pics;
    }
}
