package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the one-key sign-in SDK's CustomInterface: a tap on a registered view.
 */
public interface CustomInterface
{
    void onClick(Context context);
}
