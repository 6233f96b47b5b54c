/*
 * Serializable option built in code through its constructors: an id and a name, plus an optional
 * tag that the three-argument constructor sets.
 */
package com.lorlator.helper.ui.bean.screen.content;

import java.io.Serializable;

public class ModelBean implements Serializable {

    public String id;
    public String name;
    /**
     * Stays null when the two-argument constructor is used, and has no getter.
     */
    public String tag;

    public ModelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ModelBean(String id, String name, String tag) {
        this(id, name);
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
