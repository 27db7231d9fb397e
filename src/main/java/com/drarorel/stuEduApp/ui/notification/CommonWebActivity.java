/*
 * Shows a Tencent WebView that opens the URL passed in the launching Intent and keeps a progress
 * dialog up until the first page finishes. Page scripts can close the screen, toggle the dialog or
 * open a file view through an injected bridge object. onCreate reads the extras, builds and
 * configures the WebView, then loads the URL, in that order. The field shouldOverrideUrl tracks
 * the last finished page and drives the back key: on the start page the screen finishes, otherwise
 * it steps back in web history.
 */
package com.drarorel.stuEduApp.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.web.WebCacheActivity;
import com.drarorel.stuEduApp.utils.MyLog;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CommonWebActivity extends AppCompatActivity {

    private WebView webView;
    private CustomProgress mCustomProgress;
    private String webUrl;
    private String title;
    /**
     * Set to webUrl before the first load, then to view.getUrl() after each finished page;
     * onKeyDown compares it with webUrl.
     */
    private String shouldOverrideUrl;
    /**
     * False until the first onPageFinished, so the first finished page dismisses the progress
     * dialog even if it redirected to another URL.
     */
    private boolean initialPageFinished;

    /**
     * Puts no title extra, so receiveData reads title as null.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * receiveData and initView must both run before showWeb, because showWeb reads webUrl and
     * calls loadUrl on the WebView that initView looks up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        receiveData();
        initView();
        initData();
        showWeb();
    }

    private void showWeb() {
        MyLog.e("test", "==showWeb webUrl==" + webUrl);

        if (!TextUtils.isEmpty(webUrl)) {
            shouldOverrideUrl = webUrl;
            webView.loadUrl(webUrl);
        }
    }

    private void initData() {

    }

    private void initView() {
        webView = (WebView) findViewById(R.id.web_view_common);

        // 指定进度条
        mCustomProgress = new CustomProgress(this, true);
        mCustomProgress.show();
        // 背景透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 软键盘遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WebSettings set = webView.getSettings();
        // 修改UA，标记客户端版本
        String oldAgent = set.getUserAgentString();
        // Appends a marker to the default user agent so pages can detect this client; the original
        // string is kept in front.
        set.setUserAgentString(oldAgent + "#educnki/Android#");

        set.setSupportZoom(true);
        set.setBuiltInZoomControls(true);
        //how to show full screen
        set.setUseWideViewPort(true);
        set.setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setLoadWithOverviewMode(true);

        // 让webview支持JS,根据需要来设定
        set.setJavaScriptEnabled(true);
        //设置DOM可用
        set.setDomStorageEnabled(true);

        webView.setWebViewClient(new MyWebViewClient());
        // Scripts call the bridge as jsContralAndr.methodName(...). This works only because
        // JavaScript is enabled above, and only methods marked @JavascriptInterface are reachable.
        webView.addJavascriptInterface(new JavaScriptInterface(), "jsContralAndr");
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }



    private void receiveData() {
        title = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("url");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webUrl.toLowerCase().equals(shouldOverrideUrl.toLowerCase()))
                        finish();
                    else webView.goBack();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCustomProgress != null) {
            mCustomProgress.dismiss();
        }
        if (webView != null) {
            // Clears cache and history and detaches child views before destroy, then drops the
            // reference so later lifecycle code sees null.
            webView.clearCache(true);
            webView.clearHistory();
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private class JavaScriptInterface {

        @JavascriptInterface
        public void messageGoBack() {
            MyLog.e("test", "==back=");
            finish();
        }

        @JavascriptInterface
        public void evaluationGoBack() {
            MyLog.e("test", "==evaluationGoBack=");
            finish();
        }

        @JavascriptInterface
        public void showLoading() {
            MyLog.e("test", "=showLoading==");
            // The dialog call is posted with runOnUiThread so the dialog is touched on the UI
            // thread, whatever thread the bridge call arrives on; hideLoading does the same.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCustomProgress.show();
                }
            });
        }

        @JavascriptInterface
        public void hideLoading() {
            MyLog.e("test", "=hideLoading==");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCustomProgress.dismiss();
                }
            });
        }

        @JavascriptInterface
        public void showFile(String type, String title, String url) {
            MyLog.e("test", "=showFile==");
            // The arguments are reordered because WebCacheActivity.actionStart takes url, type,
            // title.
            WebCacheActivity.actionStart(CommonWebActivity.this, url, type, title);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Every navigation is loaded in this same WebView and reported as handled, so links never
         * leave for another app; only this WebResourceRequest overload is overridden.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String newUrl = request.getUrl().toString();
            MyLog.e("test", "==shouldOverrideUrlLoading=" + shouldOverrideUrl);
            view.loadUrl(newUrl);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String newUrl = view.getUrl();
            shouldOverrideUrl = newUrl;
            MyLog.e("test", "==onPageFinished="+newUrl);
            // After the first page, the dialog is dismissed here only when the finished page
            // equals the start URL exactly, case-sensitively; otherwise hideLoading from the page
            // must dismiss it.
            if (newUrl.equals(webUrl) || !initialPageFinished)
                mCustomProgress.dismiss();
            initialPageFinished = true;
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Hands the download URL to any app that can view it; the user agent, content
            // disposition, MIME type and length are not passed on.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

}
