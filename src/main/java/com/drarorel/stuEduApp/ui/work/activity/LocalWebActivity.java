/*
 * Shows one student work by loading a bundled HTML page into a LocalWebView and driving it through
 * JavaScript in both directions. The launch extras give workCode, reviewFlag, courseCode and
 * fromPage, which onCreate reads before it sets up the WebView. It then fetches the work record
 * through HttpClient and keeps it in workModel for sharing and re-editing. When a page finishes
 * loading, getUserInfo is called in the page with the work code, user id and server address; the
 * page calls back through the jsContralAndr interface to show dialogs, move the bottom bar, play
 * video or open images. reviewFlag decides which bottom actions apply, and every request
 * subscription is collected in compositeDisposable and handed off in onDestroy.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.OnlyOfficeModel;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.web.WebCacheActivity;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.UrlUtil;
import com.drarorel.stuEduApp.utils.rxbus.PassedStuListEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.widget.webview.ActionSelectListener;
import com.drarorel.stuEduApp.widget.webview.LocalWebView;
import com.tencent.smtt.sdk.TbsVideo;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class LocalWebActivity extends AppCompatActivity implements MenuItem.OnMenuItemClickListener {
    @BindView(R.id.actionbar_left_img)
    ImageView actionbarLeftImg;
    @BindView(R.id.actionbar_mid_text)
    TextView tvTitle;
    @BindView(R.id.tv_stuwork_share)
    TextView tvStuworkShare;
    @BindView(R.id.tv_stuwork_mark)
    TextView tvStuworkMark;
    @BindView(R.id.tv_stuwork_communicate)
    TextView tvStuworkCommunicate;
    @BindView(R.id.tv_stuwork_recomment)
    TextView tvStuworkRecomment;
    @BindView(R.id.tv_stuwork_history)
    TextView tvStuworkHistory;
    /**
     * The bottom action bar is hidden by animating its layout height between 48dp and 0, except
     * when isHideBottom is set, where it is made GONE at once.
     */
    @BindView(R.id.ll_stuwork_bottom)
    LinearLayout llWorkBot;
    @BindView(R.id.actionbar_right_text)
    TextView tvRightText;
    @BindView(R.id.empty_image)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    /**
     * Holds the full-screen video view handed over by MyWebChromeClient; it is visible only while
     * that view is shown.
     */
    @BindView(R.id.fl_video_view)
    FrameLayout flVideoView;

    /**
     * Bound by ButterKnife, so it can be used only after ButterKnife.bind in onCreate; during
     * full-screen video it is taken out of its parent and later re-added to rlParent.
     */
    @BindView(R.id.webView)
    LocalWebView webView;
    @BindView(R.id.loading_progress)
    ProgressBar loading_progress;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Container that the WebView is put back into when the full-screen video view is hidden.
     */
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    /**
     * Read from the stored user info and passed to the page in every getUserInfo call.
     */
    private String userId;
    private String workCode;
    private String courseCode;
    /**
     * Defaults to 2 when the extra is absent; the code branches on 0, 1, 2 and 99, and 99 makes
     * the screen open the editor and close itself once the detail arrives.
     */
    private int reviewFlag;
    /**
     * Stays null until getWorkDetail succeeds; share and re-edit read it.
     */
    private WorkDetailModel workModel;
    /**
     * Set to -1 when the extra is absent; only compared against DataCommon.PAGE_PUSH, which hides
     * the bottom bar and sends false as the page's last getUserInfo flag.
     */
    private int fromPage;
    /**
     * Created in initView, which runs before initData starts the first request, so onSubscribe
     * always finds it non-null.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * This variant puts no fromPage extra, so fromPage reads -1 and the non-push path is taken.
     */
    public static void actionStart(Context mContext, String workCode, int reviewFlag, String courseCode, boolean isHideBottom) {
        Intent intent = new Intent(mContext, LocalWebActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("reviewFlag", reviewFlag);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isHideBottom", isHideBottom);
        mContext.startActivity(intent);
    }

    /**
     * This variant puts no isHideBottom extra, so it reads false and the bar stays unless fromPage
     * is PAGE_PUSH.
     */
    public static void actionStart(Context mContext, String workCode, int reviewFlag, String courseCode, int fromPage) {
        Intent intent = new Intent(mContext, LocalWebActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("reviewFlag", reviewFlag);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("fromPage", fromPage);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_web);
        // Binding must come first because receiveData already touches llWorkBot; initView must
        // precede initData because it creates compositeDisposable.
        ButterKnife.bind(this);
        receiveData();
        initView();
        initData();
        setListener();
    }

    /**
     * 设置分享的显隐
     */
    private void initShare() {
        // The share button in the action bar appears only for reviewFlag 1; for any other value it
        // keeps its layout default.
        if (reviewFlag == 1) {
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText(getString(R.string.share));
            tvRightText.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_appcolor));
        }
    }

    private void receiveData() {
        //获取当前的用户ID
        userId = SpUtil.getUserInfo().getUser().getUserId();
        workCode = getIntent().getStringExtra("workCode");
        reviewFlag = getIntent().getIntExtra("reviewFlag", 2);
        courseCode = getIntent().getStringExtra("courseCode");
        // isHideBottom wins over everything: the bar is removed and initShare is skipped. With
        // isHide false and fromPage equal to PAGE_PUSH, initShare is skipped and the bar is
        // animated down to 0 instead.
        boolean isHide = getIntent().getBooleanExtra("isHideBottom", false);
        fromPage = getIntent().getIntExtra("fromPage", -1);
        if (isHide) {
            llWorkBot.setVisibility(View.GONE);
        } else if (fromPage != DataCommon.PAGE_PUSH) {
            initShare();
        }
        if (fromPage == DataCommon.PAGE_PUSH) {
            hideBottomView();
        }
    }

    private void initView() {
        compositeDisposable = new CompositeDisposable();
        try {
            // Looks the setter up on the runtime class of the settings object and calls it with
            // true; any of the caught exceptions is only printed, leaving the setting as it was.
            Method m = webView.getSettings().getClass().
                    getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            if (m != null) {
                m.invoke(webView.getSettings(), true);
            }
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Starts in the loading state: spinner and loading text visible, empty image hidden; the
        // page later hides the container through showLoadingDialog(false).
        loading_progress.setVisibility(View.VISIBLE);
        emptyImg.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.loading));

        webView.linkJSInterface();
        //加载本地H5页面
        webView.loadUrl("file:///android_asset/" + "index.html");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new MyWebChromeClient());

        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); //设置支持JavaScript脚本
        settings.setDomStorageEnabled(true);
        // setWebContentsDebuggingEnabled is static, so it applies to every WebView in the app
        // process, and it exists only from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //添加JS注解
        webView.addJavascriptInterface(new JavaScriptInterface(), "jsContralAndr");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fromPage != DataCommon.PAGE_PUSH) {
                            String url = "javascript:getUserInfo('" + workCode + "','" + userId + "','" + AppConfigUtil.getHttpUrl() + "',true,true)";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                                webView.evaluateJavascript(url, null);
                            }
                        } else {
                            String url = "javascript:getUserInfo('" + workCode + "','" + userId + "','" + AppConfigUtil.getHttpUrl() + "',true,false)";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                                webView.evaluateJavascript(url, null);

                            }
                        }
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.i("CustomWebViewClient", url);
                //判断是网络视频
                if (isVideoUrl(url)) {
                    Toast.makeText(LocalWebActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                    startPlay(url);
                } else {
                    WebCacheActivity.actionStart(LocalWebActivity.this, url);
                }
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("CustomWebViewClient", url);
                //判断是网络视频
                if (isVideoUrl(url)) {
                    Toast.makeText(LocalWebActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                    startPlay(url);
                } else {
                    WebCacheActivity.actionStart(LocalWebActivity.this, url);
                }
                return true;
            }
        });
        // The text and actionType arguments are ignored; the page is asked to store the current
        // selection and the bottom bar is collapsed.
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String text, String actionType) {
                //长按选中文字
                getSelectedData();
                hideBottomView();
            }
        });
        // The WebView downloads nothing itself; each download URL is handed to an ACTION_VIEW
        // intent in the BROWSABLE category.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent); // 启动浏览器
            }
        });
    }

    /**
     * Plays only when TbsVideo reports its player usable; otherwise nothing happens beyond the
     * toast the caller already showed.
     */
    private void startPlay(String url) {
        if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
            TbsVideo.openVideo(getApplicationContext(), url);
        }
    }

    /**
     * Plain case-sensitive suffix check on the whole URL, so "a.mp4" matches while "a.MP4" and
     * "a.mp4?t=1" do not; ".mp3" audio is treated as video too.
     */
    boolean isVideoUrl(String url) {
        if (url.endsWith(".mp4")) {
            return true;
        } else if (url.endsWith(".avi")) {
            return true;
        } else if (url.endsWith(".rmvb")) {
            return true;
        } else if (url.endsWith(".3gp")) {
            return true;
        } else if (url.endsWith(".flv")) {
            return true;
        } else if (url.endsWith(".3gpp")) {
            return true;
        } else if (url.endsWith(".ogv")) {
            return true;
        } else if (url.endsWith(".wmv")) {
            return true;
        } else if (url.endsWith(".mp3")) {
            return true;
        }
        return false;
    }

    /**
     * Adds FLAG_FULLSCREEN to the window while the custom video view is shown.
     */
    private void setFullScreen() {
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Clears the fullscreen bit through the window attributes and also clears
     * FLAG_LAYOUT_NO_LIMITS, restoring the normal layout.
     */
    private void quitFullScreen() {
        // 声明当前屏幕状态的参数并获取
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Swaps the WebView for the player's custom view during full-screen playback; myView records
     * whether a custom view is showing, so onHideCustomView restores only once.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View myView = null;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // 主要是为了把webview去掉，不然全屏的时候有一个webview浮在全屏视频的上边
            ((ViewGroup) webView.getParent()).removeView(webView);
            flVideoView.addView(view);
            flVideoView.setVisibility(View.VISIBLE);
            myView = view;
            // 设置全屏的相关属性，获取当前的屏幕状态，然后设置全屏
            setFullScreen();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (myView != null) {
                // 隐藏后，放回webview并删除当前容器中的视图
                flVideoView.removeAllViews();
                // addView appends the WebView as rlParent's last child, keeping the layout params
                // it still carries from before removal.
                rlParent.addView(webView);
                // 普通横幅状态
                flVideoView.setVisibility(View.GONE);
                myView = null;
                //退出全屏显示
                quitFullScreen();
            }
        }
    }

    /**
     * The page calls these methods on a WebView background thread rather than the UI thread, which
     * is why most of them post their view work to webView.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void showDeleteDialog() {
            //Window弹出窗口window.confirm跳转至原生删除该批注
            new android.app.AlertDialog.Builder(LocalWebActivity.this)
                    .setTitle("提示")
                    .setMessage("是否删除本条批注")
                    .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Only the negative button, which carries the confirm label,
                                    // deletes; the positive button carries the cancel label and
                                    // just closes. The dialog is not cancelable, so one of them
                                    // must be chosen.
                                    deleteCurrentNote();
                                }
                            }).setPositiveButton("取消", null).setCancelable(false).show();
        }

        @JavascriptInterface
        public void hideBottomView(final boolean hide) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    //底部栏显隐动画
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(hide ? UiUtils.dp2px(LocalWebActivity.this, 48) : 0,
                            hide ? 0 : UiUtils.dp2px(LocalWebActivity.this, 48));
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (Integer) (animation.getAnimatedValue());
                            llWorkBot.getLayoutParams().height = value;
                            llWorkBot.requestLayout();
                        }
                    });
                    valueAnimator.setDuration(250);
                    valueAnimator.start();
                }
            });

        }

        /**
         * 显示原生加载框
         *
         * @param show
         */
        @JavascriptInterface
        public void showLoadingDialog(final boolean show) {
            // The change is applied one second after the call; two calls within that second take
            // effect in call order. Only the empty container is toggled, not loading_progress.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (show) {
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.GONE);
                    }
                }
            }, 1000);

        }

        /**
         * 通知刷新已通过学生列表
         */
        @JavascriptInterface
        public void updatePassedList() {
            // Other screens subscribed to PassedStuListEv on RxBus can refresh their
            // passed-student list.
            RxBus.getInstance().post(new PassedStuListEv(true));
        }

        /**
         * 播放网络视频
         *
         * @param url 网络视频地址
         */
        @JavascriptInterface
        public void showVideo(String url) {
            // A null or empty URL is ignored; otherwise playback follows the same TbsVideo check
            // as startPlay.
            if (!TextUtils.isEmpty(url)) {
                Toast.makeText(LocalWebActivity.this, "双击弹出操作界面", Toast.LENGTH_SHORT).show();
                Log.i("webplay", "url:" + url);
                if (TbsVideo.canUseTbsPlayer(getApplicationContext())) {
                    TbsVideo.openVideo(getApplicationContext(), url);
                }
            }
        }

        /**
         * 查看大图
         *
         * @param url 大图的地址
         */
        @JavascriptInterface
        public void showImage(String url) {
            // A null or empty URL is ignored; otherwise the image address opens in
            // WebCacheActivity.
            if (!TextUtils.isEmpty(url)) {
                WebCacheActivity.actionStart(LocalWebActivity.this, url);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        return true;
    }


    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.actionbar_left_img, R.id.actionbar_right_text, R.id.tv_stuwork_share, R.id.tv_stuwork_mark,
            R.id.tv_stuwork_communicate, R.id.tv_stuwork_recomment, R.id.tv_stuwork_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_left_img:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_stuwork_share://分享

            case R.id.actionbar_right_text:
                if (reviewFlag == 1 && null != workModel) {
                    handleShareWork();
                    MobclickAgent.onEvent(this, "myworks_workdetails_share");
                } else {
                    Toast.makeText(this, "该作品尚未评分，无法进行分享", Toast.LENGTH_SHORT).show();
                }
                break;
            // Does nothing when reviewFlag is 0; otherwise asks the page to show its comment list
            // (API 19 and later), logs two analytics events and collapses the bottom bar.
            case R.id.tv_stuwork_mark://显示原生的评论列表
                if (reviewFlag == 0) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    webView.evaluateJavascript("javascript:showComList(true)", null);
                }
                MobclickAgent.onEvent(this, "myworks_workdetails_viewnotation");
                MobclickAgent.onEvent(this, "annotation_work_detail");
                hideBottomView();
                break;
            case R.id.tv_stuwork_communicate:
                Toast.makeText(this, "正在开发中...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_stuwork_recomment://再次提交作品
                handleReAccess();
                break;
            case R.id.tv_stuwork_history:
                Toast.makeText(this, "正在开发中...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Always animates from dp2px(48) down to 0 over 250 ms, whatever the bar's current height; it
     * has no expanding direction.
     */
    private void hideBottomView() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(UiUtils.dp2px(this, 48), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) (animation.getAnimatedValue());
                llWorkBot.getLayoutParams().height = value;
                llWorkBot.requestLayout();
            }
        });
        valueAnimator.setDuration(250);
        valueAnimator.start();
    }

    /**
     * 获取选中的文字
     */
    private void getSelectedData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            webView.evaluateJavascript("javascript:saveCurSelect(window.getSelection().getRangeAt(0))", null);
        }
    }

    /**
     * 确认删除当前一条批注
     */
    private void deleteCurrentNote() {
        // Posted to the UI thread because it is reached from a JavaScriptInterface dialog;
        // deleteComment runs first, then getUserInfo is re-sent with the same arguments as in
        // onPageFinished so the page reloads its data.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    webView.evaluateJavascript("javascript:deleteComment()", null);
                }
                if (fromPage != DataCommon.PAGE_PUSH) {
                    String url = "javascript:getUserInfo('" + workCode + "','" + userId + "','" + AppConfigUtil.getHttpUrl() + "',true,true)";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        webView.evaluateJavascript(url, null);
                    }
                } else {
                    String url = "javascript:getUserInfo('" + workCode + "','" + userId + "','" + AppConfigUtil.getHttpUrl() + "',true,false)";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        webView.evaluateJavascript(url, null);
                    }
                }
            }
        });
    }

    /**
     * 再次编辑
     */
    private void handleReAccess() {
        // reviewFlag 2 opens the editor with workModel as it stands (null if the detail has not
        // arrived) and closes this screen; 1 only shows a toast; 0 asks for confirmation; other
        // values do nothing.
        if (reviewFlag == 2) {
            RichEditorActivity.actionStart(LocalWebActivity.this, workCode, courseCode, workModel);
            MobclickAgent.onEvent(LocalWebActivity.this, "revise_mine_work");
            finish();
            MobclickAgent.onEvent(this, "revise_work");
            MobclickAgent.onEvent(this, "myworks_workdetails_Modify");
        } else if (reviewFlag == 1) {
            Toast.makeText(this, "已通过作品无法进行编辑", Toast.LENGTH_SHORT).show();
        } else if (reviewFlag == 0) {
            //reviewFlag为0时 会弹出 撤回后将重新编辑提示框
            reviewFlagDialog(workCode);
        }
    }

    /**
     * Width is set after show() to 80% of the screen width, e.g. a 1080 px wide screen gives an
     * 864 px dialog. Confirming dismisses the dialog and then calls updateViewflag.
     */
    public void reviewFlagDialog(String workCode) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = (TextView) view.findViewById(R.id.tv__prompt);
        TextView introduce = (TextView) view.findViewById(R.id.tv_introduce);
        title.setText(R.string.points);
        introduce.setText(R.string.update_reviewflag_note);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            updateViewflag(workCode);
        });
    }

    private void updateViewflag(final String workCode) {
        // Only code 200 opens the editor and finishes this screen; other codes and network errors
        // give no feedback.
        HttpClient.getInstance().updateViewflag(new Observer<JsonData>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonData jsonData) {
                if (jsonData != null && jsonData.getCode() == 200) {
                    RichEditorActivity.actionStart(LocalWebActivity.this, workCode, courseCode, workModel);
                    finish();
                    Toast.makeText(LocalWebActivity.this, "撤回成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, workCode);
    }

    /**
     * 分享作品
     */
    private void handleShareWork() {
        String studentName = "";
        // Students joined by handleStuOrTeac go into the share title, e.g. work "River", members
        // Ann and Bob, org "X" gives "《River》_Ann  Bob_X_" and the fixed suffix. The link is the
        // server base, "/CoEduMobile/share/StudentWork/" and the work code. Callers check that
        // workModel is non-null.
        studentName = handleStuOrTeac(workModel.getStudentWorkMember(), true);
        PopUtils.getInstance().showShareDialog(this, webView, "", "《" + workModel.getStudentWorkName() + "》_"
                        + studentName + "_" + workModel.getOrgName() + "_CNKI知网学堂",
                "学生作品",
                AppConfigUtil.getHttpUrl() + "/CoEduMobile/share/StudentWork/" + workModel.getStudentWorkCode());
    }

    /**
     * @param beanList
     * @param isStuName true为学生名字
     */
    private String handleStuOrTeac(List<WorkDetailModel.StudentWorkMemberBean> beanList, boolean isStuName) {
        // With isStuName true, type 0 names are added as they are and type 1 names get two leading
        // spaces; the result is returned at the last element. For [A type 0, B type 1, C type 2]
        // it gives "A  B", and for two type 0 members "A" and "B" it gives "AB". With false, the
        // first type 2 name is returned, here "C". An empty list, or no match, returns "".
        StringBuffer sbName = new StringBuffer();
        for (int i = 0; i < beanList.size(); i++) {
            if (isStuName) {
                if (beanList.get(i).getType() == 0) {
                    sbName.append(beanList.get(i).getRealName());
                } else if (beanList.get(i).getType() == 1) {
                    sbName.append("  " + beanList.get(i).getRealName());
                }
                if (i == beanList.size() - 1) {
                    return sbName.toString();
                }
            } else if (beanList.get(i).getType() == 2) {
                return beanList.get(i).getRealName();
            }
        }
        return "";
    }

    private String stripHtml(String content) {
        // "<p ...>" tags that have attributes become CRLF, as do <br>, <br/> and <br />; all other
        // tags are then removed, and finally the character in the last pattern. For example "<p
        // class=x>Hi</p><br/>" becomes "\r\nHi\r\n". A bare "<p>" has no space after p, so it is
        // just removed.
        String pat = "<p .*?>";
        //去除HTML标签
        content = content.replaceAll(pat, "\r\n");
        content = content.replaceAll("<br\\s*/?>", "\r\n");
        content = content.replaceAll("\\<.*?>", "");
        content = content.replaceAll(" ", "");
        return content;
    }

    private void initData() {
        // Greys out one bottom action and swaps its icon: share for reviewFlag 2 and 0, re-submit
        // for 1. It then starts the detail request.
        tvTitle.setText("作品详情");
        if (reviewFlag == 2) {
            switchTextType(tvStuworkShare, R.drawable.btn_work_share);
        } else if (reviewFlag == 1) {
            switchTextType(tvStuworkRecomment, R.drawable.btn_work_praisal);
        } else if (reviewFlag == 0) {
            switchTextType(tvStuworkShare, R.drawable.btn_work_share);
        }
        getWorkDetail(workCode);
    }

    private void switchTextType(TextView textView, int recId) {
        textView.setTextColor(ContextCompat.getColor(LocalWebActivity.this, R.color.grey_color));
        // Sets the icon in the top drawable slot; start, end and bottom are cleared.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(LocalWebActivity.this, recId), null, null);
    }

    public void getWorkDetail(String workCode) {
        // On code 200 the first element of the data list becomes the work; other codes do nothing,
        // and errors go to showDetailError.
        HttpClient.getInstance().getStuWork(new Observer<JsonList<WorkDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonList<WorkDetailModel> modelJsonList) {
                if (modelJsonList.getCode() == 200) {
                    WorkDetailModel workDetailModel = modelJsonList.getData().get(0);
                    showWorkDetail(workDetailModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                showDetailError();
            }

            @Override
            public void onComplete() {
            }
        }, workCode);
    }

    /**
     * Stores the model for sharing and editing. With reviewFlag 99 the screen only serves as a
     * loader: it opens the editor at once and finishes.
     */
    private void showWorkDetail(WorkDetailModel workModel) {
        if (workModel != null) {
            this.workModel = workModel;
            if (reviewFlag == 99) {
                if (null != workModel) {
                    RichEditorActivity.actionStart(LocalWebActivity.this, workCode, courseCode, workModel);
                } else {
                    Toast.makeText(this, "发生错误，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }
    }

    /**
     * 当出现错误的时候 调用的
     */
    private void showDetailError() {
        // The error toast always shows; the screen closes only in loader mode 99, since otherwise
        // the page can still display the work.
        Toast.makeText(this, "发生错误，请稍后重试！", Toast.LENGTH_SHORT).show();
        if (reviewFlag == 99) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the WebView and logs the detail-view analytics event on every resume, not only
        // on first open.
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        MobclickAgent.onEvent(this, "go_mine_work_detail");
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed, and compositeDisposable, which holds every request
        // subscription made here, is passed to RxBus.rxBusUnbund.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    protected void onPause() {
        // Pauses the WebView together with the activity.
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * 判断该链接是否是office类型
     *
     * @param url 链接
     * @return 返回是否是office类型文件
     */
    public boolean isOfficeUrl(String url) {
        // Same case-sensitive suffix test as isVideoUrl, covering Word, PowerPoint and Excel
        // extensions and ".pdf"; "a.DOCX" does not match.
        if (url.endsWith(".doc")) {
            return true;
        } else if (url.endsWith(".docx")) {
            return true;
        } else if (url.endsWith(".ppt")) {
            return true;
        } else if (url.endsWith(".pptx")) {
            return true;
        } else if (url.endsWith(".xls")) {
            return true;
        } else if (url.endsWith(".xlsx")) {
            return true;
        } else if (url.endsWith(".pdf")) {
            return true;
        }
        return false;
    }

    /**
     * 解析url 上携带的filecode filename 参数
     *
     * @param url
     */
    public void handleAUrls(String url) {
        // The camelCase keys are checked after the lowercase ones, so they win when both are
        // present: "?filecode=1&fileCode=2" gives "2". Missing keys stay "" and the request is
        // still sent; a URL with no parameters sends nothing.
        Map<String, String> mapParam = UrlUtil.parse(url).params;
        if (null != mapParam && mapParam.size() > 0) {
            String fileCode = "";
            String fileName = "";
            if (mapParam.containsKey("filecode")) {
                fileCode = mapParam.get("filecode");
            }
            if (mapParam.containsKey("filename")) {
                fileName = mapParam.get("filename");
            }
            if (mapParam.containsKey("fileCode")) {
                fileCode = mapParam.get("fileCode");
            }
            if (mapParam.containsKey("fileName")) {
                fileName = mapParam.get("fileName");
            }
            getOnlyOfficeUrl(fileCode, fileName);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through the WebView history before closing the screen, like the
        // action-bar back arrow, and returns true so the key is consumed.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 通过文件编码 文件名 请求onlyoffice url
     *
     * @param fileCode
     * @param fileName
     */
    public void getOnlyOfficeUrl(String fileCode, String fileName) {
        // A code 200 with a non-empty URI loads that document into the same WebView, which fires
        // onPageFinished again; other codes show a toast and network errors are silent.
        HttpClient.getInstance().getOnlyoffice(new Observer<JsonData<OnlyOfficeModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(JsonData<OnlyOfficeModel> onlyOfficeModelJsonData) {
                if (onlyOfficeModelJsonData != null && onlyOfficeModelJsonData.getCode() == 200) {
                    if (onlyOfficeModelJsonData != null && !TextUtils.isEmpty(onlyOfficeModelJsonData.getData().getUri())) {
                        webView.loadUrl(onlyOfficeModelJsonData.getData().getUri());
                    }
                } else {
                    Toast.makeText(LocalWebActivity.this, "暂时无法打开该文件", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        }, fileCode, fileName);
    }

    private void setListener() {

    }
}
