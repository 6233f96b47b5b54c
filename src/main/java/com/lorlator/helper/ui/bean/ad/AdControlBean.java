/*
 * Response model whose data holds a single show flag. A missing data object gives callers null,
 * and a missing flag reads as false.
 */
package com.lorlator.helper.ui.bean.ad;

import com.lorlator.helper.ui.bean.DefaultBean;

public class AdControlBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public boolean show;

        public boolean isShow() {
            return show;
        }
    }
}
