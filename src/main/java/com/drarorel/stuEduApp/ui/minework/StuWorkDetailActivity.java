/*
 * Shows a student work as its public share page in a DetailWebView, and the editCode mode decides
 * the action-bar button: 2 opens the rich editor, 1 opens a share dialog, and 99 goes straight to
 * the editor once the detail arrives. The presenter fetches the work detail and reports back
 * through showWorkDetail, showDetailError and loadNewUrl, and the result is kept in workModel for
 * the button. The web client shows a progress dialog for each load, sends video and office links
 * elsewhere, and links the JavaScript bridge only after an error-free load.
 */
package com.drarorel.stuEduApp.ui.minework;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.OnlyOfficeModel;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.minework.contract.WorkDetailContract;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.minework.presenter.WorkDetailPresenter;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.drarorel.stuEduApp.widget.DetailWebView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.smtt.sdk.TbsVideo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StuWorkDetailActivity extends BaseActivity<WorkDetailPresenter> implements WorkDetailContract.View {

    @BindView(R.id.wv_detail)
    DetailWebView wvDetail;
    @BindView(R.id.fullVideo)
    FrameLayout fullVideo;

    /**
     * View handed over by the chrome client while a video plays full screen; onHideCustomView uses
     * it to know whether there is anything to remove.
     */
    private View customView = null;

    private String workCode;
    /**
     * Mode read from the intent: 2 edit, 1 share, 99 open the editor directly; any other value
     * gets no action-bar button and no detail fetch.
     */
    private int editCode;


    private WorkDetailPresenter mPresenter;
    private CustomProgress mCustomProgress;
    /**
     * Stays null until showWorkDetail receives a non-null detail, and the action-bar button only
     * shows an error toast while it is null.
     */
    private WorkDetailModel workModel;


    /**
     * Entry point for other screens; editCode picks the mode described on the field, and a missing
     * extra is read back as 2.
     */
    public static void actionStart(Context context, String workCode, int editCode) {
        Intent intent = new Intent(context, StuWorkDetailActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("editCode", editCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stuwork_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkDetailPresenter(this, this);
        mPresenter.init();
    }


    @Override
    protected void onActionbarLeftClick() {
        // Back first steps through the web view's own history, so links followed inside the page
        // are unwound before the screen closes.
        if (wvDetail.canGoBack()) {
            wvDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();
        if (workModel != null) {
            // In edit mode the editor gets the fetched model and this screen finishes, so the
            // editor takes its place in the back stack.
            if (editCode == 2) {
                RichEditorActivity.actionStart(StuWorkDetailActivity.this, workCode, workModel.getCourseCode(), workModel);
                MobclickAgent.onEvent(StuWorkDetailActivity.this, "revise_mine_work");
                finish();
            } else if (editCode == 1) {
                // The share summary is the HTML content as plain text: p tags with attributes and
                // br tags become line breaks, every other tag is dropped, then all spaces are
                // removed, so <p class="a">Hi<br/>my work</p> becomes \r\nHi\r\nmywork. The link
                // is the same share page the web view loads.
                PopUtils.getInstance().showShareDialog(this, wvDetail, "", "《" + workModel.getStudentWorkName() + "》", workModel.getContent().replaceAll("<p .*?>", "\r\n").replaceAll("<br\\s*/?>", "\r\n").replaceAll("\\<.*?>", "").replaceAll(" ", "")
                        , AppConfigUtil.getHttpUrl() + "/CoEduMobile/share/StudentWork/" + workModel.getStudentWorkCode());
            }
        } else {
            Toast.makeText(StuWorkDetailActivity.this, "发生错误，请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initTitle() {
        setActTitle("作品详情");
    }

    @Override
    public void initView() {
        initWebView();

        // Created before the loadUrl below, since onPageStarted shows the dialog without a null
        // check.
        mCustomProgress = new CustomProgress(this, true);

        workCode = getIntent().getStringExtra("workCode");
        // editCode is read here, so initData, which branches on it, must run after initView.
        editCode = getIntent().getIntExtra("editCode", 2);
        // The page shown is the share page built from the work code; the fetched detail only feeds
        // the action-bar button and the editor.
        String url = AppConfigUtil.getHttpUrl() + "/CoEduMobile/share/StudentWork/" + workCode;
        wvDetail.loadUrl(url);
    }


    private void initWebView() {
        //与js互交
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Registers this activity for page scripts under the name android, only on API 17 and
            // above.
            wvDetail.addJavascriptInterface(this, "android");
        }
        //js交互
        wvDetail.setWebViewClient(new CustomWebViewClient());
        List<String> list = new ArrayList();
        list.add("测试1");
        list.add("测试2");
        list.add("测试3");
        list.add("测试4");

        // Caching is turned off so each visit fetches the current page from the server, and zoom
        // is enabled for reading.
        WebSettings webSettings = wvDetail.getSettings();
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        /**
         *     LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据

         LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。

         LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.

         LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。

         */
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        //处理视频全屏
        wvDetail.setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * 处理js发过来的数据
     *
     * @param data
     */
    private void handleJavaScriptData(String data) {
        try {
            // Script data is parsed as JSON and shown back as a toast; malformed input is only
            // logged to Bugly.
            JSONObject js = new JSONObject(data);
            showToast(js.toString());
        } catch (JSONException e) {
            BuglyLog.e("DetailActivity", e.getMessage());
        }

    }

    /**
     * 开始使用播放器播放视频
     *
     * @param url
     */
    private void startPlay(String url) {
        // If the TBS player cannot be used nothing plays, yet the caller still reports the link as
        // handled, so the web view does not open it either.
        if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
            TbsVideo.openVideo(getApplicationContext(), url);
        }
    }

    @Override
    public void initData() {
        // Modes 2 and 1 restyle the right action-bar text as a button and fetch the detail; 99
        // fetches without a button because showWorkDetail leaves the screen as soon as the detail
        // arrives.
        if (editCode == 2) {
            TextView tv = getActionbar().getmRightText();
            getActionbar().setRightTitle(getString(R.string.edit_work));
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
            mPresenter.getWorkDetail(workCode);
        } else if (editCode == 99) {
            mPresenter.getWorkDetail(workCode);
        } else if (editCode == 1) {
            TextView tv = getActionbar().getmRightText();
            getActionbar().setRightTitle(getString(R.string.share));
            tv.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
            mPresenter.getWorkDetail(workCode);
        }
    }

    @Override
    public void setListener() {
        // Cancelling the progress dialog, for example with back, dismisses it through the same
        // helper used on destroy.
        mCustomProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissProgressDialog();

            }
        });
    }

    private void dismissProgressDialog() {
        // The cancel listener is cleared before dismissing so the dialog no longer holds a
        // reference back to this activity.
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            mCustomProgress.setOnCancelListener(null);
            mCustomProgress.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills wvDetail and fullVideo from the layout through StuWorkDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // With the dialog nulled, the null check in onPageFinished skips a callback that arrives
        // after destroy.
        this.mCustomProgress = null;
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Entering full screen moves the player view into fullVideo, hides the action bar,
            // forces landscape and hides the status bar; onHideCustomView undoes each step.
            customView = view;
            fullVideo.setVisibility(View.VISIBLE);
            fullVideo.addView(customView);
            fullVideo.bringToFront();
            //开启全屏的时候隐藏标题
            mActionbar.setVisibility(View.GONE);
            //强制横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //改变状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }

        @Override
        public void onHideCustomView() {
            // A hide with no earlier show does nothing.
            if (customView == null) {
                return;
            }
            // Restores the layout and forces portrait rather than returning to the earlier
            // orientation.
            fullVideo.removeView(customView);
            fullVideo.setVisibility(View.GONE);
            //退出全屏的时候显示标题
            mActionbar.setVisibility(View.VISIBLE);
            //停止强制横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //关闭全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    /**
     * Shows the progress dialog for each page load, records whether the load reported an error,
     * and keeps video and office links out of normal navigation.
     */
    private class CustomWebViewClient extends WebViewClient {
        //判断是否成功加载网址
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset at every start so one failed page does not block the bridge on later loads.
            mLastLoadFailed = false;
            mCustomProgress.show();
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            if (mCustomProgress != null)
                mCustomProgress.dismiss();
            super.onPageFinished(view, url);
            // The bridge is linked only if no error was reported since onPageStarted;
            // onReceivedError also fires for failed subresources, so one broken image is enough to
            // skip it.
            if (!mLastLoadFailed) {
                //在页面加载完毕后与js互交
                ((DetailWebView) view).linkJSInterface();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.i("CustomWebViewClient", url);

            // Video links are checked before office links; both are taken over here, video by the
            // external player and office documents by the presenter.
            if (mPresenter.isVideoUrl(url)) {
                Toast.makeText(StuWorkDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);
                return true;
            }
            if (mPresenter.isOfficeUrl(url)) {
                mPresenter.handleAUrls(url);
                return true;
            }
            // Returning false lets the web view load any other link itself.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("CustomWebViewClient", url);

            if (mPresenter.isVideoUrl(url)) {
                Toast.makeText(StuWorkDetailActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                startPlay(url);
                return true;
            }
            if (mPresenter.isOfficeUrl(url)) {
                mPresenter.handleAUrls(url);
                return true;
            }

            // The older callback loads other links into this same web view and reports them
            // handled, which ends the same way as the newer overload.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Recorded so onPageFinished skips linking the JavaScript bridge for this load.
            mLastLoadFailed = true;
        }
    }


    @Override
    public void showWorkDetail(WorkDetailModel detail) {
        // A null detail is ignored without a message; in mode 99 that leaves the screen open on
        // the share page.
        if (detail != null) {
            workModel = detail;
            // Mode 99 uses this screen only to fetch the detail: it opens the editor with it and
            // closes itself.
            if (editCode == 99) {
                if (workModel != null) {
                    RichEditorActivity.actionStart(this, workCode, workModel.getCourseCode(), workModel);
                } else {
                    Toast.makeText(StuWorkDetailActivity.this, "发生错误，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }
    }

    @Override
    public void showDetailError() {
        Toast.makeText(StuWorkDetailActivity.this, "发生错误，请稍后重试！", Toast.LENGTH_SHORT).show();
        // Only mode 99 closes on error, since the other modes still have the web page to show.
        if (editCode == 99) {
            finish();
        }
    }

    @Override
    public void loadNewUrl(OnlyOfficeModel onlyofficeModel) {
        // Loads an office document address into the same web view; a null model or empty address
        // leaves the current page.
        if (onlyofficeModel != null && !TextUtils.isEmpty(onlyofficeModel.getUri())) {
            wvDetail.loadUrl(onlyofficeModel.getUri());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs an analytics event each time the screen comes to the foreground.
        MobclickAgent.onEvent(this, "go_workd_detail");
    }
}
