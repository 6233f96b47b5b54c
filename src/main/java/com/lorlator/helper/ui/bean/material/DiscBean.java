/*
 * Catalogue entry model extending MaterialType, with an int id, a name and one pic string; the id
 * reads as 0 when absent.
 */
package com.lorlator.helper.ui.bean.material;

import com.lorlator.helper.ui.bean.MaterialType;
import java.io.Serializable;

public class DiscBean extends MaterialType implements Serializable {

    public int id;
    public String name;
    public String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
