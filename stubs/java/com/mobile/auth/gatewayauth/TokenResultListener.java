/*
 * Stand-in for the one-key sign-in SDK's TokenResultListener: each result arrives as a TokenRet
 * JSON string.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener
{
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
