/*
 * Serializable base whose two mutable fields, type and mine, are inherited by the category and
 * filter beans, which themselves expose only getters.
 */
package com.lorlator.helper.ui.bean;

import java.io.Serializable;

/**
 * 图鉴、筛选与村民数据的基类：type 为类型标记，mine 为是否拥有
 */
public class MaterialType implements Serializable {

    public String type;
    public boolean mine;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }
}
