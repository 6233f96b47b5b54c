/*
 * Response model whose data holds one fileUrl string; both data and fileUrl stay null when unset.
 */
package com.lorlator.helper.ui.bean;

public class UploadFileBean extends DefaultBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
