/*
 * Hosts the student-work editor: a WebView loads the bundled richEditor.html page, and native
 * toolbar buttons, a menu fragment and a keyboard-height observer drive it through
 * RichEditorAction, while MRichEditorCallback reports formatting state back. Submitting or saving
 * a draft sets a review flag on the shared CoStudentWork and asks the page for its HTML.
 * onGetHtmlListener then validates the title and body and either updates the existing work or
 * fetches work groups and submits a new one through RichEditorPresenter. Images, videos, audio and
 * office documents are picked with startActivityForResult, uploaded by the presenter or by
 * TXUGCPublish when isUseTencentCloud is set, and spliced into the page HTML. A non-null
 * WorkDetailModel opens edit mode with the stored content, title and a comments drawer.
 */
package com.drarorel.stuEduApp.editnote;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.CommentAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.common.model.eventbus.VideoEntity;
import com.drarorel.stuEduApp.editnote.contract.RichEditorContract;
import com.drarorel.stuEduApp.editnote.fragment.EditorMenuFragment;
import com.drarorel.stuEduApp.editnote.interfaces.OnActionPerformListener;
import com.drarorel.stuEduApp.editnote.keyboard.KeyboardHeightObserver;
import com.drarorel.stuEduApp.editnote.keyboard.KeyboardHeightProvider;
import com.drarorel.stuEduApp.editnote.keyboard.KeyboardUtils;
import com.drarorel.stuEduApp.editnote.model.CommentModel;
import com.drarorel.stuEduApp.editnote.presenter.RichEditorPresenter;
import com.drarorel.stuEduApp.editnote.widget.OpenOfficeActivity;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.UploadModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.RomUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.utils.rxbus.UpdateEvent;
import com.drarorel.stuEduApp.videoupload.TXUGCPublish;
import com.drarorel.stuEduApp.videoupload.TXUGCPublishTypeDef;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.even.mricheditor.ActionType;
import com.even.mricheditor.RichEditorAction;
import com.even.mricheditor.RichEditorCallback;
import com.even.mricheditor.ui.ActionImageView;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's view through RichEditorContract.View, as the keyboard height observer
 * attached in onResume, and as the EasyPermissions callback for the camera permission request.
 */
public class RichEditorActivity extends BaseActivity<RichEditorPresenter> implements KeyboardHeightObserver, RichEditorContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * File name of the video last passed to compressVideoSuccess; sent along with the URL to
     * saveTencentVideo when the video publish completes.
     */
    private String videoName;

    @BindView(R.id.wv_richeditor)
    WebView mWebView;

    @BindView(R.id.ll_action_bar_container)
    LinearLayout llActionBarContainer;

    @BindView(R.id.iv_bold)
    ActionImageView iv_bold;
    @BindView(R.id.iv_italic)
    ActionImageView iv_italic;
    @BindView(R.id.iv_strikethrough)
    ActionImageView iv_strikethrough;
    @BindView(R.id.iv_underline)
    ActionImageView iv_underline;
    @BindView(R.id.iv_subscript)
    ActionImageView iv_subscript;
    @BindView(R.id.iv_superscript)
    ActionImageView iv_superscript;
    @BindView(R.id.iv_action_redo)
    ActionImageView iv_action_redo;
    @BindView(R.id.iv_action_undo)
    ActionImageView iv_action_undo;
    @BindView(R.id.iv_insert_img)
    ActionImageView iv_insert_img;
    @BindView(R.id.iv_action_insert_link)
    ActionImageView iv_action_insert_link;
    @BindView(R.id.fl_action)
    FrameLayout flAction;
    @BindView(R.id.iv_action_txt_color)
    ActionImageView iv_action_txt_color;
    @BindView(R.id.iv_action_keyboard)
    ImageView iv_action_keyboard;
    @BindView(R.id.view_keyboard)
    HorizontalScrollView view_keyboard;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rl_action_bar;
    @BindView(R.id.iv_action_insert_word)
    ActionImageView iv_action_insert_word;
    @BindView(R.id.et_work_title)
    EditText etWorkTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    LinearLayout drawerContent;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.rl_empty)
    LinearLayout rl_empty;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.btn_slide)
    ImageView btn_slide;

    /**
     * Created and initialised in initPresenter. Upload, submit, comment and dialog requests below
     * go through it, apart from the TXUGCPublish uploads.
     */
    private RichEditorPresenter mPresenter;

    //课程编号
    private String classCode;

    //作品编号
    private String workCode;

    //更改作品使用
    private WorkDetailModel workDetailModel;

    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Set from the reported height in onKeyboardHeightChanged and also flipped by the keyboard
     * toggle in initKeyBoard.
     */
    private boolean isKeyboardShowing;  // 软键盘是否在显示
    /**
     * True while the title EditText has focus. Format, insert, undo and redo handlers check it and
     * do nothing in that case, and the title focus listener greys the toolbar to match.
     */
    private boolean titleFocus;

    /**
     * Request body for submit and draft. initUpdateData sets course, work code, type 2 and user
     * ids; the two action bar buttons set the review flag; showGroups sets content and name;
     * uploadWork sets catalog and template. The presenter can swap it out through uploadDatas.
     */
    private CoStudentWork coStudentWork;
    private CommentAdapter commentAdapter;


    /**
     * The extra keys must match those read in receiveData, with classCode travelling under
     * "courseCode". A null workDetailModel opens a new work, a non-null one opens edit mode.
     */
    public static void actionStart(Context context, String workCode, String classCode, WorkDetailModel workDetailModel) {
        Intent intent = new Intent(context, RichEditorActivity.class);
        intent.putExtra("courseCode", classCode);
        intent.putExtra("workCode", workCode);
        intent.putExtra("workDetailModel", workDetailModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_editnote;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RichEditorPresenter(this, this);
        mPresenter.init();
    }

    /**
     * Starts the submit button white with grey text; afterTextChanged and initSubmitType switch it
     * to the blue style once a title exists.
     */
    @Override
    public void initTitle() {
        setActTitle("学生作品");
        getActionbar().setRightTitle(getString(R.string.submit));
        getActionbar().getmRightText().setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_white));
        getActionbar().setRightTitleColor(ContextCompat.getColor(this, R.color.grey_color));
        getActionbar().setRight2TitleColor(ContextCompat.getColor(this, R.color.grey_color));
    }

    /**
     * Submit: review flag 0 marks a real submission. The HTML is fetched asynchronously and
     * onGetHtmlListener continues the flow. With a blank title nothing happens here, and without
     * network only a toast is shown.
     */
    @Override
    protected void onActionbarRightTextClick() {
        super.onActionbarRightTextClick();

        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            if (etWorkTitle.getText().toString().trim().length() > 0) {
                coStudentWork.setReviewFlag(0);
                mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
                refreshHtmlType = TYPE_UPLOAD_H5;
            }

        } else {
            Toast.makeText(this, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Save draft: the same flow as submit but with review flag 99, which showGroups and
     * showSubmitSuccess treat as a draft. Also reached through saveData when the leave dialog
     * chooses to save.
     */
    @Override
    protected void onActionbarRightText2Click() {
        super.onActionbarRightText2Click();
        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            if (etWorkTitle.getText().toString().trim().length() > 0) {
                coStudentWork.setReviewFlag(99);
                mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
                refreshHtmlType = TYPE_UPLOAD_H5;
            }

        } else {
            Toast.makeText(this, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaving through the action bar does not finish directly; the presenter's dialog answers with
     * saveData or unSaveData.
     */
    @Override
    protected void onActionbarLeftClick() {
        //保存草稿
        mPresenter.saveDataDialog(getString(R.string.save_draft));
    }

    /**
     * Consumes the back key on ACTION_DOWN so the draft dialog appears instead of the default
     * finish; every other key falls through to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 按下的如果是BACK

        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            //保存草稿
            mPresenter.saveDataDialog(getString(R.string.save_draft));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Order matters: receiveData must run before initCommentData, initSubmitType and
     * initUpdateData, which read workCode, classCode and workDetailModel; initSubmitType sets
     * htmlContent before initWebView loads the page that inserts it; initKeyBoard creates
     * mRichEditorAction, which later buttons and callbacks use.
     */
    @Override
    public void initView() {
        initItemWidth();
        initSmallVideo(RichEditorActivity.this);
        receiveData();
        initDrawer();
        initCommentData();
        initSubmitType();
        initWebView();
        initKeyBoard();
        initUpdateData();
    }

    /**
     * Loads comments for workCode; showAllComments or showCommetError answers. The preset empty
     * text stays unless showCommetError replaces it.
     */
    private void initCommentData() {
        initRecycleView(rv_comment);
        commentAdapter = new CommentAdapter(rv_comment);
        rv_comment.setAdapter(commentAdapter);
        mPresenter.loadComment(workCode);
        emptyText.setText("暂无批注，请稍后重试");
        // A long press on a comment child view copies that comment's content through the
        // presenter; returning false leaves the event unconsumed.
        commentAdapter.setOnItemChildLongClickListener(new BGAOnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, View childView, int position) {
                mPresenter.copy(commentAdapter.getData().get(position).getContent());
                return false;
            }
        });
    }

    /**
     * Sizes the comment drawer to 80% of the screen width, dividing first in integer arithmetic: a
     * 1085 px screen gives 108 * 8 = 864 px. A -50 dp left margin is applied as well.
     */
    private void initDrawer() {
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
        layoutParams.width = screenWidth / 10 * 8;
        layoutParams.leftMargin = UiUtils.dp2px(this, -50);
        drawerContent.setLayoutParams(layoutParams);
    }

    public static void initSmallVideo(Context context) {

    }

    @Override
    public void goUseCameraVideo() {

    }

    /**
     * Opens the camera only when both CAMERA and WRITE_EXTERNAL_STORAGE are held; otherwise
     * requests them with code 1. onPermissionsGranted only shows a toast, so the camera opens when
     * the user chooses it again.
     */
    private void getPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            goCamera();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    /**
     * The photo is written to cameraSavePath, set in initItemWidth. uri keeps that target so
     * onActivityResult can crop it, because the photo is not read from the result intent.
     */
    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(RichEditorActivity.this, "com.drarorel.stuEduApp.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Besides sizing, this creates the camera target file, named by the current time in
     * milliseconds plus .jpg at the external storage root.
     */
    private void initItemWidth() {
        setImageWidth(iv_empty);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_action_keyboard.getLayoutParams();
        // Screen width divided by 7.5, so 7.5 buttons span the screen: 1080 px gives 144 px.
        // setImageWidth and setButtonWidth use the same rule.
        layoutParams.width = (int) (UiUtils.getScreenWidth(this) / 7.5);
        iv_action_keyboard.setLayoutParams(layoutParams);
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * mRichEditorAction is created here, after initWebView; the buttons, the menu fragment and the
     * upload handlers all call it.
     */
    private void initKeyBoard() {
        mRichEditorAction = new RichEditorAction(mWebView);
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // Starting the height provider is posted so it runs once the container is attached to a
        // window.
        findViewById(R.id.fl_container).post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });

        // Each tap focuses the editor, hides or shows the soft keyboard according to
        // isKeyboardShowing, swaps the icon and the text-colour tint, then flips the flag itself
        // instead of waiting for onKeyboardHeightChanged.
        iv_action_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyboardShowing) {
                    mRichEditorAction.focus();
                    KeyboardUtils.hideSoftInput(RichEditorActivity.this);
                    iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.btn_keyboard));
                    iv_action_txt_color.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.app_color));
                } else {
                    mRichEditorAction.focus();
                    KeyboardUtils.showSoftInput(RichEditorActivity.this);
                    iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.btn_keyboardh));
                    iv_action_txt_color.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.tintColor));
                }
                isKeyboardShowing = !isKeyboardShowing;
            }
        });
        // Opens or closes the format panel flAction, which hosts EditorMenuFragment, only while
        // the title is not focused. Opening hides the keyboard first; because the panel is then
        // VISIBLE, the zero-height branch of onKeyboardHeightChanged leaves it shown.
        iv_action_txt_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!titleFocus) {
                    if (flAction.getVisibility() == View.VISIBLE) {
                        flAction.setVisibility(View.GONE);
                        iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.btn_keyboardh));
                        iv_action_txt_color.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.tintColor));
                    } else {
                        if (isKeyboardShowing) {
                            KeyboardUtils.hideSoftInput(RichEditorActivity.this);
                        }
                        flAction.setVisibility(View.VISIBLE);
                        iv_action_txt_color.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.app_color));
                        iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.btn_keyboard));
                    }
                }
            }
        });
    }

    /**
     * workDetailModel stays null for a new work; that null is the edit-mode switch tested across
     * the class.
     */
    private void receiveData() {
        classCode = getIntent().getStringExtra("courseCode");
        workCode = getIntent().getStringExtra("workCode");
        workDetailModel = (WorkDetailModel) getIntent().getSerializableExtra("workDetailModel");
    }

    /**
     * Edit mode preloads content and title, enables the blue submit style and unlocks the comments
     * drawer with its slide button.
     */
    private void initSubmitType() {
        if (workDetailModel != null) {
            String content = workDetailModel.getContent();
            // Stored content uses /coeduApi/api paths, which are rewritten for display, e.g.
            // host/coeduApi/api/file/a.png becomes host/coeduMobile/file/a.png.
            content = content.replace("/coeduApi/api", "/coeduMobile");
            htmlContent = content;
            etWorkTitle.setText(workDetailModel.getStudentWorkName());
            // Keeps the first-focus handler in setListener from clearing the preloaded content.
            isFirstClick = false;
            getActionbar().getmRightText().setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_blue));
            getActionbar().setRightTitleColor(ContextCompat.getColor(this, R.color.white));
            getActionbar().setRight2TitleColor(ContextCompat.getColor(this, R.color.app_color));
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            btn_slide.setVisibility(View.VISIBLE);

        } else {
            // A new work has no comments yet, so the drawer stays shut and its button is hidden.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            btn_slide.setVisibility(View.GONE);

        }
        getActionbar().setRightTitle2(getString(R.string.save_draft));
    }

    private void initWebView() {

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // Every navigation is loaded inside this WebView instead of being handed to another
            // app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mRichEditorCallback = new MRichEditorCallback();
        // Registers the callback as the page's MRichEditor JavaScript object; JavaScript interface
        // methods are called on the WebView's bridge thread, not the main thread.
        mWebView.addJavascriptInterface(mRichEditorCallback, "MRichEditor");
        mWebView.loadUrl("file:///android_asset/richEditor.html");
    }

    /**
     * User and unit ids are set only when SpUtil has stored user info; otherwise they stay unset.
     * Also creates the progress dialog used by the upload paths.
     */
    private void initUpdateData() {
        UserData userData = SpUtil.getUserInfo();
        coStudentWork = new CoStudentWork();
        coStudentWork.setCourseCode(classCode);
        coStudentWork.setStudentWorkCode(workCode);
        coStudentWork.setStudentWorkType(2);

        if (userData != null) {
            coStudentWork.setUserId(userData.getUser().getUserId());
            coStudentWork.setUnitId(userData.getOrganization().getOrgId());
        }

        uploadProgress = new CustomProgress(this, false);

    }

    @Override
    public void initData() {
        // Button size 40 dp and padding 9 dp in pixels; at density 3.0 that is 120 px and 27 px.
        int sizeAction = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int paddingAction = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        // Builds one ActionImageView per entry of mActionTypeList, using the icon at the same
        // index. They stay GONE here and act as click targets and state holders found by tag.
        for (int i = 0, size = mActionTypeList.size(); i < size; i++) {
            ActionImageView actionImageView = new ActionImageView(this);
            actionImageView.setLayoutParams(new LinearLayout.LayoutParams(sizeAction, sizeAction));
            actionImageView.setVisibility(View.GONE);
            actionImageView.setPadding(paddingAction, paddingAction, paddingAction, paddingAction);
            actionImageView.setActionType(mActionTypeList.get(i));
            // The ActionType tag is how notifyFontStyleChange and MOnActionPerformListener find
            // this button with findViewWithTag.
            actionImageView.setTag(mActionTypeList.get(i));
            actionImageView.setActivatedColor(R.color.colorAccent);
            actionImageView.setDeactivatedColor(R.color.tintColor);
            actionImageView.setRichEditorAction(mRichEditorAction);
            actionImageView.setBackgroundResource(R.drawable.btn_colored_material);
            actionImageView.setImageResource(mActionTypeIconList.get(i));
            actionImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionImageView.command();
                }
            });

            llActionBarContainer.addView(actionImageView);
        }

        setImageWidth(iv_action_txt_color);
        setImageWidth(iv_insert_img);
        setButtonWidth(iv_action_redo);
        setButtonWidth(iv_action_undo);
        setImageWidth(iv_action_insert_link);

        initPButtonType(iv_bold);
        initPButtonType(iv_italic);
        initPButtonType(iv_strikethrough);
        initPButtonType(iv_underline);
        initPButtonType(iv_subscript);
        initPButtonType(iv_superscript);
        // The menu fragment lives in flAction; its actions go through MOnActionPerformListener
        // using the same RichEditorAction.
        mEditorMenuFragment = new EditorMenuFragment();
        mEditorMenuFragment.setActionClickListener(new MOnActionPerformListener(mRichEditorAction));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_action, mEditorMenuFragment, EditorMenuFragment.class.getName()).commit();

        // Fetches the upload signatures (answered by showUploadSign) and the cloud flag (answered
        // by isUseTencentCloud); video and audio uploads check these, so a pick made before the
        // answers arrive ends in a retry toast.
        mPresenter.getUploadSign();
        mPresenter.isUseTencentCloud();
    }

    private void setImageWidth(ImageView view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (UiUtils.getScreenWidth(this) / 7.5);
        view.setLayoutParams(layoutParams);
    }

    /**
     * The listener is attached only if the title is unfocused at setup time. A click acts only
     * while the WebView has focus; after command() the tint follows isUsed(): used gives
     * tintColor, unused gives colorAccent.
     */
    private void initPButtonType(final ActionImageView button) {
        setButtonWidth(button);
        if (!titleFocus) {
            button.setActivatedColor(R.color.colorAccent);
            button.setDeactivatedColor(R.color.tintColor);
            button.setRichEditorAction(mRichEditorAction);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWebView.hasFocus()) {
                        button.command();
                        if (button.isUsed()) {
                        button.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.tintColor));

                        } else {
                            button.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.colorAccent));
                        }
                    }
                }
            });
        }

    }

    private void setButtonWidth(ActionImageView view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = (int) (UiUtils.getScreenWidth(this) / 7.5);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Wires the comment drawer button and listener, both TXUGCPublish listeners, the editor and
     * title focus handlers, the title watcher and the work-group popup callback.
     */
    @Override
    public void setListener() {
        btn_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.closeDrawer(drawerContent);
                } else {
                    drawerLayout.openDrawer(drawerContent);
                }
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                // Moves the slide button with the drawer edge: its right margin is drawer width
                // times slideOffset, e.g. a 1080 px screen, an 864 px drawer and offset 0.5 give
                // 432 px. Multiplying before dividing can differ by a few pixels from the width
                // set in initDrawer.
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                int drawerWidth = screenWidth * 8 / 10;
                RelativeLayout.LayoutParams imageViewLayoutParams = (RelativeLayout.LayoutParams) btn_slide.getLayoutParams();
                imageViewLayoutParams.rightMargin = (int) (drawerWidth * slideOffset);
                btn_slide.setLayoutParams(imageViewLayoutParams);
                Log.d("drawer", "滑动:" + (drawerWidth * slideOffset));
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                btn_slide.setImageDrawable(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.ic_comment_close));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                btn_slide.setImageDrawable(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.ic_comment_open));
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Two listeners are set on this instance, one with media callbacks and one with video
        // callbacks; uploadAudio calls publishMedia and compressVideoSuccess calls publishVideo.
        mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXMediaPublishListener() {
            @Override
            public void onMediaPublishProgress(long uploadBytes, long totalBytes) {
                Log.i("audio", "上传进度" + uploadBytes * 100 / totalBytes);
            }

            @Override
            public void onMediaPublishComplete(TXUGCPublishTypeDef.TXMediaPublishResult result) {
                // Success needs a non-null result, retCode 0 and a URL; the URL is recorded with
                // the presenter and inserted as an audio block through handleAudio.
                if (result != null && result.retCode == 0 && result.mediaURL != null) {
                    mPresenter.saveTencentVideo(audioName, result.mediaURL, "", "", "", "", result.mediaId, false);
                    handleAudio(result.mediaURL);
                } else {
                    Toast.makeText(RichEditorActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
                // The dialog is also dismissed when the presenter reports no pending upload data,
                // whatever the result.
                if (mPresenter.getUploadDatas() == null || mPresenter.getUploadDatas().size() <= 0) {
                    dismissProgressDialog();
                }
            }
        });

        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {

            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                Log.i(TAG, "上传进度" + uploadBytes * 100 / totalBytes);
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                // On success the video is inserted into the page and its URL, cover URL and id are
                // recorded with the presenter; the dialog shown in compressVideoSuccess is
                // dismissed in both cases.
                if (result != null && result.videoURL != null) {
                    mRichEditorAction.createVideo(result.videoURL, RichEditorActivity.this);
                    mPresenter.saveTencentVideo(videoName, result.videoURL, "", result.coverURL, "", "", result.videoId, false);
                    Log.d("videoPath", "coverResult:" + result.coverURL);
                } else {
                    Toast.makeText(RichEditorActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
                dismissProgressDialog();
            }
        });

        // Any focus change shows the toolbar. For a new work the first change clears htmlContent
        // and calls insertHtml with that empty string once; edit mode starts with isFirstClick
        // false and skips this.
        mWebView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rl_action_bar.setVisibility(View.VISIBLE);
                if (isFirstClick) {
                    htmlContent = "";
                    mRichEditorAction.insertHtml(htmlContent);
                    isFirstClick = false;
                }
            }
        });
        // Title focus greys all toolbar buttons and sets titleFocus, which the click handlers
        // check; losing focus restores tintColor.
        etWorkTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                titleFocus = hasFocus;

                switchBtnColor(iv_bold, hasFocus);
                switchBtnColor(iv_italic, hasFocus);
                switchBtnColor(iv_underline, hasFocus);
                switchBtnColor(iv_strikethrough, hasFocus);
                switchBtnColor(iv_subscript, hasFocus);
                switchBtnColor(iv_superscript, hasFocus);

                switchBtnColor(iv_action_undo, hasFocus);
                switchBtnColor(iv_action_redo, hasFocus);
                switchBtnColor(iv_insert_img, hasFocus);
                switchBtnColor(iv_action_insert_link, hasFocus);
                switchBtnColor(iv_action_txt_color, hasFocus);

                switchBtnColor(iv_action_insert_word, hasFocus);
            }

            private void switchBtnColor(ActionImageView button, boolean hasFocus) {
                if (hasFocus) {
                    button.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.grey_color));
                } else {
                    button.setColorFilter(ContextCompat.getColor(RichEditorActivity.this, R.color.tintColor));
                }
            }
        });
        etWorkTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns at 32 or more characters; nothing here blocks further input.
                if (s.length() >= 32) {
                    Toast.makeText(RichEditorActivity.this, "字数已满32个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any title text gives the blue submit style, an empty title the white and grey
                // one, matching initTitle and initSubmitType.
                if (s.length() > 0) {
                    getActionbar().getmRightText().setBackground(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.shape_btn_blue));
                    getActionbar().setRightTitleColor(ContextCompat.getColor(RichEditorActivity.this, R.color.white));
                    getActionbar().setRight2TitleColor(ContextCompat.getColor(RichEditorActivity.this, R.color.app_color));
                } else {
                    getActionbar().getmRightText().setBackground(ContextCompat.getDrawable(RichEditorActivity.this, R.drawable.shape_btn_white));
                    getActionbar().setRightTitleColor(ContextCompat.getColor(RichEditorActivity.this, R.color.grey_color));
                    getActionbar().setRight2TitleColor(ContextCompat.getColor(RichEditorActivity.this, R.color.grey_color));

                }

            }
        });
        // PopUtils is a shared instance, so this listener is cleared in onDestroy. The group
        // picked in the popup from showGroups arrives here and is submitted.
        PopUtils.getInstance().setOnGroupEnsureClick(new PopUtils.OnGroupEnsureClick() {
            @Override
            public void onEnsureClick(String catalogCode, String content) {
                uploadWork(catalogCode, content);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 提交H5结果回调
     */
    private RichEditorCallback.OnGetHtmlListener onGetHtmlListener = new RichEditorCallback.OnGetHtmlListener() {
        @Override
        public void getHtml(final String html) {
            //收起虚拟键盘
            KeyboardUtils.hideSoftInput(RichEditorActivity.this);
            // Checks run in order: trimmed title not empty, HTML not empty, then no space inside
            // the trimmed title, e.g. "My essay" is rejected while " Essay " passes as "Essay".
            if (TextUtils.isEmpty(etWorkTitle.getText().toString().trim())) {
                Toast.makeText(RichEditorActivity.this, "请输入标题！", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(html)) {
                Toast.makeText(RichEditorActivity.this, "请输入内容！", Toast.LENGTH_SHORT).show();
                return;
            }

            if (etWorkTitle.getText().toString().trim().contains(" ")) {
                Toast.makeText(RichEditorActivity.this, "标题内容不能包含空格！", Toast.LENGTH_SHORT).show();
                return;
            }

            // Edit mode resubmits under the work's existing catalog code; a new work first fetches
            // the course's groups, answered by showGroups with this HTML.
            if (workDetailModel != null) {
                uploadWork(workDetailModel.getCatalogCode(), html);
            } else {
                mPresenter.getWorkGroup(classCode, html);
            }
            refreshHtmlType = 0;
        }
    };

    /**
     * Routes style state reported by the page to each control that shows it: the hidden tagged
     * button, the matching fixed button for the six inline styles, and the menu fragment once it
     * exists.
     */
    class MRichEditorCallback extends RichEditorCallback {

        @Override
        public void notifyFontStyleChange(ActionType type, String value) {
            ActionImageView actionImageView = llActionBarContainer.findViewWithTag(type);
            if (actionImageView != null) {
                actionImageView.notifyFontStyleChange(type, value);
            }

            if (type == ActionType.BOLD) {
                iv_bold.notifyFontStyleChange(type, value);
            }
            if (type == ActionType.ITALIC) {
                iv_italic.notifyFontStyleChange(type, value);
            }
            if (type == ActionType.UNDERLINE) {
                iv_underline.notifyFontStyleChange(type, value);
            }
            if (type == ActionType.STRIKETHROUGH) {
                iv_strikethrough.notifyFontStyleChange(type, value);
            }
            if (type == ActionType.SUBSCRIPT) {
                iv_subscript.notifyFontStyleChange(type, value);
            }
            if (type == ActionType.SUPERSCRIPT) {
                iv_superscript.notifyFontStyleChange(type, value);
            }

            if (mEditorMenuFragment != null) {
                mEditorMenuFragment.updateActionStates(type, value);
            }
        }
    }

    /**
     * Handles actions from EditorMenuFragment. Value-carrying actions read extras[0] as a String;
     * the basic styles are delegated by clicking the hidden tagged button so its own state logic
     * runs.
     */
    public class MOnActionPerformListener implements OnActionPerformListener {

        private RichEditorAction mRichEditorAction;

        public MOnActionPerformListener(RichEditorAction richEditorAction) {
            mRichEditorAction = richEditorAction;
        }

        @Override
        public void onActionPerform(ActionType actionType, Object... extras) {
            if (mRichEditorAction == null) {
                return;
            }
            String extra = null;
            if (extras != null && extras.length > 0) {
                extra = (String) extras[0];
            }
            switch (actionType) {
                // 自己实现的部分action

                case REDO:
                    mRichEditorAction.redo();
                    break;
                case UNDO:
                    mRichEditorAction.undo();
                    break;
                // SIZE and LINE_HEIGHT expect a numeric string, e.g. "18" becomes 18.0.
                case SIZE:
                    mRichEditorAction.fontSize(Double.valueOf(extra));
                    break;
                case LINE_HEIGHT:
                    mRichEditorAction.lineHeight(Double.valueOf(extra));
                    break;
                case FORE_COLOR:
                    mRichEditorAction.foreColor(extra);
                    break;
                case BACK_COLOR:
                    mRichEditorAction.backColor(extra);
                    break;
                case FAMILY:
                    mRichEditorAction.fontName(extra);
                    break;
                // IMAGE and LINK open the presenter's choice dialogs, and both do nothing while
                // the title has focus.
                case IMAGE:
                    onClickInsertImage();
                    break;
                case LINK:
                    onClickInsertLink();
                    break;
                // 默认库中实现的部分action
                case BOLD:
                case ITALIC:
                case UNDERLINE:
                case SUBSCRIPT:
                case SUPERSCRIPT:
                case STRIKETHROUGH:
                case JUSTIFY_LEFT:
                case JUSTIFY_CENTER:
                case JUSTIFY_RIGHT:
                case JUSTIFY_FULL:
                case CODE_VIEW:
                case ORDERED:
                case UNORDERED:
                case INDENT:
                case OUTDENT:
                case BLOCK_QUOTE:
                case BLOCK_CODE:
                case NORMAL:
                case H1:
                case H2:
                case H3:
                case H4:
                case H5:
                case H6:
                case LINE:
                    // Only types in mActionTypeList have a tagged button; for the rest, such as
                    // INDENT or CODE_VIEW, the lookup returns null and nothing happens.
                    // performClick runs the click listener even though the button is GONE.
                    ActionImageView actionImageView = llActionBarContainer.findViewWithTag(actionType);
                    if (actionImageView != null) {
                        actionImageView.performClick();
                    }
                    break;
            }

        }
    }

    private RichEditorCallback mRichEditorCallback;
    private RichEditorAction mRichEditorAction;
    private CompositeDisposable compositeDisposable;

    /**
     * Parallel to mActionTypeIconList: index i of each describes the same button, so both lists
     * must keep the same length, 22 entries, and the same order.
     */
    private List<ActionType> mActionTypeList = Arrays.asList(ActionType.UNDO, ActionType.REDO,
            ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE, ActionType.STRIKETHROUGH, ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT,
            ActionType.NORMAL,
            ActionType.H1, ActionType.H2, ActionType.H3, ActionType.H4, ActionType.H5, ActionType.H6,
            ActionType.JUSTIFY_LEFT, ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT, ActionType.JUSTIFY_FULL,
            ActionType.ORDERED, ActionType.UNORDERED,
            ActionType.BLOCK_QUOTE
    );

    private List<Integer> mActionTypeIconList = Arrays.asList(R.drawable.btn_recall, R.drawable.btn_revoke, R.drawable.ic_format_bold, R.drawable.ic_format_italic,
            R.drawable.ic_format_underlined, R.drawable.ic_format_strikethrough, R.drawable.ic_format_subscript, R.drawable.ic_format_superscript,
            R.drawable.ic_format_para,
            R.drawable.ic_format_h1, R.drawable.ic_format_h2, R.drawable.ic_format_h3, R.drawable.ic_format_h4, R.drawable.ic_format_h5, R.drawable.ic_format_h6,
            R.drawable.ic_format_align_left, R.drawable.ic_format_align_center, R.drawable.ic_format_align_right, R.drawable.ic_format_align_justify,
            R.drawable.ic_format_list_numbered, R.drawable.ic_format_list_bulleted,
            R.drawable.ic_format_quote);

    /**
     * Null until initData adds it, which is why notifyFontStyleChange checks it.
     */
    private EditorMenuFragment mEditorMenuFragment;

    /**
     * Undo and redo are ignored while the title has focus.
     */
    void onClickUndo() {
        if (!titleFocus) {
            mRichEditorAction.undo();
        }
    }

    void onClickRedo() {
        if (!titleFocus) {
            mRichEditorAction.redo();
        }
    }

    void onClickHighlight() {
        mRichEditorAction.backColor("red");
    }

    void onClickLineHeight() {
        mRichEditorAction.lineHeight(20);
    }

    /**
     * Request codes that onActivityResult tells apart, alongside RESULT_VIDEO_CODE,
     * UCrop.REQUEST_CROP and the DataCommon codes.
     */
    private final int REQUEST_IMAGE = 1009;
    private final int REQUEST_CAMERA = 10010;
    private File cameraSavePath;
    private Uri uri;

    /**
     * The presenter shows the image source choice, answered by goUseCamera or goFindPicture.
     */
    void onClickInsertImage() {
        if (!titleFocus) {
            mPresenter.choseImageType();
        }

    }


    /**
     * Below API 16 the storage check is skipped; otherwise the picker opens only when
     * READ_EXTERNAL_STORAGE is granted, and nothing happens when it is not.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
            }

            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_IMAGE);
        }
    }


    /**
     * Signatures from showUploadSign: uploadSing for video publishes and audioSign for media
     * publishes. audioName is the picked audio file's name, shown by handleAudio.
     */
    private String uploadSing;
    private String audioSign;
    private String audioName;

    /**
     * OpenOfficeActivity also serves as the audio picker; onActivityResult takes its answer only
     * with result code RESPONSE_OPEN_AUDIO.
     */
    void onClickInsertAudio() {
        if (!titleFocus) {
            Intent intent = new Intent(RichEditorActivity.this, OpenOfficeActivity.class);
            intent.putExtra("searchType", DataCommon.REQUEST_OPEN_AUDIO);
            startActivityForResult(intent, DataCommon.REQUEST_OPEN_AUDIO);
        }

    }

    void onClickInsertWord() {
        if (!titleFocus) {
            Intent intent = new Intent(RichEditorActivity.this, OpenOfficeActivity.class);
            // searchType 1024 uploads the document; onActivityResult inserts the link on 1024.
            intent.putExtra("searchType", DataCommon.REQUEST_OPEN_OFFICE);
            startActivityForResult(intent, DataCommon.REQUEST_OPEN_OFFICE);
        }
    }

    /**
     * Camera results skip the null-data check because the photo is read from uri; every other
     * request code needs a data intent, or a toast is shown and the method returns. The chain then
     * dispatches mostly by request code, though the crop error branch tests only the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                startCrop(uri);
            }
        } else {
            if (data == null) {
                Toast.makeText(this, "未找到资源", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Gallery picks and recordings both return under RESULT_VIDEO_CODE.
        if (requestCode == RESULT_VIDEO_CODE) {
            uploadVideo(data);
        } else if (requestCode == REQUEST_IMAGE) {
            Uri uri = data.getData();
            if (uri != null) {
                startCrop(uri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        } else if (requestCode == DataCommon.REQUEST_OPEN_OFFICE && requestCode == DataCommon.REQUEST_OPEN_OFFICE) {
            handleOffice(data);
        } else if (requestCode == DataCommon.REQUEST_OPEN_AUDIO && resultCode == DataCommon.RESPONSE_OPEN_AUDIO) {
            String offlickPath = data.getStringExtra("offlicePath");
            audioName = data.getStringExtra("officeName");
            uploadAudio(offlickPath);
        }
    }

    /**
     * The cloud path needs audioSign and shows a toast when publishMedia returns non-zero;
     * completion arrives through the media listener. Otherwise the presenter uploads, and
     * uploadSuccess with TYPE_AUDIO calls handleAudio.
     */
    private void uploadAudio(String newFile) {
        File file = new File(newFile);
        if (isUseTencentCloud) {
            if (TextUtils.isEmpty(audioSign)) {
                Toast.makeText(this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                TXUGCPublishTypeDef.TXMediaPublishParam mediaPublishParam = new TXUGCPublishTypeDef.TXMediaPublishParam();
                mediaPublishParam.signature = audioSign;
                mediaPublishParam.mediaPath = newFile;
                int result = mVideoPublish.publishMedia(mediaPublishParam);
                if (result != 0) {
                    Toast.makeText(this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            mPresenter.uploadVideo(file, DataCommon.TYPE_AUDIO);
        }
    }

    private void handleAudio(String url) {
        // Name and URL are HTML-encoded before being placed in markup; a null audioName becomes
        // the text "null" through String.valueOf.
        String hrefStr = "<div class=\"eduAudio\"><span class=\"audioPic\"> </span><p class=\"audioTit\">" + TextUtils.htmlEncode(String.valueOf(audioName)) + "</p><blockquote class=\"audioplay\"><audio class=\"audioplayer\" src= \"" + TextUtils.htmlEncode(url) + "\"controls></audio></blockquote></div><p><br></p>";
        // Reads the current document and reinserts it with the block appended. The listener may be
        // called on the JavaScript bridge thread, so the WebView call is posted to the UI thread.
        mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
            @Override
            public void getHtml(final String html) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRichEditorAction.insertHtml(html + hrefStr);
                    }
                });
            }
        });
    }

    /**
     * Builds a link paragraph with a file type icon for the picked document and appends it the
     * same way handleAudio does. Nothing is inserted if the name or the path is empty.
     */
    private void handleOffice(Intent data) {
        refreshHtmlType = TYPE_UPLOAD_OFFICE;
        String offlickPath = data.getStringExtra("offlicePath");
        String officeName = data.getStringExtra("officeName");

        if (!TextUtils.isEmpty(officeName) && !TextUtils.isEmpty(offlickPath)) {

            // A name ending in x loses that letter so the icon uses the short extension, e.g.
            // report.docx becomes report.doc and icon_doc.gif. The shortened name is also the one
            // shown in the link.
            if (officeName.contains("x") && officeName.lastIndexOf("x") == officeName.length() - 1) {
                officeName = officeName.substring(0, officeName.length() - 1);
            }
            // lastIndexOf returns -1 when there is no dot, so substring(0) takes the whole name as
            // the extension; an empty extension keeps the icon_doc.gif default.
            int i = officeName.lastIndexOf(".");
            String substring = officeName.substring(i + 1);
            String url_doc = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_doc.gif";
            if (!TextUtils.isEmpty(substring)) {
                url_doc = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_" + substring + ".gif";
            }

            final String encodedName = TextUtils.htmlEncode(officeName);
            final String hrefStr = "<p style=\"font-size:16px;font-family:微软雅黑;line-height: 16px;\"><img " +
                    "role=\"999\" style=\"vertical-align: middle; display:inline; margin-right: 2px;\" src=\""
                    + TextUtils.htmlEncode(url_doc) +
                    "\" width=\"16\" height=\"16\"><a  href=\""
                    + TextUtils.htmlEncode(offlickPath) +
                    "\" title=\"" + encodedName + "\">" + encodedName + "</a></p>";
            mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
                @Override
                public void getHtml(final String html) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRichEditorAction.insertHtml(html + hrefStr);
                        }
                    });
                }
            });
        }
    }

    /**
     * UCrop.getError reads the error from the result; only a non-null error is logged and shown.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Crops free-form into a new timestamped PNG in the cache dir with the bottom controls hidden;
     * the result comes back as UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = System.currentTimeMillis() + ".png";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options options = new UCrop.Options();
        // 压缩
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);

        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Decodes the crop, has the presenter save a copy under a new timestamped .jpg name, resolves
     * the cropped URI to a file path and uploads it as TYPE_IMG; uploadSuccess inserts the
     * returned URL. A decode IOException shows a retry toast.
     */
    private void handleCropResult(Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                mPresenter.saveBmp2Gallery(RichEditorActivity.this, bitmap, System.currentTimeMillis() + ".jpg");
                String realPathFromUri = PhotoFromPhotoAlbum.getRealPathFromUri(RichEditorActivity.this, resultUri);
                mPresenter.uploadVideo(new File(realPathFromUri), DataCommon.TYPE_IMG);
                Log.d(TAG, realPathFromUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "获取图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "获取图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the picked video URI to a path through the MediaStore DATA column;
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider has no such column. A
     * null or empty cursor does nothing.
     */
    private void uploadVideo(Intent data) {
        Uri selectedVideoUri = data.getData();
        String[] filePathColumn = {MediaStore.Video.Media.DATA};

        Cursor cursor = getContentResolver()
                .query(selectedVideoUri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                compressVideoSuccess(cursor.getString(columnIndex));
            }
            cursor.close();
        }
    }

    /**
     * Hides the keyboard, then opens the presenter's video source choice, answered by gofindVideos
     * or recordVideo.
     */
    void onClickInsertLink() {
        if (!titleFocus) {
            KeyboardUtils.hideSoftInput(this);
            mPresenter.choseVideoType();
        }
    }

    /**
     * Each return to the foreground resubscribes to RxBus and reattaches the keyboard observer;
     * onPause detaches the observer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }

        getRxbusData();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    /**
     * Disposes the previous subscription before creating a new one, so repeated onResume calls do
     * not stack receivers. The first VideoEntity with a non-empty URL goes to
     * compressVideoSuccess, then the subscription is dropped.
     */
    private void getRxbusData() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
        RxBus.getInstance().toObservable(VideoEntity.class).subscribe(new Observer<VideoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(VideoEntity videoEntity) {
                String videoUrl = videoEntity.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                    compressVideoSuccess(videoUrl);
                    Log.i("rxbus", videoUrl);
                    RxBus.rxBusUnbund(compositeDisposable);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("rxbus", e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.i("rxbus", "rxbus结束");
                RxBus.rxBusUnbund(compositeDisposable);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
        // Hides the keyboard and drops the observer while paused. An INVISIBLE panel is only the
        // placeholder kept under the keyboard, so it is collapsed to GONE.
        KeyboardUtils.hideSoftInput(this);
        keyboardHeightProvider.setKeyboardHeightObserver(null);

        if (flAction.getVisibility() == View.INVISIBLE) {
            flAction.setVisibility(View.GONE);
        }
    }

    /**
     * The WebView is removed from its parent and JavaScript is turned off before destroy(); then
     * RxBus, the PopUtils listener, the keyboard provider and the presenter's subscriptions are
     * released.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.setFocusable(true);
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        RxBus.rxBusUnbund(compositeDisposable);
        super.onDestroy();
        PopUtils.getInstance().setOnGroupEnsureClick(null);
        keyboardHeightProvider.close();
        mPresenter.unSubscribe();
    }

    /**
     * A positive height means the keyboard is up: the panel turns INVISIBLE at the keyboard's
     * height, reserving that space so the panel can open in its place. At height 0 an INVISIBLE
     * panel is collapsed, while a VISIBLE one opened by the text-colour button stays.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        isKeyboardShowing = height > 0;
        if (height > 0) {
            flAction.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = flAction.getLayoutParams();
            layoutParams.height = height;
            flAction.setLayoutParams(layoutParams);
            //特殊的华为手机处理
            if (!RomUtil.isEmui()) {
                //模拟空格以一直显示虚拟键盘
                performInputSpaceAndDel();
            }
            // Switches the icon to the keyboard-shown state; the text-colour button is greyed
            // instead while the title has focus.
            iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_keyboardh));
            if (!titleFocus) {
                iv_action_txt_color.setColorFilter(ContextCompat.getColor(this, R.color.tintColor));
            } else {
                iv_action_txt_color.setColorFilter(ContextCompat.getColor(this, R.color.grey_color));

            }
        } else {
            if (flAction.getVisibility() != View.VISIBLE) {
                flAction.setVisibility(View.GONE);
                iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_keyboard));
                iv_action_txt_color.setColorFilter(ContextCompat.getColor(this, R.color.app_color));
            }

        }
    }

    /**
     * Instrumentation.sendKeyDownUpSync must not be called on the main thread, so a new thread
     * waits 200 ms and sends SPACE then DEL, leaving the text as it was.
     */
    private void performInputSpaceAndDel() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_SPACE);
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * At 100% progress, htmlContent (the placeholder or the edit-mode content) is inserted once
     * after replaceBlank, guarded by isFirstOpen; the keyboard is shown on every 100% report.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (!TextUtils.isEmpty(htmlContent) && isFirstOpen) {
                    htmlContent = mPresenter.replaceBlank(htmlContent);
                    mRichEditorAction.insertHtml(htmlContent);
                    isFirstOpen = false;
                }
                KeyboardUtils.showSoftInput(RichEditorActivity.this);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private boolean isFirstOpen = true;
    /**
     * Request code shared by the video picker and the recorder.
     */
    private static final int RESULT_VIDEO_CODE = 1111;

    private static final int REQUEST_CODE_CHOOSE = 0;
    /**
     * Permissions needed before the camera opens; getPermission checks and requests them together.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private CustomProgress uploadProgress;
    //提交协作作品H5标签
    private int refreshHtmlType = 0;

    /**
     * Values for refreshHtmlType: TYPE_UPLOAD_H5 is set when submit or draft fetches the HTML,
     * TYPE_UPLOAD_OFFICE in handleOffice, and getHtml resets it to 0 once its checks pass.
     */
    private final int TYPE_UPLOAD_H5 = 1123;
    private final int TYPE_UPLOAD_OFFICE = 1235;

    /**
     * Initial page content for a new work; initSubmitType replaces it with the stored content in
     * edit mode, and CustomWebChromeClient inserts it when the page loads.
     */
    private String htmlContent = "<p style =\"font-size: 16px; color: #aaaaaa;\">请输入正文内容</p>";
    /**
     * True only for a new work, until the editor first gains focus.
     */
    private boolean isFirstClick = true;
    private String videoCover;
    private TXUGCPublish mVideoPublish;
    /**
     * Set by isUseTencentCloud from the server flag; selects TXUGCPublish over the presenter's
     * upload for video and audio.
     */
    private boolean isUseTencentCloud;

    /**
     * On code 200 the message depends on the review flag (99 draft, 0 submit), an UpdateEvent is
     * posted on RxBus and the activity finishes; any other code keeps the editor open and shows
     * the server message.
     */
    @Override
    public void showSubmitSuccess(JsonData data) {
        if (data.getCode() == 200) {
            if (coStudentWork.getReviewFlag() == 99) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            } else if (coStudentWork.getReviewFlag() == 0) {
                Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                MobclickAgent.onEvent(this, "submit_work");
            }

            UpdateEvent updateEvent = new UpdateEvent(true, false);
            RxBus.getInstance().post(updateEvent);
            finish();
        } else {
            if (coStudentWork.getReviewFlag() == 99) {
                Toast.makeText(this, "保存失败:" + data.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (coStudentWork.getReviewFlag() == 0) {
                Toast.makeText(this, "上传失败:" + data.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showSubmitFail(JsonData jsonData) {
        if (jsonData != null) {
            Toast.makeText(this, jsonData.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "发生错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On code 200 the data map is converted to UploadModel and its file path is used by type:
     * video and image are inserted, a cover is kept in videoCover, audio goes to handleAudio. If
     * the conversion throws, uploadModel stays null.
     */
    @Override
    public void uploadSuccess(JsonData data, int type) {

        UploadModel uploadModel = null;
        if (data != null) {
            if (data.getCode() == 200) {
                Object data1 = data.getData();
                Map map = (Map) data1;
                try {
                    uploadModel = MyTranceUtil.map2Bean(map, UploadModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (type == DataCommon.TYPE_VIDEO) {
                    mRichEditorAction.createVideo(uploadModel.getFilePath(), this);
                } else if (type == DataCommon.TYPE_IMG) {
                    mRichEditorAction.insertImageUrl(uploadModel.getFilePath());
                } else if (type == DataCommon.TYPE_VIDEO_COVER) {
                    videoCover = uploadModel.getFilePath();
                } else if (type == DataCommon.TYPE_AUDIO) {
                    handleAudio(uploadModel.getFilePath());
                }
            }
        }
    }

    /**
     * The body gets the video cover inserted by the presenter. A draft (flag 99) is saved at once
     * with an empty catalog code; a submit lets the user pick from the returned groups in a popup,
     * whose choice returns through the PopUtils listener, or uses the fixed default category when
     * the call failed or returned none.
     */
    @Override
    public void showGroups(JsonList data, String content) {

        String coverContent = mPresenter.insertVideoCover(content);
        coStudentWork.setContent(coverContent);
        coStudentWork.setStudentWorkName(etWorkTitle.getText().toString());
        if (coStudentWork.getReviewFlag() == 99) {
            uploadWork("", content);
        } else {

            if (data != null && data.getCode() == 200 && data.getData() != null && data.getData().size() > 0) {
                List list = data.getData();
                PopUtils.getInstance().showWorkGroup(RichEditorActivity.this, mWebView, list, content);
            } else {
                uploadWork("默认分类", content);
            }
        }
    }

    /**
     * Template is fixed to 1. A new work goes through submitMembers with the prepared
     * coStudentWork; edit mode inserts the video cover into the given content and calls
     * updateStuWork with the work code, current title, review flag and catalog. Both paths log an
     * analytics event.
     */
    private void uploadWork(String catalogCode, String content) {
        coStudentWork.setCatalogCode(catalogCode);
        coStudentWork.setTemplate(1);
        if (workDetailModel == null) {
            mPresenter.submitMembers(coStudentWork);
            MobclickAgent.onEvent(this, "complete_mine_work");
        } else {
            content = mPresenter.insertVideoCover(content);
            mPresenter.updateStuWork(workDetailModel.getStudentWorkCode(),
                    etWorkTitle.getText().toString(),
                    content,
                    coStudentWork.getReviewFlag(),
                    catalogCode);
            MobclickAgent.onEvent(this, "save_work");
        }
    }

    @Override
    public void uploadFail(int type) {
        Toast.makeText(this, "插入失败，请重新插入", Toast.LENGTH_SHORT).show();
    }

    /**
     * Answers from the leave dialog: discarding finishes at once, while saving runs the draft
     * flow, which finishes in showSubmitSuccess when the server accepts it.
     */
    @Override
    public void unSaveData() {
        finish();
    }

    @Override
    public void saveData() {
        onActionbarRightText2Click();
    }

    /**
     * The first value is the video signature and the second the audio one.
     */
    @Override
    public void showUploadSign(Object sign, String sign1) {
        uploadSing = (String) sign;
        audioSign = sign1;
    }

    /**
     * Only the exact string "true" enables the cloud path; null or any other value disables it.
     */
    @Override
    public void isUseTencentCloud(Object isUse) {
        String flag = (String) isUse;
        isUseTencentCloud = flag != null && flag.equals("true");
    }

    /**
     * Accepts a file only if 0 < size <= 209715200 bytes (200 × 1024 × 1024) and the path ends in
     * lower-case .mp4; a missing file has length 0 and gets the size toast. Valid files go to
     * TXUGCPublish with uploadSing and the presenter-made cover, or to the presenter's TYPE_VIDEO
     * upload.
     */
    @Override
    public void compressVideoSuccess(String compressVideoPath) {
        File file = new File(compressVideoPath);
        videoName = file.getName();
        long fileSize = file.length();
        if (file.length() > 0 && fileSize <= 209715200) {
            if (!compressVideoPath.endsWith(".mp4")) {
                Toast.makeText(this, "请选择mp4格式视频", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            } else {
                String coverVideoPath = mPresenter.handleCoverPath(file, videoName);

                if (isUseTencentCloud) {
                    if (TextUtils.isEmpty(uploadSing)) {
                        Toast.makeText(RichEditorActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                        // signature是服务器生成的签名
                        param.signature = uploadSing;
                        // videoPath为视频文件路径
                        param.videoPath = compressVideoPath;
                        // coverPath为视频缩略图文件路径
                        param.coverPath = coverVideoPath;
                        // The dialog is shown after publishVideo; a non-zero return means the
                        // publish did not start, so the dialog is closed again. Otherwise the
                        // video listener closes it.
                        int result = mVideoPublish.publishVideo(param);
                        showProgressDialog();
                        if (result != 0) {
                            Log.d("videoPath", "coverVideoPath:" + coverVideoPath);
                            Toast.makeText(RichEditorActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    }
                } else {
                    mPresenter.uploadVideo(file, DataCommon.TYPE_VIDEO);
                }
            }
        } else {
            Toast.makeText(this, "文件太大，请上传小于200M的视频", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        }
    }

    @Override
    public void setCoStudentWork(CoStudentWork coStudentWork) {

    }

    /**
     * Replaces the shared submit body with the presenter's copy; getCoStudentWork returns
     * whichever is current.
     */
    @Override
    public void uploadDatas(CoStudentWork coStudentWork) {
        this.coStudentWork = coStudentWork;

    }

    @Override
    public CoStudentWork getCoStudentWork() {
        return coStudentWork;
    }

    /**
     * Shows the list for one or more comments and the empty view for a null or empty list.
     */
    @Override
    public void showAllComments(List<CommentModel> commentModels) {
        commentAdapter.setData(commentModels);
        if (commentModels != null && commentModels.size() > 0) {
            rv_comment.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            rv_comment.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showCommetError(String Message) {
        emptyText.setText(Message);
    }

    /**
     * Picks from external video media; uploadVideo resolves the returned URI to a path.
     */
    @Override
    public void gofindVideos() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_VIDEO_CODE);
    }

    @Override
    public void goUseCamera() {

        getPermission();

    }

    @Override
    public void goFindPicture() {
        pickFromGallery();
    }

    /**
     * No EXTRA_OUTPUT is passed, so the camera app chooses where to save; uploadVideo reads the
     * path from the returned URI.
     */
    @Override
    public void recordVideo() {
        String videoPath = FileUtils.getVideoPath();
        FileProvider.getUriForFile(this, "com.drarorel.stuEduApp.fileprovider", new File(videoPath));
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 设置视频录制的质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置视频录制的最长为30s
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, RESULT_VIDEO_CODE);

    }

    /**
     * Forwards results to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    private void showProgressDialog() {
        if (uploadProgress != null) {
            uploadProgress.show();
        }
    }

    /**
     * The null checks cover calls made before initUpdateData creates the dialog; dismissing acts
     * only while it is showing and clears its cancel listener first.
     */
    private void dismissProgressDialog() {
        if (uploadProgress != null && uploadProgress.isShowing()) {
            uploadProgress.setOnCancelListener(null);
            uploadProgress.dismiss();
        }
    }

}
