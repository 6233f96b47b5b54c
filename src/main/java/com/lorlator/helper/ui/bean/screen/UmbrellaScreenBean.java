/*
 * Has the same two lists as FaceScreenBean, the myHave strings and the FirstTagBean tags; as a
 * Serializable MaterialType subclass, it serializes only when both assigned lists are
 * serializable.
 */
package com.lorlator.helper.ui.bean.screen;

import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.screen.content.FirstTagBean;

import java.io.Serializable;
import java.util.List;

public class UmbrellaScreenBean extends MaterialType implements Serializable {


    public List<String> myHave;
    public List<FirstTagBean> firstTag;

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
