/*
 * Hosts a WebView that loads the community page for the stored user and organization. initTitle
 * moves the WebView below the status bar, and initView turns on JavaScript, DOM storage, database
 * and app cache, and exposes this fragment to page scripts as "android". initData installs the
 * page and chrome clients and then loads the URL built from stored user info. Followed links stay
 * inside the WebView, and JavaScript alerts are confirmed without showing a dialog. onDestroy
 * destroys the WebView and clears the field.
 */
package com.drarorel.stuEduApp.ui.quesAns;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.quesAns.contract.HtmlContract;
import com.drarorel.stuEduApp.ui.quesAns.presenter.HtmlPresenter;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;

public class HtmlFragment extends BaseFragment<HtmlPresenter> implements HtmlContract.View {

    private static final String TAG = "HtmlFragment";
    @BindView(R.id.webView)
    WebView webView;
    Unbinder unbinder;
    /**
     * Created and initialised in initPresenter, with the fragment's Activity as context.
     */
    private HtmlPresenter mPresenter;


    @Override
    protected void initPresenter() {
        mPresenter = new HtmlPresenter(getActivity(),this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_html;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {
        // The cast assumes the WebView's parent is a FrameLayout. The top margin equals the status
        // bar height, since this fragment turns off the common action bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
        params.topMargin = UiUtils.getStatusHeight(getActivity());
        webView.setLayoutParams(params);
    }

    @Override
    public void initView() {
        // Page scripts can call window.android.getClient(...). Only methods marked
        // JavascriptInterface, here just getClient, can be reached from JavaScript.
        webView.addJavascriptInterface(this, "android");
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //用于开启DOM storage API功能，默认为false
        webView.getSettings().setDomStorageEnabled(true);
        //要存储用户数据或者使用H5 Web 存储，为每个WebView启用数据库存储 API
        webView.getSettings().setDatabaseEnabled(true);
        // The database and app cache share this one directory from FileUtils; it is logged so the
        // location can be checked.
        String cacheDirPath = FileUtils.getWebCachePath();
        Log.i(TAG, "cacheDirPath=" + cacheDirPath);
        //设置数据库缓存路径
        webView.getSettings().setDatabasePath(cacheDirPath);
        //设置  Application Caches 缓存目录
        webView.getSettings().setAppCachePath(cacheDirPath);
        //开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for both the page and the "android" interface to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件，若为false，则该WebView不可缩放
    }

    /**
     * Called by page JavaScript on a WebView background thread, not the UI thread. It only logs
     * the string passed in.
     */
    @JavascriptInterface
    public void getClient(String title) {
        //title = html h5 调用客户端返回结果
        Log.i("ansen", "html调用客户端:" + title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check means a WebView already cleared here is not destroyed again.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
    @Override
    public void initData() {
        webView.setWebViewClient(new WebViewClient() {
            //加载资源回调此方法 例如：页面调用了loadUrl,Html里面包含了图片，js,css等其他资源都会通过此方法
            //可以通过此方法截取图片等资源，也可以通过该方法替换资源
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.i(TAG, "onLoadResource url=" + url);

                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截到 url
                Log.i(TAG, "intercept url=" + url);
                // Loading the URL in the same view and returning true keeps every followed link
                // inside this WebView.
                view.loadUrl(url);
                return true;
            }

            //页面加载开始回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e(TAG, "onPageStarted");
            }

            //页面加载结束回调
            @Override
            public void onPageFinished(WebView view, String url) {
                //获取页面内容
                Log.e(TAG, "onPageFinished WebView title=" + view.getTitle());
            }

            //webview 加载失败回调
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            //拦截js里面的对话框 js点击事件alert被拦截
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e(TAG, "onJsAlert " + message);
                // Confirming the result lets the page's alert call return. Returning true stops
                // the native dialog, so alerts are only logged.
                result.confirm();//关闭对话框
                return true;//表示已自行处理该对话框
            }

            //拦截js的对话框 确认框
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.e(TAG, "onJsConfirm " + message);
                // Confirm and prompt dialogs get the default chrome client handling after logging.
                return super.onJsConfirm(view, url, message, result);
            }


            //拦截js输入框 prompt
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        UserData userData = SpUtil.getUserInfo();
        // Built from the configured host plus the stored user ID and organization ID, so both the
        // user and the organization must be present in stored info.
        webView.loadUrl(AppConfigUtil.TestHost + "/CoEduMobile/community/index?userID=" + userData.getUser().getUserId() + "&unitID=" + userData.getOrganization().getOrgId());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is checked for null because it may never have been set.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void setListener() {

    }

}
