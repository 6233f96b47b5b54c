/*
 * Stand-in for the one-key sign-in SDK's CustomInterface: a tap on a registered view.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface
{
    void onClick(Context context);
}
