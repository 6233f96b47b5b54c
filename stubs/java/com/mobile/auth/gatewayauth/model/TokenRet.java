/*
 * Stand-in for the one-key sign-in SDK's TokenRet: code, message and token of one result.
 */
package com.mobile.auth.gatewayauth.model;

public class TokenRet
{
    public String code;
    public String msg;
    public String token;

    public String getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getToken()
    {
        return token;
    }
}
