/*
 * Builds two page addresses once, when the class loads, and appends MyApp's app name and company
 * name as query parameters.
 */
package com.lorlator.helper.utils;

import com.lorlator.helper.app.MyApp;

public class Config {

    /**
     * Computed when Config is first initialised, so later changes to the names are not reflected.
     */
    public static final String yinsi_agree = "http://assistant.example/privacy.html?appName="+MyApp.getAppName()+"&company="+MyApp.getCompanyName();

    public static final String yonghu_agree = "http://assistant.example/user.html?appName="+MyApp.getAppName()+"&company="+MyApp.getCompanyName();

}
