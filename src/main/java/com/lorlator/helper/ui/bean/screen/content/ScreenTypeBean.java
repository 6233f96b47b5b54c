/*
 * Base bean carrying a screen type string, which defaults to CONTENT1, and an integer position
 * that subclasses such as ModelListBean inherit.
 */
package com.lorlator.helper.ui.bean.screen.content;

public class ScreenTypeBean {
    /**
     * Starts as "content"; setScreenType can change it to CONTENT2 or any other string.
     */
    public String screenType = CONTENT1;
    public int pos;
    public static final String CONTENT1 = "content";
    public static final String CONTENT2 = "choose";

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
