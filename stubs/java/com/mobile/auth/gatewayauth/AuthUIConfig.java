/*
 * Stand-in for the one-key sign-in SDK's AuthUIConfig, written from its one caller
 * (FullPortConfig). The plain auth page uses the login button's settings; the other settings
 * (art by name, colours, animations, privacy texts) are taken and not drawn.
 */
package com.mobile.auth.gatewayauth;

public class AuthUIConfig
{
    public String logBtnText = "一键登录";
    public int logBtnTextSize = 16, logBtnHeight = 50, logBtnMargin = 30;

    public static class Builder
    {
        public AuthUIConfig c = new AuthUIConfig();


        public Builder setLogBtnText(String v) { c.logBtnText = v; return this; }

        public Builder setLogBtnTextSize(int v) { c.logBtnTextSize = v; return this; }

        public Builder setLogBtnHeight(int v) { c.logBtnHeight = v; return this; }

        public Builder setLogBtnMarginLeftAndRight(int v) { c.logBtnMargin = v; return this; }

        /**
         * Each setter from here down to setScreenOrientation returns the builder without storing
         * its arguments, while the SDK's own builder keeps each of these settings for the auth
         * page it draws.
         */
        public Builder setAppPrivacyOne(String name, String url) { return this; }

        public Builder setAppPrivacyColor(int base, int color) { return this; }

        public Builder setSwitchAccHidden(boolean v) { return this; }

        public Builder setLogBtnToastHidden(boolean v) { return this; }

        public Builder setStatusBarColor(int v) { return this; }

        public Builder setStatusBarUIFlag(int v) { return this; }

        public Builder setLogBtnBackgroundPath(String v) { return this; }

        public Builder setNavReturnImgPath(String v) { return this; }

        public Builder setWebNavColor(int v) { return this; }

        public Builder setWebNavTextColor(int v) { return this; }

        public Builder setWebNavReturnImgPath(String v) { return this; }

        public Builder setWebNavTextSize(int v) { return this; }

        public Builder setNavColor(int v) { return this; }

        public Builder setNavText(String v) { return this; }

        public Builder setLightColor(boolean v) { return this; }

        public Builder setAuthPageActIn(String in, String out) { return this; }

        public Builder setAuthPageActOut(String in, String out) { return this; }

        public Builder setVendorPrivacyPrefix(String v) { return this; }

        public Builder setVendorPrivacySuffix(String v) { return this; }

        public Builder setPageBackgroundPath(String v) { return this; }

        public Builder setLogoImgPath(String v) { return this; }

        public Builder setScreenOrientation(int v) { return this; }

        public AuthUIConfig create()
        {
            return c;
        }
    }
}
