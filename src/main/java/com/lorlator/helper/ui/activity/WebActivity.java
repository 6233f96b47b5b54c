/*
 * Shows a title and a WebView. The page comes from the url extra, or, when that is absent, from
 * the content extra read as HTML. actionStart supplies only title and content, so screens started
 * through it always use content mode.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;

/**
 * 标题 + WebView：content 为文章 HTML；子类 UserAgreementActivity 传 url
 */
public class WebActivity extends BaseActivity {

    public static void actionStart(Context context, String title, String content) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        // Only a null url selects content mode; an empty string would still go to loadUrl.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // With a null base URL the page loads as about:blank, and the content is read as UTF-8
            // HTML.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        }
    }
}
