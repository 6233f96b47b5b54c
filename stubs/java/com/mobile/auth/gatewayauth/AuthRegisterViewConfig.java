/*
 * Stand-in for the one-key sign-in SDK's AuthRegisterViewConfig: a view the auth page shows, and
 * what a tap on it calls.
 */
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig
{
    public View view;
    public int rootViewId;
    public CustomInterface customInterface;

    public static class Builder
    {
        public AuthRegisterViewConfig c = new AuthRegisterViewConfig();

        public Builder setView(View v) { c.view = v; return this; }

        public Builder setRootViewId(int v) { c.rootViewId = v; return this; }

        public Builder setCustomInterface(CustomInterface v) { c.customInterface = v; return this; }

        public AuthRegisterViewConfig build()
        {
            return c;
        }
    }
}
