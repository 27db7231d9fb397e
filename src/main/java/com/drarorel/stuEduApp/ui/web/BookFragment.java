/*
 * Shows one chapter's content in an X5 WebView, choosing on the first visible load between a
 * student-work page loaded from the server, the "id" argument rendered directly as HTML, or
 * chapter details fetched by BookPresenter that come back through showHtmlStr. Fetched HTML is
 * cleaned with Jsoup, placed into a bundled template and loaded. Link clicks go through
 * CustomWebViewClient, which sends them to the TBS player or WebCacheActivity. The page reaches
 * back through two JavaScript bridges: one that starts AudioPlayService, and one that receives
 * selected text after a menu item has set type. Loading depends on initView setting isInit before
 * setUserVisibleHint or initData can load anything.
 */
package com.drarorel.stuEduApp.ui.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.audioplay.AudioPlayService;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.web.contract.BookContract;
import com.drarorel.stuEduApp.ui.web.presenter.BookPresenter;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.JsoupUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.widget.ActionSelectListener;
import com.drarorel.stuEduApp.widget.CustomActionWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as BookPresenter's view and as the click listener for every options-menu item it inflates.
 */
public class BookFragment extends BaseFragment<BookPresenter> implements BookContract.View, MenuItem.OnMenuItemClickListener {
    @BindView(R.id.full_video)
    FrameLayout fullVideo;
    @BindView(R.id.tx_webview)
    CustomActionWebView webView;
    Unbinder unbinder;

    /**
     * Either a chapter id passed to the presenter or, when havePreface is true, the HTML markup
     * that lazyLoad renders as it is.
     */
    private String id;
    private String htmlId;
    /**
     * When true and id is non-empty, lazyLoad shows id as HTML and fetches nothing.
     */
    private boolean havePreface;
    /**
     * A non-empty work code takes priority in lazyLoad and makes the page load from a server URL
     * built from it.
     */
    private String workcode;
    private String htmlStr = "";
    private BookPresenter mPresenter;
    private View customView = null;
    /**
     * Set by onMenuItemClick before the selection is requested; JS.getSelect reads it later, and
     * only the value 1 leads to any action.
     */
    private int type = 0;
    /**
     * isInit becomes true only after initView has configured the WebView, so visibility changes
     * that come earlier load nothing.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    /**
     * Packs the four values under the keys that onCreate reads back; the work code key is
     * "workCode" while the field is workcode.
     */
    public static BookFragment newInstance(String htmlId,String id,boolean havePreface,String workCode) {
        Bundle args = new Bundle();
        BookFragment fragment = new BookFragment();
        args.putString("htmlId", htmlId);
        args.putString("id", id);
        args.putBoolean("havePreface", havePreface);
        args.putString("workCode", workCode);
        fragment.setArguments(args);
        return fragment;
    }
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            htmlId = getArguments().getString("htmlId");
            havePreface = getArguments().getBoolean("havePreface");
            workcode = getArguments().getString("workCode");
        }
    }
    @Override
    protected void initPresenter() {
        mPresenter = new BookPresenter(getActivity(), this);
        mPresenter.init();
    }
    @Override
    public void initView() {
        // isInit is set after the WebView's clients and bridges are attached, so no content is
        // loaded into a WebView that is not ready.
        initWebView();
        isInit = true;
    }
    private void initWebView() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //用户才输入的窗口和activity的布局之间的关系，并且调整他们的位置关系当软键盘显示的时候
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Labels for CustomActionWebView's text-selection menu; the listener below only echoes the
        // chosen label and the selected text in a toast.
        List<String> testList = new ArrayList();
        testList.add("Item1");
        testList.add("Item2");
        testList.add("APIWeb");
        webView.setActionList(testList);
        // Linked here, and again after each page that loads without error in
        // CustomWebViewClient.onPageFinished.
        webView.linkJSInterface();

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript is needed for the page script, for the selection query in getSelectText and
        // for both bridges added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());

        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                Toast.makeText(getActivity(), "Click Item: " + title +
                        "。\n\nValue: " + selectText, Toast.LENGTH_LONG).show();
            }
        });


        // These names become JavaScript globals: the page calls jsContralAndr.getAudioInfo, and
        // getSelectText calls window.bb.getSelect.
        webView.addJavascriptInterface(new JavaScriptInterface(), "jsContralAndr");
        webView.addJavascriptInterface(new JS(), "bb");


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_book;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }
    /**
     * 头部返回数据
     */
    public void goBack() {
        // Fetches the details again only in the case matching the last branch of lazyLoad;
        // student-work pages and preface HTML are left unchanged.
        if(!havePreface&&TextUtils.isEmpty(workcode)){
            mPresenter.getPotDetailsData(id);
        }
    }

    /**
     * Links ending in .doc, .docx, .ppt or .pptx are reloaded through an online document viewer,
     * and every link returns true, so the WebView never follows any link itself.
     */
    public class MyWebviewCient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            return super.shouldInterceptRequest(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Office documents are opened through the online viewer
            if (s != null && s.length() > 0
                    && (s.endsWith(".doc") || s.endsWith(".ppt") || s.endsWith(".docx") || s.endsWith(".pptx"))) {
                webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + s);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    /**
     * Installed in initWebView; it remembers whether the current load failed so the selection
     * bridge is relinked only after pages that loaded without error.
     */
    private class CustomWebViewClient extends WebViewClient {
        private boolean mLastLoadFailed = false;
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Reset at each page start so that an error on the previous page does not stop
            // relinking for this one.
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (!mLastLoadFailed) {
                CustomActionWebView wv = (CustomActionWebView) webView;
                wv.linkJSInterface();
            }
        }

        /**
         * Always returns true: video URLs open in the TBS player, URLs containing ".mp3" are
         * dropped, and any other URL opens in WebCacheActivity instead of this view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            Log.i("CustomWebViewClient", s);
            if (mPresenter.isVideoUrl(s)) {
                Toast.makeText(getActivity(), "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(s);
            } else if (s.contains(".mp3")) {
                return true;
            } else { //对于非视频连接，则打开另一个页面

                WebCacheActivity.actionStart(getActivity(), s);
            }
            return true;
        }

        /**
         * Same routing as the string overload; for example, "x.mp3" returns true before
         * WebCacheActivity would be started.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            String url = webResourceRequest.getUrl().toString();
            Log.i("CustomWebViewClient", url);
            if (mPresenter.isVideoUrl(url)) {
                Toast.makeText(getActivity(), "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);
            } else {
                if (url.contains(".mp3")) {
                    return true;
                }
                WebCacheActivity.actionStart(getActivity(), url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Marks the load as failed, so onPageFinished skips linkJSInterface.
            mLastLoadFailed = true;
        }


    }

    private void startPlay(String s) {
        // When the TBS player is unavailable, nothing plays and only the earlier toast is shown.
        if (TbsVideo.canUseTbsPlayer(getActivity().getApplicationContext())) {
            TbsVideo.openVideo(getActivity().getApplicationContext(), s);
        }
    }

    @Override
    public void showHtmlStr(PotDetailsHtmlModel model) {
        showCurrentPageHtml(model);
    }

    /**
     * A null webView (view not bound) or a null model returns without loading anything; empty HTML
     * shows a placeholder paragraph.
     */
    private void showCurrentPageHtml(PotDetailsHtmlModel model) {
        if (webView != null) {
            if (model == null) {
                return;
            }
            if (!TextUtils.isEmpty(model.getHtml())) {
                // After changeImage strips inline image styles, appends a style block that fits
                // images to the width and wraps long words in paragraphs and headings, plus an
                // editor script.
                String cache = changeImage(model.getHtml()) + "<style>img{max-width: 100%;}" +
                        "p,h1,h2,h3,h4,h5,h6{word-wrap:break-word;}" +
                        "</style><script type=\"text/javascript\" src=\"https://assets.example/Editor/js/weditor_42162f84.js\"></script>"; //去除掉图片的style
                String videoHtml = JsoupUtil.findAllByClass(getActivity(), cache, "video_fake_img");
                // The result replaces the "testword" marker in the bundled classdetail.html
                // template, and "localhost" in the template becomes the configured server URL.
                String htmlDetails = mPresenter.loadAssets("classdetail.html")
                        .replace("testword", videoHtml) //替换内容
                        .replace("localhost", AppConfigUtil.getHttpUrl());
                String su = htmlDetails.replace("\\u0026", "&");//存在&符号的需要替换后加载
                String htmlStr = su.replace("amp;", "");
                webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
            } else {
                webView.loadDataWithBaseURL(null, "<p>暂无数据</p>", "text/html", "utf-8", null);
            }

        }
    }
    /**
     * Parses the fragment, clears the style of every img that has a src, gives every table a
     * full-width collapsed-border style, and returns only the body's inner HTML, without the html
     * and head wrappers that Jsoup adds.
     */
    private String changeImage(String html) {
        Document document = Jsoup.parse(html);
        Log.d("imgchange", "修改前" + document.body().html());
        Elements img = document.select("img[src]");
        for (Element element : img) {
            element.attr("style", "");
        }
        Elements table = document.select("table");
        for (Element tab : table) {
            tab.attr("style", "border-collapse: collapse; max-width: 100%;width:100%; ");
        }
        Log.d("imgchange", "修改后" + document.body().html());
        return document.body().html();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the items of R.menu.menu while this fragment creates the
        // menu.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            // Each item is handled by this fragment's onMenuItemClick, not by the activity.
            menu.getItem(i).setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The selection comes back later through JS.getSelect, which reads type: menu0 sets 1 and
        // menu1 sets 2.
        switch (menuItem.getItemId()) {
            case R.id.menu0:
                getSelectText();
                type = 1;
                break;
            case R.id.menu1:
                getSelectText();
                type = 2;
                break;
        }
        return true;
    }

    public void getSelectText() {
        // Runs inside the page: reads the current selection as plain text and passes it to the bb
        // bridge's getSelect.
        webView.loadUrl("javascript:window.bb.getSelect(window.getSelection().toString());");
    }

    public class JS {
        @JavascriptInterface
        public void getSelect(String text) {
            // The selected text is not forwarded; type 1 only opens RichEditorActivity.
            if (type == 1) {
                openActivity(RichEditorActivity.class);
            } else if (type == 2) {

            }
        }
    }

    /**
     * Moves the WebView's fullscreen video view into the full_video container and back, switches
     * orientation and the fullscreen window flag, and posts true or false on RxBus to announce the
     * fullscreen state.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onHideCustomView() {
            // A hide that comes without an earlier show does nothing.
            if (customView == null)
                return;
            fullVideo.removeView(customView);
            fullVideo.setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //noinspection deprecation
            getActivity().getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RxBus.getInstance().post(false);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Kept so that onHideCustomView removes this same view.
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            fullVideo.bringToFront();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //noinspection deprecation
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RxBus.getInstance().post(true);
        }
    }

    //创建JavaScriptInterface对象  必须是公开类    @JavascriptInterface 必须标注在公开方法上
    public class JavaScriptInterface {
        @JavascriptInterface
        public void getAudioInfo(String name, String herf) {
            Log.i("audioinfo", name + "===========herf:" + herf); //获取到的音频信息
            // Nothing is started unless ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                //既然获取到了播放信息，就开启服务通知栏显示播放
                audioUrl = herf;
                audioTitle = name;
                Intent intent = new Intent(getActivity(), AudioPlayService.class);
                intent.putExtra("title", name);
                intent.putExtra("audiourl", herf);
                // On API 23 and above, playback needs the draw-over-other-apps permission; below
                // API 23 this method starts nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(getActivity())) {
                        Toast.makeText(getActivity(), "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ContextUtil.getPackageName())), 0);
                    } else {
                        // A running service is stopped first and then started with the new title
                        // and URL.
                        if (!AudioPlayService.isStarted) {
                            getActivity().startService(intent);
                        } else {
                            getActivity().stopService(intent);
                            getActivity().startService(intent);
                        }
                    }
                }
            }
        }
    }


    private String audioUrl;
    private String audioTitle;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the overlay-permission screen opened in getAudioInfo; when access is
        // granted, it starts the service with the saved title and URL, without the running-service
        // check.
        if (requestCode == 0) {
            if (!Settings.canDrawOverlays(getActivity())) {
                Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), AudioPlayService.class);
                intent.putExtra("title", audioTitle);
                intent.putExtra("audiourl", audioUrl);
                getActivity().startService(intent);
            }
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
    }
    @Override
    public void setUserVisibleHint(boolean visible) {
        // initData does not read isLoad, so each time the page becomes visible after initView, its
        // content is loaded again.
        super.setUserVisibleHint(visible);
        initData();
    }
    @Override
    public void initData() {
        if (isInit == false) {
            return;
        }
        if(getUserVisibleHint()){
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * Priority order: a work code first, then id as HTML when havePreface is true, otherwise a
     * presenter fetch whose result arrives in showHtmlStr; for example, workcode "A1" loads the
     * server URL plus "/CoEduMobile/share/StudentWork/A1".
     */
    private void lazyLoad() {
        if (!TextUtils.isEmpty(workcode)) {
            String sb = AppConfigUtil.getHttpUrl() +
                    "/CoEduMobile/share/StudentWork/" +
                    workcode;
            webView.loadUrl(sb);
        } else if(havePreface&&!TextUtils.isEmpty(id)){
            webView.loadDataWithBaseURL(null, id+"", "text/html", "utf-8", null);
            // The two HTML cases get 15dp of horizontal padding; the student-work URL is shown
            // without it.
            webView.setPadding(UiUtils.dp2px(getContext(),15),0,UiUtils.dp2px(getContext(),15),0);
        }else{
            mPresenter.getPotDetailsData(id);
            webView.setPadding(UiUtils.dp2px(getContext(),15),0,UiUtils.dp2px(getContext(),15),0);
        }
    }


    /**
     * Every download link is handed to the system as an ACTION_VIEW intent instead of being
     * downloaded in the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds fullVideo and webView in the view that the base class inflated; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the chapter id to the presenter on each resume, as long as an id is present.
        if(!TextUtils.isEmpty(id))  mPresenter.actByChaptor(id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null; clearing isInit makes initData load nothing until
        // initView runs again.
        unbinder.unbind();
        isInit=false;
        isLoad=false;
        // Detaches rootView from the container that holds it.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
