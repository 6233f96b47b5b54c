/*
 * Pairs a title string with an int image value, both set once in the constructor.
 */
package com.lorlator.helper.ui.bean;

public class ImageTitleBean {

    public String title;
    public int img;

    public ImageTitleBean(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
