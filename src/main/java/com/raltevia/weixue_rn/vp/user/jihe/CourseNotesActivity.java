/*
 * Shows a course note that arrives as HTML text. show puts the text in the intent,
 * getParamsFromBundle reads it back, and init renders it in the web view. The progress bar stays
 * visible until the page finishes loading. The web view is destroyed when the screen is destroyed.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

/**
 * 课程笔记：笔记是 HTML 文本，在页内显示
 */
public class CourseNotesActivity extends WxActivtiy {
    @BindView(R.id.forum_context)
    ScrollWebView webView;
    @BindView(R.id.view_webview_progress)
    ProgressBar progressBar;

    private String content;

    public static void show(Context context, String content) {
        Intent intent = new Intent(context, CourseNotesActivity.class);
        // The extra key must match the one getParamsFromBundle reads with getParamsString.
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        content = getParamsString("content");
    }

    @Override
    protected void init() {
        super.init();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // The note is rendered straight from the string as UTF-8 HTML rather than fetched from a
        // URL; the onPageFinished override above hides the progress bar once rendering is done.
        webView.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_notes;
    }

    @Override
    public String setAppTitle() {
        return "课程笔记";
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen whose views were never bound, so destroy is only called
        // on a real view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
