/*
 * Serializable option pair that holds a string id and a name, with no fields beyond these two.
 */
package com.lorlator.helper.ui.bean.screen.content;

import java.io.Serializable;

public class ShadowBean implements Serializable {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
