/*
 * Carries filter options on two levels: a myHave string list, a flat list of first-level tags, and
 * second-level ModelBean options grouped by a string key. It is Serializable, so the assigned map
 * and lists must be serializable too.
 */
package com.lorlator.helper.ui.bean.screen;

import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.screen.content.FirstTagBean;
import com.lorlator.helper.ui.bean.screen.content.ModelBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FurnitureScreenBean extends MaterialType implements Serializable {

    public List<String> myHave;
    public List<FirstTagBean> firstTag;
    /**
     * Each key holds its own ModelBean list; Map.get returns null for a key with no entry, so
     * callers must allow for missing groups.
     */
    public Map<String, List<ModelBean>> secondTag;


    public Map<String, List<ModelBean>> getSecondTag() {
        return secondTag;
    }

    public void setSecondTag(Map<String, List<ModelBean>> secondTag) {
        this.secondTag = secondTag;
    }

    public List<String> getMyHave() {
        return myHave;
    }

    public void setMyHave(List<String> myHave) {
        this.myHave = myHave;
    }

    public List<FirstTagBean> getFirstTag() {
        return firstTag;
    }

    public void setFirstTag(List<FirstTagBean> firstTag) {
        this.firstTag = firstTag;
    }

}
