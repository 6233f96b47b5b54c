/*
 * Declares nothing of its own; all of its fields come from DefaultBean.
 */
package com.lorlator.helper.ui.bean;

public class YjBean extends DefaultBean {

}
