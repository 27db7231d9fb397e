/*
 * Shows a piece of HTML content, passed as a fragment argument, inside a custom WebView that
 * offers actions on selected text. onCreate reads the argument and initView configures the
 * WebView. initData then cleans the markup with Jsoup, inserts it into an asset template loaded by
 * the presenter, and loads the result. A chrome client moves a full-screen custom view into a
 * separate container in landscape, posting true on RxBus when that starts and false when it ends.
 * Visibility changes pause and resume the WebView, and onDestroyView tears the WebView down before
 * releasing the view bindings.
 */
package com.drarorel.stuEduApp.down.ui;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.down.ui.contract.DownBookContract;
import com.drarorel.stuEduApp.down.ui.presenter.DownBookPresenter;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.widget.ActionSelectListener;
import com.drarorel.stuEduApp.widget.CustomActionWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DownBookFragment extends BaseFragment<DownBookPresenter> implements DownBookContract.View {
    /**
     * Raw HTML from the "content" argument; when it is null or empty, a placeholder page is shown
     * instead.
     */
    private String content;
    /**
     * fullVideo, webView and layoutWeb are set by DownBookFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView, and set back to null on unbind.
     */
    FrameLayout fullVideo;
    CustomActionWebView webView;
    RelativeLayout layoutWeb;

    Unbinder unbinder;
    private DownBookPresenter mPresenter;
    /**
     * Holds the view handed over by onShowCustomView so onHideCustomView can remove it; it stays
     * null until a custom view is first shown.
     */
    private View customView = null;
    private String htmlId;
    /**
     * Set in onCreate; setUserVisibleHint takes its resume branch only once this is true.
     */
    private boolean isCreate = false;
    /**
     * True after a visibility change has paused the WebView, so a resume happens only after a
     * matching pause.
     */
    private boolean isOnPause;

    /**
     * Stores the HTML under the key "content", which onCreate reads back.
     */
    public static DownBookFragment newInstance(String placeHolder) {
        DownBookFragment fragment = new DownBookFragment();
        Bundle args = new Bundle();
        args.putString("content", placeHolder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DownBookPresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
        isCreate = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        initWebView();
    }

    private void initWebView() {
        // The translucent pixel format and the hidden, resizing soft-input mode apply to the whole
        // hosting activity window, not just this fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        List<String> strings = new ArrayList<>();
        strings.add("Item1");
        strings.add("Item2");
        strings.add("APIWeb");
        // These labels are offered for selected text. The listener below receives the chosen label
        // as title and the selected text as the value.
        webView.setActionList(strings);
        webView.linkJSInterface();
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient( new MyWebChromeClient());
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, final String selected) {
                Toast.makeText(getActivity(), "Click Item: " + title + "。\n\nValue: " + selected, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void initData() {
        if(!TextUtils.isEmpty(content)){
            // The prepended style block limits images to the page width and wraps long words in
            // paragraphs and headings; Jsoup then rewrites the combined markup.
            String s = changeImage("<style>img{max-width: 100%;}p,h1,h2,h3,h4,h5,h6{word-wrap:break-word;}</style>"+content);
            // The template must contain the literal markers "testword" and "localhost". The first
            // is replaced by the cleaned content and the second by the configured HTTP base URL.
            String html = mPresenter.loadAssets("classdetail.html");
            html = html.replace("testword", s);
            html = html.replace("localhost", AppConfigUtil.getHttpUrl());
            // Every "amp;" is removed, so "&amp;" becomes "&". Text containing "amp;" elsewhere is
            // changed too.
            webView.loadDataWithBaseURL(null, html.replace("\\u0026", "&").replace("amp;",""), "text/html",
                    "utf-8", null);
        }else{
            // With no content, a one-line placeholder paragraph is loaded instead of the template.
            webView.loadDataWithBaseURL(null, "<p>暂无数据</p>", "text/html",
                    "utf-8", null);
        }
        // dp2px converts 15 dp to pixels for the current screen density, giving left and right
        // padding only.
        webView.setPadding(UiUtils.dp2px(getContext(),15),0,UiUtils.dp2px(getContext(),15),0);
    }

    /**
     *  清除返回html格式图片样式
     */
    private String changeImage(String htmlContent){
        // Jsoup builds a full document around the input, so the result returned below is only the
        // inner HTML of body.
        Document doc= Jsoup.parse(htmlContent);
        Log.d("imgchange","修改前"+doc.body().html());
        Elements imgs=doc.select("img[src]");
        for (Element e:imgs){
            // Emptying each image's style removes inline size settings that would override the
            // max-width rule.
            e.attr("style","");
        }
        Elements tables=doc.select("table");
        for (Element e:tables){
            // Each table's style is replaced, not merged, so any inline table style is lost.
            e.attr("style","border-collapse: collapse; max-width: 100%;width:100%; ");

        }
        Log.d("imgchange","修改后"+doc.body().html());
        return doc.body().html();
    }

    @Override
    public void setListener() {

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // Kept so that onHideCustomView removes this exact view.
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            fullVideo.bringToFront();
            // 设置横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // 隐藏状态栏
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Posting true on RxBus announces that full-screen mode has started; onHideCustomView
            // posts false when it ends.
            RxBus.getInstance().post(true);
        }

        @Override
        public void onHideCustomView() {
            // A hide with no earlier show is ignored.
            if (customView == null) {
                return;
            } else {
                fullVideo.removeView(customView);
                fullVideo.setVisibility(View.GONE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 取消全屏设置
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RxBus.getInstance().post(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Presenter subscriptions are cancelled before the views they could update go away.
        mPresenter.unSubscribe();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            // Removing layoutWeb's children detaches the WebView from its parent before destroy is
            // called.
            layoutWeb.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            // Cleared so that setUserVisibleHint and any later call skip the destroyed instance.
            webView = null;
        }
        isOnPause = false;
        // unbind nulls the bound fields, so it must run after the WebView cleanup above, which
        // still uses them.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after a pause calls onResume once and clears isOnPause. A hide, or a
        // visible call that arrives before onCreate, takes the else branch and pauses the WebView
        // if it exists.
        if (isVisibleToUser && isCreate) {
            try {
                if (isOnPause) {
                    if (webView != null) {
                        webView.onResume();
                    }
                    isOnPause = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (webView != null) {
                    webView.onPause();
                    isOnPause = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_book;
    }
}
