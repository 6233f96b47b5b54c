/*
 * Adds no fields of its own; it is DefaultBean under its own type name.
 */
package com.lorlator.helper.ui.bean;

public class UpdateInfoBean extends DefaultBean {

}
