/*
 * Opens an attachment link in the way that suits its kind. Depending on the resType and title
 * extras and on what the presenter reports about the URL, it downloads a file and opens it in the
 * TBS document reader, plays a video in the TBS player, shows a picture in a zoomable view, or
 * loads the page in the web view. initData routes the starting URL, and CustomWebViewClient
 * intercepts later link taps and sends them through handleUrl under the same rules. The url field
 * is shared by downloadFile, showImageView and the right-image action. Downloads go through
 * WebCachePresenter.downloadCache, while showFileView, the WebCacheContract view method, opens a
 * local file and is called directly when the file is already cached.
 */
package com.drarorel.stuEduApp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.main.model.GlideApp;
import com.drarorel.stuEduApp.ui.web.contract.WebCacheContract;
import com.drarorel.stuEduApp.ui.web.presenter.WebCachePresenter;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.PrefUtils;
import com.drarorel.stuEduApp.widget.CustomActionWebView;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.github.chrisbanes.photoview.PhotoView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class WebCacheActivity extends BaseActivity<WebCachePresenter> implements WebCacheContract.View {
    /**
     * These three views are filled from the layout by WebCacheActivity_ViewBinding when onCreate
     * calls ButterKnife.bind, so they stay package-visible for that class to assign.
     */
    RelativeLayout rlRoot;
    CustomActionWebView vwCache;
    PhotoView ivpic;
    /**
     * Stays null if the reader cannot be created in initView, and showFileView checks for that
     * before using it.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * Holds the link currently being shown or downloaded, which downloadFile, showImageView and
     * the right-image click all read.
     */
    private String url;
    private CustomProgress mCustomProgress;
    private WebCachePresenter mPresenter;

    public static void actionStart(Context context, String open) {
        Intent intent = new Intent(context, WebCacheActivity.class);
        intent.putExtra("url", open);
        context.startActivity(intent);
    }

    /**
     * Adds resType and title, which steer routing in initData and handleUrl; the one-argument form
     * leaves both null, so routing then goes by the URL alone.
     */
    public static void actionStart(Context context, String open, String resType, String title) {
        Intent intent = new Intent(context, WebCacheActivity.class);
        intent.putExtra("url", open);
        intent.putExtra("resType", resType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_cache;
    }
    @Override
    protected void initPresenter() {
        // The activity is passed both as the context and as the contract view.
        mPresenter = new WebCachePresenter(this, this);
        mPresenter.init();

    }

    @Override
    public void initTitle() {
        setActTitle("附件详情");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        vwCache.getSettings().setUseWideViewPort(true);
        vwCache.getSettings().setJavaScriptEnabled(true);
        vwCache.getSettings().setSupportZoom(true);
        vwCache.getSettings().setBuiltInZoomControls(true);
        vwCache.getSettings().setUseWideViewPort(true);
        vwCache.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With this client every tapped link goes through handleUrl instead of loading in place,
        // and the load state decides when the progress is dismissed.
        vwCache.setWebViewClient(new CustomWebViewClient());
        try {
            mTbsReaderView = new TbsReaderView(WebCacheActivity.this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o1) {

                }
            });
            // The reader is added over the whole root so an opened document covers the screen.
            rlRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (IllegalAccessError e) { // TBS SDK 44286 没有文件阅读器
            e.printStackTrace();
        }
        mCustomProgress=new CustomProgress(this,true);
    }
    private class CustomWebViewClient extends WebViewClient {
        /**
         * Set by an error and cleared when the next page starts. A failed page neither links the JS
         * interface nor dismisses the progress.
         */
        private boolean mLastLoadFailed = false;
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This flag is reset for each new page so that one failed load does not stop later
            // successful pages from dismissing the progress.
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!mLastLoadFailed) {//webview加载失败时不隐藏进度条
                CustomActionWebView webView = (CustomActionWebView) view;
                webView.linkJSInterface();
                mCustomProgress.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            handleUrl(url);
            // Returning true stops the web view from loading the link itself, leaving handleUrl to
            // load, download, play or show it.
            return true;
        }
        /**
         * This older callback passes the link as a plain string and uses the same routing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            handleUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mLastLoadFailed = true;
        }
    }

    /**
     * Routes a tapped link with the same order of checks as initData, reading resType and title
     * from the launch intent again, so an office or online resType set at launch applies to every
     * later link as well.
     */
    private void handleUrl(String url) {
        String resType = getIntent().getStringExtra("resType");
        String title = getIntent().getStringExtra("title");
        // One trailing semicolon is stripped, so "a.pdf;" becomes "a.pdf".
        if (url.substring(url.length() - 1).equals(";")) {
            url = url.substring(0, url.length() - 1);
        }
        if (!TextUtils.isEmpty(resType) && mPresenter.isOfficeFile(resType)) {
            String downTitle = title;
            // For example, title "notes" with resType "docx" gives "notes.docx", while
            // "notes.docx" stays as it is.
            if (!TextUtils.isEmpty(title) && !title.contains(resType)) {
                downTitle = title + "." + resType;
            }
            downloadFile(downTitle);
        } else if (!TextUtils.isEmpty(resType) && "online".equals(resType)) {
            vwCache.loadUrl(url);
        } else {
            // Only this branch stores the link in the url field, and this path does not show the
            // progress before loading.
            this.url = url;
            if (mPresenter.isNeedDown(url)) {
                downloadFile(title);
            } else if (mPresenter.isVideoUrl(url)) {
                startPlay(url);
            }  else if (mPresenter.isPic(url)) {
                showImageView();
            } else {
                vwCache.loadUrl(url);
            }
        }
    }

    @Override
    public void initData() {
        // Expects a non-empty url extra, since its last character is read at once.
        url = getIntent().getStringExtra("url");
        String resType = getIntent().getStringExtra("resType");
        String title = getIntent().getStringExtra("title");
        if (url.substring(url.length() - 1).equals(";")) {
            url = url.substring(0, url.length() - 1);
        }
        // The checks run in order: an office resType downloads, the resType "online" loads the
        // page directly, and after that the URL alone decides between download, video, picture and
        // web page.
        if (!TextUtils.isEmpty(resType) && mPresenter.isOfficeFile(resType)) {
            String downTitle = title;
            if (!TextUtils.isEmpty(title) && !title.contains(resType)) {
                downTitle = title + "." + resType;
            }
            downloadFile(downTitle);
        } else if (!TextUtils.isEmpty(resType) && "online".equals(resType)) {
            vwCache.loadUrl(url);
        } else if (mPresenter.isNeedDown(url)) {
            downloadFile(title);
        } else if (mPresenter.isVideoUrl(url)) {
            startPlay(url);
        }  else if (mPresenter.isPic(url)) {
            showImageView();
        } else {
            vwCache.loadUrl(url);
            // Only this branch shows the activity's progress, and onPageFinished dismisses it once
            // a load ends without an error.
            mCustomProgress.show();
        }
    }

    /**
     * 加载图片
     */
    private void showImageView() {
        // Uses the presenter's progress dialog, not the activity's, and dismisses it only when
        // Glide delivers the drawable.
        mPresenter.mCustomProgress.show();
        // The right-hand action bar image becomes a download button, which
        // onActionbarRightImgClick handles.
        getActionbar().setRightImg(R.drawable.op_down);
        vwCache.setVisibility(View.GONE);
        ivpic.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivpic.setImageDrawable(resource);
                mPresenter.mCustomProgress.dismiss();
            }
        });
    }

    private void downloadFile(String title) {
        // The name starts as the value stored under the URL key in PrefUtils, with "abc" passed as
        // the default, and a non-empty title replaces it.
        String fileName = (String) PrefUtils.get(WebCacheActivity.this, url, "abc");
        if (!TextUtils.isEmpty(title)) {
            fileName = title;
        }
        File tempFile = new File(FileUtils.getWebCachePath(), fileName);
        // A file of that name in the web cache directory is opened at once; otherwise the
        // presenter downloads it, receiving the original title rather than the computed name.
        if (tempFile.exists()) {//文件已存在
            showFileView(tempFile.getPath(), fileName);
        } else {
            mPresenter.downloadCache(url, title);
        }
    }

    @Override
    protected void onActionbarRightImgClick() {
        super.onActionbarRightImgClick();
        if (mPresenter.isPic(url)) {
            // Downloads the picture currently shown, passing an empty title.
            mPresenter.downloadCache(url, "");
        }
    }
    private void startPlay(String url) {
        Boolean isTbsVideo = TbsVideo.canUseTbsPlayer(getApplicationContext());
        // When the TBS player cannot be used, nothing happens.
        if (isTbsVideo) {
            TbsVideo.openVideo(getApplicationContext(), url);
        }
    }
    @Override
    public void showFileView(String path, String fileName) {
        // Pictures are saved to the gallery instead of being displayed, while other files go to
        // the TBS reader.
        if (mPresenter.isPic(path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(new File(path).toString());
            mPresenter.saveBmp2Gallery(this, bitmap, fileName);
            Toast.makeText(WebCacheActivity.this, "已将图片保存到相册", Toast.LENGTH_SHORT).show();
        } else {
            String tempPath = FileUtils.getTempPath();
            File aFile = new File(tempPath);
            //让阅读器加载本地文件必须要创建这个目录。
            if (!aFile.exists()) {
                // mkdir creates only the last directory, so the parent of the temp path must
                // already exist.
                boolean success = aFile.mkdir();
                if (!success) {
                    Log.d("print", "创建/TbsReaderTemp失败！！！！！");
                }
            }
            Bundle bundle = new Bundle();
            Log.d("print", "filePath" + path);
            Log.d("print", "tempPath" + tempPath);
            bundle.putString("filePath", path);
            bundle.putString("tempPath", tempPath);
            // preOpen checks, using the file type the presenter derives from the name, whether the
            // reader can show the file; when it returns false, only the log records the outcome.
            boolean result = mTbsReaderView != null && mTbsReaderView.preOpen(mPresenter.getFileType(fileName), false);
            Log.d("print", "查看文档---" + result);
            if (result) {
                vwCache.setVisibility(View.GONE);
                mTbsReaderView.openFile(bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped and the progress dismissed before the base class tears the
        // activity down.
        if (mTbsReaderView != null) mTbsReaderView.onStop();
        if (mCustomProgress != null) mCustomProgress.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rlRoot, vwCache and ivpic through WebCacheActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {

    }
}
