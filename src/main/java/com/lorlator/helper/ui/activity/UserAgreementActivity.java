/*
 * Reuses WebActivity's screen but starts it with a url extra, so the page loads from that url
 * instead of from HTML content.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 用户协议 / 隐私政策：标题 + WebView 打开 url
 */
public class UserAgreementActivity extends WebActivity {

    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
