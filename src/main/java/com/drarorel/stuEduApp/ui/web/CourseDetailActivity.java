/*
 * Shows a course share page in an embedded web view and routes the page's actions to native
 * screens. actionStart packs the course, work, type, school and image values into the intent, and
 * onCreate reads them back. It then configures the web view with JavaScript, DOM storage, a tagged
 * user agent and a script bridge, and loads a share URL built from those values. Links the page
 * navigates to are never loaded in place: video URLs go to the engine's player, links containing
 * .mp3 are ignored, and every other link opens WebCacheActivity. While a full-screen video view is
 * shown, the chrome client detaches the web view from its parent and puts it back afterward.
 */
package com.drarorel.stuEduApp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.audioplay.AudioPlayService;
import com.drarorel.stuEduApp.ui.imgwork.activity.ImgStuWorkActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.OfficeStuWorkActivity;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.ButtonUtils;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.widget.CustomActionWebView;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CourseDetailActivity extends AppCompatActivity {
    @BindView(R.id.tx_webview)
    CustomActionWebView webView;

    @BindView(R.id.fl_video_view)
    FrameLayout flVideoView;

    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    private int type;
    private String courseCode;
    private String workCode;
    private String schoolName;
    private String imgPath;
    private CustomProgress mCustomProgress;

    /**
     * The extra keys set here must match the ones receiveData reads, and catalogType becomes the
     * type parameter of the loaded URL.
     */
    public static void actionStart(Context context, int catalogType, String courseCode, String workCode, String schoolName, String imgPath){
        Intent intent=new Intent(context,CourseDetailActivity.class);
        intent.putExtra("type",catalogType);
        intent.putExtra("courseCode",courseCode);
        intent.putExtra("workCode",workCode);
        intent.putExtra("schoolName",schoolName);
        intent.putExtra("imgPath",imgPath);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        receiveData();
        initView();
        initData();

    }

    private void receiveData() {
        // A missing type extra defaults to 1, and missing string extras stay null, so string
        // concatenation puts the text "null" into the URL.
        type=getIntent().getIntExtra("type",1);
        courseCode=getIntent().getStringExtra("courseCode");
        workCode=getIntent().getStringExtra("workCode");
        schoolName=getIntent().getStringExtra("schoolName");
        imgPath=getIntent().getStringExtra("imgPath");
    }

    private void initView(){
        //进度条
        mCustomProgress = new CustomProgress(this, true);
        mCustomProgress.show();
        //支持视频播放
        getWindow().setFormat(android.graphics.PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //启用支持javascript

        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String userAgentStr=webView.getSettings().getUserAgentString();
        Log.d("userAgentStr",userAgentStr);
        // The marker is appended to the engine's default agent rather than replacing it, so
        // "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...#educnki/Android#".
        userAgentStr+="#educnki/Android#";
        webView.getSettings().setUserAgentString(userAgentStr);
        Log.d("userAgentStr",webView.getSettings().getUserAgentString());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // Page scripts reach the JavaScriptInterface methods through the global name
        // jsContralAndr. Bridge calls do not arrive on the main thread, which is why hideLoading
        // posts its UI change with runOnUiThread.
        webView.addJavascriptInterface(new JavaScriptInterface(), "jsContralAndr");

    }
    private void initData(){
        // For example, type 1, courseCode "C1" and workCode "W1" give the base URL plus
        // "/CoEduMobile/share/ShareContent?courseCode=C1&type=1&code=W1&isShareWork=0".
        String url=AppConfigUtil.getHttpUrl()+"/CoEduMobile/share/ShareContent?courseCode="+courseCode+"&type="+
                type+"&code="+workCode+"&isShareWork="+0;
        webView.loadUrl(url);
    }

    /**
     * 全屏设置
     */
    private void setFullScreen() {
        //隐藏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() {
        // Undoes setFullScreen by clearing FLAG_FULLSCREEN in the window attributes, and also
        // clears FLAG_LAYOUT_NO_LIMITS.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void startPlay(String url) {
        // When the engine's player cannot be used, playback is skipped without notice, so a video
        // link then does nothing.
        if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
            TbsVideo.openVideo(getApplicationContext(), url);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the web view's page in step with the activity
        // lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view when the activity ends, after which it must not be used.
        webView.destroy();
    }
    class MyWebChromeClient extends WebChromeClient {
        /**
         * Holds the current full-screen view, so a hide without a prior show is ignored.
         */
        private View myView = null;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            ((ViewGroup) webView.getParent()).removeView(webView);
            flVideoView.addView(view);
            flVideoView.setVisibility(View.VISIBLE);
            myView = view;
            setFullScreen();
        }


        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // The null check stops the web view from being added to rlParent a second time when
            // hide arrives without a matching show.
            if (myView != null) {
                flVideoView.removeAllViews();
                rlParent.addView(webView);
                flVideoView.setVisibility(View.GONE);
                myView = null;

               quitFullScreen();
            }
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Only http and https downloads are handed off, and any other scheme is dropped.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return;
            }
            Intent intentReader = new Intent(Intent.ACTION_VIEW, uri);
            intentReader.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector keeps the intent implicit, and together with
            // CATEGORY_BROWSABLE it resolves only to apps that accept browsable links.
            intentReader.setComponent(null);
            intentReader.setSelector(null);
            startActivity(intentReader);
        }
    }

    public class JavaScriptInterface {

        @JavascriptInterface
        public void hideLoading() {
            runOnUiThread(() -> mCustomProgress.hide());
        }


        @JavascriptInterface
        public void showImage(String src) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, src);
        }

        @JavascriptInterface
        public void showVideo(String src) {
            if (isVideoUrl(src)) {
                startPlay(src);
            }
        }

        @JavascriptInterface
        public void showFile(String src) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, src);

        }

        @JavascriptInterface
        public void showFile(String title, String href) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, href);

        }

        @JavascriptInterface
        public void showCNKIRes(String url) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, url);

        }

        @JavascriptInterface
        public void showLink(String href) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, href);

        }
        @JavascriptInterface
        public void showLink(String name,String href) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, href,"online",name);

        }


        @JavascriptInterface
        public void showFile(String title, String href, String type) {
            WebCacheActivity.actionStart(CourseDetailActivity.this, href, type,title);
        }

        @JavascriptInterface
        public void shareCatalog(String catalogCode, String catalogName, String shareUrl, String shareContent) {
            // Takes the school name from stored user info, not from the field set from the intent.
            // The share title joins catalogName, that name and a fixed suffix with underscores.
            String schoolName = SpUtil.getUserInfo().getOrganization().getFullName();
            // The dialog opens only when ButtonUtils.isFastClick returns true, and goBack and
            // getAudioInfo use the same gate.
            if (ButtonUtils.isFastClick()) {
                PopUtils.getInstance().showShareDialog(CourseDetailActivity.this,
                        rlParent, imgPath,
                        catalogName + "_" + schoolName + "_CNKI知网学堂",
                        shareContent, shareUrl);
            }
        }

        @JavascriptInterface
        public void openStuWork(int type, String code) {
            // Type 2 opens OfficeStuWorkActivity and type 1 opens ImgStuWorkActivity, each with
            // 122 passed as is. Any other value opens LocalWebActivity.
            if (type==2){
                OfficeStuWorkActivity.actionStart(CourseDetailActivity.this,code,
                        courseCode,122 );
            }else if (type==1){
                ImgStuWorkActivity.actionStart(CourseDetailActivity.this, code,
                        courseCode, 122);
            }else {
                LocalWebActivity.actionStart(CourseDetailActivity.this,code,1,
                        courseCode,true);
            }
        }

        @JavascriptInterface
        public void goBack(String pageHash, int type) {
            // pageHash and type are not used; the call only closes the activity when the click
            // gate allows it.
            if (ButtonUtils.isFastClick()) {
                finish();
            }
        }

        @JavascriptInterface
        public void getAudioInfo(String audioname, String herf) {
            Log.i("audioinfo", audioname + "===========herf:" + herf);
            if (ButtonUtils.isFastClick()) {
                Intent intent = new Intent(CourseDetailActivity.this, AudioPlayService.class);
                intent.putExtra("title", audioname);
                intent.putExtra("audiourl", herf);
                // Playback needs overlay permission. Without it, the user is sent to this
                // package's overlay settings page. With it, the service is started, or stopped and
                // restarted when AudioPlayService.isStarted is set, so the new title and URL are
                // delivered to a fresh start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(CourseDetailActivity.this)) {
                        Toast.makeText(CourseDetailActivity.this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())), 0);
                    } else {
                        if (!AudioPlayService.isStarted) {
                            startService(intent);
                        } else {
                            stopService(intent);
                            startService(intent);
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        public void handleAUrlData(String url,String href){
            Log.i("audioinfo", url + "===========herf:" + href);
            Log.i("CustomWebViewClient", href);
            // Routes href the same way shouldOverrideUrlLoading routes a link; url is only logged.
            if (isVideoUrl(href)) {
                Toast.makeText(CourseDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(href);
            } else if (href.contains(".mp3")) {
            } else {
                WebCacheActivity.actionStart(CourseDetailActivity.this, href);
            }
        }
    }

    private View  customView = null;
    public boolean isVideoUrl(String videoUrl) {
        // The suffix checks are case-sensitive and look only at the very end, so "clip.MP4" or
        // "clip.mp4?t=1" is not treated as video. A null argument throws.
        if (videoUrl.endsWith(".mp4")) {
            return true;
        }
        if (videoUrl.endsWith(".avi")) {
            return true;
        }
        if (videoUrl.endsWith(".rmvb")) {
            return true;
        }
        if (videoUrl.endsWith(".3gp")) {
            return true;
        }
        if (videoUrl.endsWith(".flv")) {
            return true;
        }
        if (videoUrl.endsWith(".3gpp")) {
            return true;
        }
        if (videoUrl.endsWith(".ogv")) {
            return true;
        }
        if (videoUrl.endsWith(".wmv")) {
            return true;
        }
        return false;
    }

    private class CustomWebViewClient extends WebViewClient {
        /**
         * Records whether an error was reported since the last page start, so the link step in
         * onPageFinished runs only after a load without errors.
         */
        private boolean mLastLoadFailed = false;
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset on each start so a failure on an earlier page does not block the next one.
            mLastLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!mLastLoadFailed) {
                CustomActionWebView CustomActionWebView = (CustomActionWebView) view;
                CustomActionWebView.linkJSInterface();
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true keeps the current page in every case. For example, ".../a.mp4" plays,
            // any URL containing ".mp3" anywhere does nothing, and ".../page.html" opens
            // WebCacheActivity.
            String url = request.getUrl().toString();
            Log.i("CustomWebViewClient", url);
            if (isVideoUrl(url)) {
                Toast.makeText(CourseDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);
            } else if (url.contains(".mp3")) {
            } else {
                WebCacheActivity.actionStart(CourseDetailActivity.this, url);
            }
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older callback form with the same routing, for engines that still call the string
            // variant.
            Log.i("CustomWebViewClient", url);
            if (isVideoUrl(url)) {
                Toast.makeText(CourseDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);
            } else if (url.contains(".mp3")) {
            } else {
                WebCacheActivity.actionStart(CourseDetailActivity.this, url);
            }

            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Any reported error marks the current load as failed, until the next onPageStarted
            // resets it.
            mLastLoadFailed = true;
        }
    }

}
