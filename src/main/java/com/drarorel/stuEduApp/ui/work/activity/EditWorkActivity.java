/*
 * Runs a rich-text editor for a student's work: a WebView loads a local HTML editor page,
 * RichEditorAction drives that page by script, and MRichEditorCallback carries HTML and format
 * state back. Save and submit both request the body HTML and meet in onGetHtmlListener, which
 * branches on the review flag held in the shared CoStudentWork. Save writes a row through
 * DataBaseTool. Submit fills CoStudentWork and lets RichEditorPresenter upload pending media one
 * path at a time through uploadDatas before submitMembers. Camera, gallery with UCrop cropping,
 * video picking and OpenOfficeActivity all return through onActivityResult. initView must run
 * before initData and setListener, because they use the editor action, coStudentWork and
 * compositeDisposable it creates.
 */
package com.drarorel.stuEduApp.ui.work.activity;

import android.Manifest;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.editnote.PhotoFromPhotoAlbum;
import com.drarorel.stuEduApp.editnote.contract.RichEditorContract;
import com.drarorel.stuEduApp.editnote.fragment.EditorMenuFragment;
import com.drarorel.stuEduApp.editnote.interfaces.OnActionPerformListener;
import com.drarorel.stuEduApp.editnote.keyboard.KeyboardHeightObserver;
import com.drarorel.stuEduApp.editnote.keyboard.KeyboardHeightProvider;
import com.drarorel.stuEduApp.editnote.keyboard.KeyboardUtils;
import com.drarorel.stuEduApp.editnote.model.CommentModel;
import com.drarorel.stuEduApp.editnote.presenter.RichEditorPresenter;
import com.drarorel.stuEduApp.editnote.widget.OpenOfficeActivity;
import com.drarorel.stuEduApp.ui.home.activity.ChoseTeacherActivity;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.minework.model.UploadModel;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.AppUtils;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.RomUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.Utf8Util;
import com.drarorel.stuEduApp.utils.rxbus.LocalWorkDataEvent;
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
 * 类名： EditWorkActivity
 * 功能：编辑作品页
 */

public class EditWorkActivity extends BaseActivity<RichEditorPresenter>
        implements KeyboardHeightObserver, RichEditorContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Holds HTML waiting to be put into the page. It starts as a grey placeholder paragraph.
     * initSubmitType replaces it with a saved work's content before the page loads. When a mission
     * is answered, it holds the body while ChoseTeacherActivity is open.
     */
    private String htmlContent = "<p style =\"font-size: 16px; color: #aaaaaa;\">请输入正文内容</p>";
    WebView mWebView;
    HorizontalScrollView view_keyboard;

    /**
     * Makes sure htmlContent is injected only on the first time the page reports 100% progress,
     * even if progress reaches 100 again later.
     */
    private boolean isFirstOpen = true; //是否第一次打开
    EditText etWorkTitle;
    ActionImageView iv_italic;
    ActionImageView iv_underline;
    ActionImageView iv_strikethrough;
    ActionImageView iv_subscript;
    ActionImageView iv_superscript;
    ActionImageView iv_bold;
    ActionImageView iv_action_undo;
    ActionImageView iv_action_redo;
    ActionImageView iv_action_txt_color;       //文字颜色
    ActionImageView iv_insert_img;
    ActionImageView iv_action_insert_link;      //插入链接
    ActionImageView iv_action_insert_word;      //插入word
    ActionImageView iv_action_insert_audio;
    ImageView iv_action_keyboard;              //收起键盘
    LinearLayout llActionBarContainer;
    FrameLayout flAction;
    RelativeLayout rl_action_bar;
    ImageView iv_empty;

    /**
     * Set from the measured keyboard height in onKeyboardHeightChanged and flipped by the keyboard
     * button, so it can be briefly out of step until the next height report.
     */
    private boolean isKeyboardShowing;// 软键盘是否弹出
    /**
     * True while the title EditText has focus. Most insert and undo/redo handlers do nothing while
     * it is set, so edits never go into the web body by mistake.
     */
    private boolean titleFocus;//是否编辑标题栏
    private EditorMenuFragment mEditorMenuFragment;
    private RichEditorAction mRichEditorAction;
    private RichEditorCallback mRichEditorCallback;
    private KeyboardHeightProvider keyboardHeightProvider;
    private RichEditorPresenter mPresenter;

    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;
    /**
     * Remembers the last text this activity wrote back to the clipboard. Writing the clipboard
     * fires the change listener again, and this value lets the second round stop.
     */
    private CharSequence lastClipText; // 上一次复制的文本（在防止多次回调时使用）

    //接收从界面传过来的数据
    private MineWorkModel mineWorkModel;
    private StuMissionModel stuMissionModel;
    private CoStudentWork coStudentWork; //提交参数类
    private String groupCode;// 作业组编码
    /**
     * 腾讯云参数
     */
    private TXUGCPublish mVideoPublish;
    private String workCode;//作业编码

    private String classCode;
    private CompositeDisposable compositeDisposable;
    private String videoName; //视频名称
    private String audioName; //录音名称
    private String courseCode;
    private String videoCover; //视频缩略图
    /**
     * Chooses between publishing media through TXUGCPublish with a signature and uploading through
     * the presenter. Only the exact string "true" from the server turns it on.
     */
    private boolean isUseTencentCloud; //是否使用腾讯云上传视频资源
    /**
     * Signature used for video publishes. An empty value makes uploadVideo stop with a failure
     * toast.
     */
    private String uploadSing; //上传签名
    private String audioSign;   //录音上传签名
    /**
     * True until the body first gets focus or real content is loaded. While it is true, HTML still
     * holding the placeholder text counts as an empty body, and the first focus clears the
     * placeholder.
     */
    private boolean isFirstClick = true;
    /**
     * 编辑工具栏的按钮类型及对应图标
     */
    private List<ActionType> mActionTypeList = Arrays.asList(
            ActionType.UNDO, ActionType.REDO, ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE,
            ActionType.STRIKETHROUGH, ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT, ActionType.NORMAL,
            ActionType.H1, ActionType.H2, ActionType.H3, ActionType.H4, ActionType.H5, ActionType.H6,
            ActionType.JUSTIFY_LEFT, ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT, ActionType.JUSTIFY_FULL,
            ActionType.ORDERED, ActionType.UNORDERED, ActionType.BLOCK_QUOTE
    );
    private List<Integer> mActionTypeIconList = Arrays.asList(
            R.drawable.btn_recall, R.drawable.btn_revoke, R.drawable.ic_format_bold,
            R.drawable.ic_format_italic, R.drawable.ic_format_underlined, R.drawable.ic_format_strikethrough,
            R.drawable.ic_format_subscript, R.drawable.ic_format_superscript, R.drawable.ic_format_para,
            R.drawable.ic_format_h1, R.drawable.ic_format_h2, R.drawable.ic_format_h3,
            R.drawable.ic_format_h4, R.drawable.ic_format_h5, R.drawable.ic_format_h6,
            R.drawable.ic_format_align_left, R.drawable.ic_format_align_center, R.drawable.ic_format_align_right,
            R.drawable.ic_format_align_justify, R.drawable.ic_format_list_numbered, R.drawable.ic_format_list_bulleted,
            R.drawable.ic_format_quote
    );

    private static final int REQUEST_CODE_CHOOSE = 0; //请求码

    /**
     * Request code for the gallery chooser; its result is sent on to startCrop.
     */
    private final int REQUEST_IMAGE = 1009; //请求码

    /**
     * Shared by video picking and video recording; both results go through uploadVideo(Intent).
     */
    private static final int RESULT_VIDEO_CODE = 1111; //刷新视频返回码
    /**
     * Request code for the photo capture. Its result is read from the uri field, not from the
     * returned intent.
     */
    private final int REQUEST_CAMERA = 10010; // 拍照后返回码
    /**
     * Set to TYPE_UPLOAD_H5 when save or submit asks for HTML, and to TYPE_UPLOAD_OFFICE when a
     * document link is inserted. It goes back to 0 after a save or submit passes all checks.
     */
    private int refreshHtmlType = 0;
    private final int TYPE_UPLOAD_H5 = 1123;
    private final int TYPE_UPLOAD_OFFICE = 1235;
    /**
     * Target file for a captured photo, built in initItemWidth as a timestamp-named .jpg at the
     * external storage root.
     */
    private File cameraSavePath;//拍照照片路径
    /**
     * Keeps the capture URI across the camera round trip. The camera writes to EXTRA_OUTPUT and
     * returns no data, so onActivityResult crops from this field.
     */
    private Uri uri;

    /**
     * Camera and storage write permissions are checked and requested as one group. Both must be
     * granted before the camera or video recorder opens.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * A positive fromType makes receiveData open the Word import picker at once. The default of -1
     * means other entry points never trigger it.
     */
    public static void actionStart(Context context, int fromType) {
        Intent intent = new Intent(context, EditWorkActivity.class);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * Opens an existing local work. initSubmitType loads its title and content, and saving updates
     * that row instead of inserting a new one.
     */
    public static void actionStart(Context context, MineWorkModel mineWorkModel) {
        Intent intent = new Intent(context, EditWorkActivity.class);
        intent.putExtra("mineWorkModel", mineWorkModel);
        context.startActivity(intent);
    }

    /**
     * Passes both a local work and a mission. Because stuMissionModel is set, saving inserts a new
     * mission-linked row rather than updating the existing one.
     */
    public static void actionStart(Context context, MineWorkModel mineWorkModel, StuMissionModel stuMissionModel,
                                   String courseCode) {
        Intent intent = new Intent(context, EditWorkActivity.class);
        intent.putExtra("mineWorkModel", mineWorkModel);
        intent.putExtra("stuMissionModel", stuMissionModel);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    /**
     * Answers a mission. courseCode is later passed to ChoseTeacherActivity when submitting.
     */
    public static void actionStart(Context context, StuMissionModel stuMissionModel, String courseCode) {
        Intent intent = new Intent(context, EditWorkActivity.class);
        intent.putExtra("stuMissionModel", stuMissionModel);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity both as its view and as its context. init runs before
        // any presenter call made from initView or initData.
        mPresenter = new RichEditorPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_editnote;
    }

    @Override
    public void initTitle() {
        setActTitle("学生作品");
        // Two right-side actions: the first title is submit and the second is save local. Each
        // maps to its own click handler below.
        getActionbar().setRightTitle(getString(R.string.submit));
        getActionbar().setRightTitle2(getString(R.string.save_local));
    }

    /**
     * 单击上传按钮
     */
    @Override
    protected void onActionbarRightTextClick() {
        // Submit path. The review flag is set to 0 before HTML is requested, because the page
        // returns HTML asynchronously and onGetHtmlListener reads this flag to decide between
        // upload and local save. A blank title does nothing and shows no message. Only this path
        // checks the network.
        super.onActionbarRightTextClick();
        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            if (etWorkTitle.getText().toString().trim().length() > 0) {
                coStudentWork.setReviewFlag(0);
                mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
                refreshHtmlType = TYPE_UPLOAD_H5;
            }
        } else {
            Toast.makeText(EditWorkActivity.this, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 单击存本地文件
     */
    @Override
    protected void onActionbarRightText2Click() {
        // Save-local path. Flag 100 routes the coming HTML to insertOrUpdateLocalWork. There is no
        // network check, so it works offline.
        super.onActionbarRightText2Click();
        if (etWorkTitle.getText().toString().trim().length() > 0) {
            coStudentWork.setReviewFlag(100);
            mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
            refreshHtmlType = TYPE_UPLOAD_H5;
            MobclickAgent.onEvent(this, "myworks_create_localSave");
        }
    }

    @Override
    protected void onActionbarLeftClick() {
        // The toolbar back arrow does not close the page directly; it opens the presenter's save
        // prompt.
        mPresenter.saveDataDialog(getString(R.string.save_local));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is taken over, and it opens the same save prompt.
        // Returning true stops the system from finishing the activity. Other keys go to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.saveDataDialog(getString(R.string.save_local));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        // Order matters: initItemWidth sets cameraSavePath, receiveData must fill mineWorkModel
        // before initSubmitType reads it, initSubmitType sets htmlContent before the page finishes
        // loading and injects it, initKeyBoard creates mRichEditorAction, and initUpdateData
        // creates coStudentWork and compositeDisposable for later handlers.
        initItemWidth();
        initSmallVideo(this);
        receiveData();    //接收数据
        initSubmitType();
        initWebView();
        initKeyBoard();

        initUpdateData();
    }

    /**
     * 申请权限
     */
    private void getPermission() {
        // When permissions are already held, the camera opens at once. After a permission request,
        // onPermissionsGranted only shows a toast, so the user must start the capture again.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            goCamera();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    /**
     * 前往相机
     */
    private void goCamera() {
        //前往照相机拍照
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.drarorel.stuEduApp.fileprovider", cameraSavePath);
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentCamera, REQUEST_CAMERA);
    }

    /**
     * 设置图片宽度
     */
    private void initItemWidth() {
        // Each toolbar item is given one 7.5th of the screen width, so seven and a half items fit
        // across. For example, a 1080 px screen gives 144 px, with the cast truncating any
        // fraction.
        setImageWidth(iv_empty);
        //收起键盘按钮
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_action_keyboard.getLayoutParams();
        params.width = (int) (UiUtils.getScreenWidth(this) / 7.5);
        iv_action_keyboard.setLayoutParams(params);
        // The file name is the current millisecond time, so each activity instance gets its own
        // capture target.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
    }


    private void initKeyBoard() {
        // All formatting commands go to the page through this one RichEditorAction wrapped around
        // mWebView. It is created here, before initData hands it to every toolbar button.
        mRichEditorAction = new RichEditorAction(mWebView);
        keyboardHeightProvider = new KeyboardHeightProvider(this);

        //make sure keyboard height provider is started only after UI is rendered
        findViewById(R.id.fl_container).post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
        // Toggles between soft keyboard and panel. The editor is focused first so the keyboard
        // attaches to the web body. The flag flipped at the end is corrected by
        // onKeyboardHeightChanged when the real height arrives.
        iv_action_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyboardShowing) {
                    mRichEditorAction.focus();
                    KeyboardUtils.hideSoftInput(EditWorkActivity.this);
                    iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(EditWorkActivity.this, R.drawable.btn_keyboard));
                    iv_action_txt_color.setColorFilter(ContextCompat.getColor(EditWorkActivity.this, R.color.app_color));
                } else {
                    mRichEditorAction.focus();
                    KeyboardUtils.showSoftInput(EditWorkActivity.this);
                    iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(EditWorkActivity.this, R.drawable.btn_keyboardh));
                    iv_action_txt_color.setColorFilter(ContextCompat.getColor(EditWorkActivity.this, R.color.tintColor));
                }
                isKeyboardShowing = !isKeyboardShowing;
            }
        });
        // Opens or closes the EditorMenuFragment panel in flAction, and does nothing while the
        // title has focus. The keyboard is hidden before the panel is shown, so the panel takes
        // the space the keyboard left.
        iv_action_txt_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!titleFocus) {
                    if (flAction.getVisibility() == View.VISIBLE) {
                        flAction.setVisibility(View.GONE);
                        iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(EditWorkActivity.this, R.drawable.btn_keyboardh));
                        iv_action_txt_color.setColorFilter(ContextCompat.getColor(EditWorkActivity.this, R.color.tintColor));
                    } else {
                        if (isKeyboardShowing) {
                            KeyboardUtils.hideSoftInput(EditWorkActivity.this);
                        }
                        flAction.setVisibility(View.VISIBLE);
                        iv_action_txt_color.setColorFilter(ContextCompat.getColor(EditWorkActivity.this, R.color.app_color));
                        iv_action_keyboard.setImageDrawable(ContextCompat.getDrawable(EditWorkActivity.this,
                                R.drawable.btn_keyboard));
                    }
                }
            }
        });
    }

    /**
     * Shared by save and submit. It checks the title and body, then uses the review flag on
     * coStudentWork: 100 saves a local row, 0 starts submission. Any other flag value does nothing
     * after the checks.
     */
    private RichEditorCallback.OnGetHtmlListener onGetHtmlListener = new RichEditorCallback.OnGetHtmlListener() {
        @Override
        public void getHtml(String htmlStr) {
            boolean hasBody = !TextUtils.isEmpty(htmlStr) && !htmlStr.equals("请输入正文内容")
                    && !(isFirstClick && htmlStr.contains("请输入正文内容"));
            // A body with no paragraph tag is wrapped so stored HTML is block-level. For example,
            // "abc" becomes "<p>abc</p>", while HTML already holding "<p>" anywhere is left as it
            // is.
            if (!htmlStr.contains("<p>")) {
                htmlStr = "<p>" + htmlStr + "</p>";
            }
            KeyboardUtils.hideSoftInput(EditWorkActivity.this);
            if (TextUtils.isEmpty(etWorkTitle.getText().toString().trim())) {
                Toast.makeText(EditWorkActivity.this, "请输入标题！", Toast.LENGTH_SHORT).show();
            } else {
                // The empty check was taken before wrapping, so an empty body, or the placeholder
                // of a page never touched, is rejected by this test.
                if (hasBody) {
                    // The check runs on the trimmed title, so only spaces inside it are rejected.
                    // "my work" is refused, while " mywork " is accepted.
                    if (etWorkTitle.getText().toString().trim().contains(" ")) {
                        Toast.makeText(EditWorkActivity.this, "标题内容不能包含空格！", Toast.LENGTH_SHORT).show();
                    } else {
                        // 存本地
                        if (coStudentWork.getReviewFlag() == 100) {
                            insertOrUpdateLocalWork(htmlStr);
                            MobclickAgent.onEvent(EditWorkActivity.this, "mine_work_save_local");
                        } else if (coStudentWork.getReviewFlag() == 0) {
                        /*没有题目或者创建新的作业时，需要选择科目*/
                            if (stuMissionModel == null) {
                                // Without a mission, the HTML goes to the course chooser with 0 as
                                // its last argument. The upload resumes in setListener's
                                // LocalWorkDataEvent handler, which takes the HTML and codes from
                                // the event.
                                ChoseCourseForWorkActivity.actionStart(EditWorkActivity.this, htmlStr, 0);
                                //有作业题目的情况
                            } else if (stuMissionModel != null) {
                                // The HTML is kept in htmlContent because the teacher choice comes
                                // back later through onActivityResult, which builds the submission
                                // from this field.
                                htmlContent = htmlStr;
                                Intent intent = new Intent(EditWorkActivity.this, ChoseTeacherActivity.class);
                                intent.putExtra("courseCode", courseCode);
                                startActivityForResult(intent, DataCommon.REQUEST_CHOSE_TEACHER);

                            } else {
                                coStudentWork.setContent(htmlStr);
                                coStudentWork.setCourseCode(coStudentWork.getCourseCode());
                                coStudentWork.setStudentWorkCode(coStudentWork.getStudentWorkCode());
                                coStudentWork.setCatalogCode(coStudentWork.getCatalogCode());
                                coStudentWork.setReviewFlag(0);
                                coStudentWork.setStudentWorkName(etWorkTitle.getText().toString().trim());
                                mPresenter.uploadVideoOrImg();
                            }
                            MobclickAgent.onEvent(EditWorkActivity.this, "myworks_create_submit");
                        }
                        // Cleared only after every check passes; a failed title or body check
                        // leaves the earlier value.
                        refreshHtmlType = 0;
                    }
                } else {
                    Toast.makeText(EditWorkActivity.this, "请输入内容！", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // A new row is inserted when opened from a mission or when no saved work was passed in;
        // otherwise the saved row is updated. Inside this method, mineWorkModel is a new local
        // variable that hides the activity field, so the field is reached as
        // EditWorkActivity.this.mineWorkModel.
        private void insertOrUpdateLocalWork(final String htmlStr) {
            String userCode = SpUtil.getUserInfo().getUser().getUserId();
            MineWorkFatherModel mineWorkModel = new MineWorkFatherModel();
            if (stuMissionModel != null) { //题目界面进入
                mineWorkModel.setContent(htmlStr);
                mineWorkModel.setReviewFlag(100.0);
                mineWorkModel.setCatalogCode("");
                mineWorkModel.setUserId(userCode);
                mineWorkModel.setMissionCode(stuMissionModel.getGroupId());
                // Creation time is stored as "/Date(" + epoch milliseconds + ")/". updateMineWork
                // later uses this string to look the row up, so it serves as the row's key.
                mineWorkModel.setCreateTime("/Date(" + System.currentTimeMillis() + ")/");
                mineWorkModel.setStudentWorkName(etWorkTitle.getText().toString().trim());
                DataBaseTool.insertWorkEntity(mineWorkModel);
            } else {
                if (EditWorkActivity.this.mineWorkModel == null) {
                    mineWorkModel.setContent(htmlStr);
                    mineWorkModel.setReviewFlag(100.0);
                    mineWorkModel.setCatalogCode("");
                    mineWorkModel.setUserId(userCode);
                    mineWorkModel.setCreateTime("/Date(" + System.currentTimeMillis() + ")/");
                    mineWorkModel.setStudentWorkName(etWorkTitle.getText().toString().trim());
                    DataBaseTool.insertWorkEntity(mineWorkModel);
                } else {//更新已有的本地作品
                    updateMineWork(htmlStr);
                }
            }
            Toast.makeText(EditWorkActivity.this, "存本地成功", Toast.LENGTH_SHORT).show();
            // The page closes before the update event is posted. The event reaches other RxBus
            // subscribers, not this activity.
            finish();
            UpdateEvent updateEvent = new UpdateEvent(true, true);
            RxBus.getInstance().post(updateEvent);
        }

        // Here mineWorkModel is the activity field again, the saved work passed in at start. Its
        // createTime finds the stored row, and only content and title are overwritten; other
        // stored fields keep their values.
        private void updateMineWork(String htmlStr) {
            MineWorkFatherModel oldMineWorkModel = DataBaseTool.queryMineWorksById(mineWorkModel.getCreateTime());
            oldMineWorkModel.setContent(htmlStr);
            oldMineWorkModel.setStudentWorkName(etWorkTitle.getText().toString().trim());
            DataBaseTool.updateWorkEntity(oldMineWorkModel);
        }
    };

    private void receiveData() {
        // Missing extras leave these fields null. Null means a new, mission-free work.
        mineWorkModel = (MineWorkModel) getIntent().getSerializableExtra("mineWorkModel");
        stuMissionModel = (StuMissionModel) getIntent().getSerializableExtra("stuMissionModel");
        courseCode = getIntent().getStringExtra("courseCode");
        // Only the fromType entry point sets a positive value. The Word picker then opens before
        // the editor page has finished loading, and its result is handled under REQUEST_OPEN_WORD.
        int type = getIntent().getIntExtra("fromType", -1);
        if (type > 0) {
            pauseAudio();
            Intent intent = new Intent(EditWorkActivity.this, OpenOfficeActivity.class);
            intent.putExtra("searchType", DataCommon.REQUEST_OPEN_WORD);
            startActivityForResult(intent, DataCommon.REQUEST_OPEN_WORD);
        }

    }

    private void initSubmitType() {
        // A saved work's content goes into htmlContent so the page injects it on load.
        // isFirstClick is cleared so the first body focus does not wipe that content. The submit
        // buttons are shown active because the title is already filled. A new work starts with
        // both greyed until afterTextChanged sees a title.
        if (mineWorkModel != null) {
            htmlContent = mineWorkModel.getContent();
            etWorkTitle.setText(mineWorkModel.getStudentWorkName());
            isFirstClick = false;
            getActionbar().getmRightText().setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_blue));
            getActionbar().setRightTitleColor(ContextCompat.getColor(this, R.color.white));
            getActionbar().setRight2TitleColor(ContextCompat.getColor(this, R.color.app_color));
        } else {
            getActionbar().setRightTitleColor(ContextCompat.getColor(this, R.color.grey_color));
            getActionbar().setRight2TitleColor(ContextCompat.getColor(this, R.color.grey_color));
        }
    }

    private void initWebView() {
        // Asset URLs stay inside the WebView. Any other URL is handed to an outside viewer, and
        // true is always returned, so the editor page itself is never replaced by a clicked link.
        // A URL with no handling app is only logged.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("file:///android_asset/")) {
                    view.loadUrl(url);
                } else if (url != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.w("EditWorkActivity", "no activity for url", e);
                    }
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        WebSettings settings = mWebView.getSettings();
        // The editor page works entirely through script, so JavaScript must be on. DOM storage is
        // enabled for the page as well.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mRichEditorCallback = new MRichEditorCallback();
        // The page calls back through the global name "MRichEditor". The callback object must be
        // registered before the page loads, or its script finds no interface.
        mWebView.addJavascriptInterface(mRichEditorCallback, "MRichEditor");
        mWebView.loadUrl("file:///android_asset/richEditor.html");
    }

    private void initUpdateData() {
        // Creates the shared submission model with the fixed fields. User and unit IDs are filled
        // only when stored user info exists; otherwise they stay unset until submission.
        // uploadProgress is created here, so earlier show or dismiss calls are no-ops through
        // their null checks.
        compositeDisposable = new CompositeDisposable();
        UserData userData = SpUtil.getUserInfo();
        coStudentWork = new CoStudentWork();
        //课程编号
        coStudentWork.setCourseCode(classCode);
        //作品编号
        coStudentWork.setStudentWorkCode(workCode);
        //作品类型
        coStudentWork.setStudentWorkType(2);
        if (userData != null) {
            coStudentWork.setUserId(userData.getUser().getUserId());
            coStudentWork.setUnitId(userData.getOrganization().getOrgId());
        }
        uploadProgress = new CustomProgress(this, false);
    }

    private void registerClipEvents() {
        // Rewrites copied text through Utf8Util.unicodeToUtf8 and puts the result back on the
        // clipboard as plain text.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence addedText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                    Log.d("htmlStr", "addedText:" + addedText.toString());
                    CharSequence tempText = Utf8Util.unicodeToUtf8(addedText.toString());
                    Log.d("htmlStr", "addedText转化后:" + tempText.toString());
                    ClipData clipDataText = ClipData.newPlainText("simple text", tempText);
                    // Writing the clipboard fires this listener again. If converting the text
                    // again gives the same result, it equals lastClipText and no further write
                    // happens, which ends the loop.
                    if (tempText != null && !tempText.equals(lastClipText)) {
                        mClipboardManager.setPrimaryClip(clipDataText);
                        lastClipText = tempText;
                    }
                }
            }
        };
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }


    @Override
    public void initData() {
        // Each hidden button is 40 dp square with 9 dp padding. For example, at a density of 3
        // that is 120 px and 27 px.
        int actionBarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        // One hidden ActionImageView is built per ActionType. They are never shown. They exist so
        // MRichEditorCallback and MOnActionPerformListener can find a button by its tag, forward
        // state changes and run its command.
        for (int i = 0, size = mActionTypeList.size(); i < size; i++) {
            final ActionImageView actionImageView = new ActionImageView(this);
            actionImageView.setLayoutParams(new LinearLayout.LayoutParams(actionBarSize, actionBarSize));
            actionImageView.setVisibility(View.GONE);
            actionImageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            actionImageView.setActionType(mActionTypeList.get(i));
            // The ActionType itself is the tag, and findViewWithTag uses it as the lookup key.
            // Each type appears once in the list, so each lookup finds at most one button.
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
        //首次进入本地作品，弹出阴影气泡
        if (AppUtils.isFirstLocalWork(this)) {
            mPresenter.showShadowPop();
        }
        mEditorMenuFragment = new EditorMenuFragment();

        mEditorMenuFragment.setActionClickListener(new MOnActionPerformListener(mRichEditorAction));

        // The format menu fragment goes into fl_action, the same container onKeyboardHeightChanged
        // sizes to the keyboard height.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_action, mEditorMenuFragment, EditorMenuFragment.class.getName())
                .commit();
        // Both replies come back asynchronously through showUploadSign and isUseTencentCloud, and
        // they must arrive before a cloud publish can succeed.
        mPresenter.getUploadSign();
        mPresenter.isUseTencentCloud();
    }

    private void setImageWidth(ImageView imageView) {
        // The cast requires the view's parent to be a LinearLayout, or it throws
        // ClassCastException. The keyboard button sits in a RelativeLayout and is sized separately
        // in initItemWidth.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = (int) (UiUtils.getScreenWidth(this) / 7.5);
        imageView.setLayoutParams(params);
    }

    /**
     * Sets up one of the six visible inline-style buttons. The click acts only while the web body
     * has focus. After command runs, the tint is chosen from isUsed: accent when it reports false,
     * normal tint when true.
     */
    private void initPButtonType(final ActionImageView iv_bold) {
        setButtonWidth(iv_bold);
        if (!titleFocus) {
            iv_bold.setActivatedColor(R.color.colorAccent);
            iv_bold.setDeactivatedColor(R.color.tintColor);
            iv_bold.setRichEditorAction(mRichEditorAction);
            iv_bold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWebView.hasFocus()) {
                        iv_bold.command();
                        if (!iv_bold.isUsed()) {
                            iv_bold.setColorFilter(ContextCompat.getColor(EditWorkActivity.this, R.color.colorAccent));
                        } else {
                            iv_bold.setColorFilter(ContextCompat.getColor(EditWorkActivity.this, R.color.tintColor));
                        }
                    }
                }
            });
        }
    }

    /**
     * Same sizing rule as setImageWidth, one 7.5th of the screen width, applied to ActionImageView
     * buttons.
     */
    private void setButtonWidth(ActionImageView iv_bold) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_bold.getLayoutParams();
        params.width = (int) (UiUtils.getScreenWidth(this) / 7.5);
        iv_bold.setLayoutParams(params);
    }


    /**
     * 工具栏编辑按钮变化
     */
    class MRichEditorCallback extends RichEditorCallback {

        @Override
        public void notifyFontStyleChange(ActionType actionType, String value) {
            ActionImageView actionView = (ActionImageView) llActionBarContainer.findViewWithTag(actionType);
            if (actionView != null) {
                actionView.notifyFontStyleChange(actionType, value);
            }
            if (actionType == ActionType.BOLD) {
                iv_bold.notifyFontStyleChange(actionType, value);
            }
            if (actionType == ActionType.ITALIC) {
                iv_italic.notifyFontStyleChange(actionType, value);
            }
            if (actionType == ActionType.UNDERLINE) {
                iv_underline.notifyFontStyleChange(actionType, value);
            }
            if (actionType == ActionType.STRIKETHROUGH) {
                iv_strikethrough.notifyFontStyleChange(actionType, value);
            }
            if (actionType == ActionType.SUBSCRIPT) {
                iv_subscript.notifyFontStyleChange(actionType, value);
            }
            if (actionType == ActionType.SUPERSCRIPT) {
                iv_superscript.notifyFontStyleChange(actionType, value);
            }
            if (mEditorMenuFragment != null) {
                mEditorMenuFragment.updateActionStates(actionType, value);
            }

        }
    }

    /**
     * 编辑菜单点击回调
     */
    public class MOnActionPerformListener implements OnActionPerformListener {
        private RichEditorAction mRichEditorAction;

        public MOnActionPerformListener(RichEditorAction mRichEditorAction) {
            this.mRichEditorAction = mRichEditorAction;
        }

        @Override
        public void onActionPerform(ActionType type, Object... values) {
            if (mRichEditorAction == null) {
                return;
            }
            String value = null;
            // Only the first value is used, and it must be a String or the cast throws. With no
            // values, value stays null.
            if (values != null && values.length > 0) {
                value = (String) values[0];
            }
            switch (type) {
                case REDO:
                    mRichEditorAction.redo();
                    break;
                case UNDO:
                    mRichEditorAction.undo();
                    break;
                case SIZE:
                    // SIZE and LINE_HEIGHT need a numeric string. For example, "16" becomes 16.0,
                    // while a null or non-numeric value makes Double.valueOf throw.
                    mRichEditorAction.fontSize(Double.valueOf(value));
                    break;
                case LINE_HEIGHT:
                    mRichEditorAction.lineHeight(Double.valueOf(value));
                    break;
                case FORE_COLOR:
                    mRichEditorAction.foreColor(value);
                    break;
                case BACK_COLOR:
                    mRichEditorAction.backColor(value);
                    break;
                case FAMILY:
                    mRichEditorAction.fontName(value);
                    break;
                case IMAGE:
                    onClickInsertImage();
                    break;
                case LINK:
                    onClickInsertLink();
                    break;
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
                case LINE: {
                    //交给工具栏中对应的按钮处理
                    ActionImageView actionView = (ActionImageView) llActionBarContainer.findViewWithTag(type);
                    if (actionView != null) {
                        actionView.performClick();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void setListener() {
        //腾讯云上传
        mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");

        //腾讯云录音上传监听
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXMediaPublishListener() {
            @Override
            public void onMediaPublishProgress(long uploadBytes, long totalBytes) {
                // The percentage is worked out in long arithmetic, so large files do not overflow.
                // For example, 512 of 2048 bytes logs 25.
                Log.i("uploadData", "上传进度" + uploadBytes * 100 / totalBytes);
            }

            @Override
            public void onMediaPublishComplete(TXUGCPublishTypeDef.TXMediaPublishResult result) {
                // On success, the audio record is saved through the presenter with the remote URL
                // and media ID, and cycleUploadFile gets the URL with coStudentWork. Failure shows
                // a toast and closes the progress dialog.
                if (result != null && result.retCode == 0 && result.mediaURL != null) {
                    mPresenter.saveTencentVideo(audioName, result.mediaURL,
                            "", "", "", "", result.mediaId, false);
                    mPresenter.cycleUploadFile(result.mediaURL, coStudentWork);
                } else {
                    Toast.makeText(EditWorkActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
                // The dialog is closed once the presenter's pending upload list is null or empty,
                // whichever branch ran above.
                if (mPresenter.getUploadDatas() == null ||
                        mPresenter.getUploadDatas().size() <= 0) {
                    dismissProgressDialog();
                }
            }
        });

        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                Log.i("video", "上传进度" + uploadBytes * 100 / totalBytes);
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                // A published video is inserted into the page by its remote URL before the record
                // is saved, so the body then refers to the remote copy.
                if (result != null && result.retCode == 0 && result.videoURL != null) {
                    mRichEditorAction.createVideo(result.videoURL, EditWorkActivity.this);
                    mPresenter.saveTencentVideo(videoName, result.videoURL,
                            "", result.coverURL, "", "", result.videoId, false);
                    mPresenter.cycleUploadFile(result.videoURL, coStudentWork);
                } else {
                    Toast.makeText(EditWorkActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
                if (mPresenter.getUploadDatas() == null ||
                        mPresenter.getUploadDatas().size() <= 0) {
                    dismissProgressDialog();
                }
            }
        });

        /**
         * WebView点击时监听到焦点转移
         */
        mWebView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The action bar appears on any focus change of the body. The placeholder is
                // cleared only once, on the first change, by inserting empty HTML and clearing
                // isFirstClick.
                rl_action_bar.setVisibility(View.VISIBLE);
                if (isFirstClick) {
                    htmlContent = "";
                    mRichEditorAction.insertHtml(htmlContent);
                    isFirstClick = false;
                }
            }
        });
        /**
         *标题栏监听
         */
        etWorkTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the title has focus, all 13 editor buttons are tinted grey, and their
                // normal tint returns when focus leaves. titleFocus also blocks the insert
                // handlers.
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
                switchBtnColor(iv_action_insert_audio, hasFocus);
            }

            private void switchBtnColor(ActionImageView actionImageView, boolean hasFocus) {
                if (hasFocus) {
                    actionImageView.setColorFilter(ContextCompat.getColor(
                            EditWorkActivity.this, R.color.grey_color)
                    );
                } else {
                    actionImageView.setColorFilter(ContextCompat.getColor(
                            EditWorkActivity.this, R.color.tintColor)
                    );
                }
            }
        });
        /**
         * 标题栏编辑字符串监听
         */
        etWorkTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the title reaches 32 characters; it does not trim the text.
                if (s.length() >= 32) {
                    Toast.makeText(EditWorkActivity.this, "字数已满32个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit and save buttons look active only while the trimmed title is
                // non-empty, which matches the checks the click handlers make.
                if (etWorkTitle.getText().toString().trim().length() > 0) {
                    getActionbar().getmRightText().setBackground(
                            ContextCompat.getDrawable(EditWorkActivity.this, R.drawable.shape_btn_blue));
                    getActionbar().setRightTitleColor(ContextCompat.getColor(EditWorkActivity.this, R.color.white));
                    getActionbar().setRight2TitleColor(ContextCompat.getColor(EditWorkActivity.this, R.color.app_color));
                } else {
                    getActionbar().getmRightText().setBackground(
                            ContextCompat.getDrawable(EditWorkActivity.this, R.drawable.shape_btn_white));
                    getActionbar().setRightTitleColor(ContextCompat.getColor(EditWorkActivity.this, R.color.grey_color));
                    getActionbar().setRight2TitleColor(ContextCompat.getColor(EditWorkActivity.this, R.color.grey_color));
                }
            }
        });
        // PopUtils is a shared instance holding this activity's callback, which onDestroy clears.
        // The first value from the popup becomes the catalog code in uploadWork.
        PopUtils.getInstance().setOnGroupEnsureClick(new PopUtils.OnGroupEnsureClick() {
            @Override
            public void onEnsureClick(String courseCode, String groupName) {
                uploadWork(courseCode, groupName);
            }
        });
        // Continues a submission started from the course chooser path. The event's HTML goes
        // through insertVideoCover, the codes fill coStudentWork, and uploadVideoOrImg starts the
        // media upload chain. The subscription is stored in compositeDisposable, which onDestroy
        // releases.
        RxBus.getInstance().toObservable(LocalWorkDataEvent.class).subscribe(new Observer<LocalWorkDataEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LocalWorkDataEvent event) {
                String content = mPresenter.insertVideoCover(event.getHtmlStr());
                coStudentWork.setContent(content);
                coStudentWork.setCourseCode(event.getCourseCode());
                coStudentWork.setStudentWorkCode(event.getWorkCode());
                coStudentWork.setCatalogCode(event.getGroupCode());
                coStudentWork.setReviewFlag(0);
                coStudentWork.setStudentWorkName(etWorkTitle.getText().toString().trim());
                mPresenter.uploadVideoOrImg();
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
    public void showAllComments(List<CommentModel> commentList) {

    }

    @Override
    public void showGroups(JsonList jsonList, String title) {
    }

    @Override
    public void showSubmitSuccess(JsonData jsonData) {
        // A 200 reply closes the page for both flags. For a normal submission, flag 0, the local
        // draft row is deleted, because the work now exists on the server, and list owners are
        // told to refresh. Other codes show the message only for normal submissions.
        if (jsonData.getCode() == 200) {
            if (coStudentWork.getReviewFlag() == 0) { //正常提交
                Toast.makeText(EditWorkActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                DataBaseTool.deleteWorkEntity(mineWorkModel);

                UpdateEvent updateEvent = new UpdateEvent(true, false);
                RxBus.getInstance().post(updateEvent);
                MobclickAgent.onEvent(EditWorkActivity.this, "mine_work_submit");
                MobclickAgent.onEvent(this, "myworks_create_submit_finish");
            }
            finish();
        } else {
            if (coStudentWork.getReviewFlag() == 0) { //正常提交
                Toast.makeText(EditWorkActivity.this, "上传失败:" + jsonData.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showCommetError(String message) {
    }

    @Override
    public void showSubmitFail(JsonData jsonData) {
        // A null reply still gives the user a generic retry message instead of failing silently.
        if (jsonData != null) {
            Toast.makeText(EditWorkActivity.this, jsonData.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(EditWorkActivity.this, "发生错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void uploadSuccess(JsonData jsonData, int type) { //上传成功，插入视频/图片普通采集源
        if (jsonData != null) {
            if (jsonData.getCode() == 200) {
                // The reply data is expected to be a map, which map2Bean turns into an
                // UploadModel. The type argument then decides where the file path goes: into the
                // page as a video or an image, or into videoCover for a cover.
                Map<String, Object> dataMap = (Map<String, Object>) jsonData.getData();
                UploadModel model = null;
                try {
                    model = (UploadModel) MyTranceUtil.map2Bean(dataMap, UploadModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (type == DataCommon.TYPE_VIDEO) {//添加视频
                    mRichEditorAction.createVideo(model.getFilePath(), this);
                } else if (type == DataCommon.TYPE_IMG) { //添加图片
                    mRichEditorAction.insertImageUrl(model.getFilePath());
                    MobclickAgent.onEvent(this, "myworks_create_addphoto");
                } else if (type == DataCommon.TYPE_VIDEO_COVER) { //视频封面
                    videoCover = model.getFilePath();
                    MobclickAgent.onEvent(this, "myworks_create_addvideo");
                }
            }
        }
    }


    /**
     * 作品上传
     * coStudentWork 提交的作业模型
     */
    private void uploadWork(String catalogCode, String groupName) {
        // The catalog code comes from the group popup's first value. The template value is fixed
        // before submitMembers sends the whole model.
        coStudentWork.setCatalogCode(catalogCode);
        //模板类型
        coStudentWork.setTemplate(1);
        mPresenter.submitMembers(coStudentWork);
    }

    @Override
    public void uploadFail(int type) {
        // Any insert failure closes the progress dialog and asks the user to insert again.
        dismissProgressDialog();
        Toast.makeText(EditWorkActivity.this, "插入失败，请重新插入", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void unSaveData() {
        // The user chose not to save, so the page closes without writing anything.
        finish();
    }

    @Override
    public void saveData() {
        // Saving from the back prompt reuses the save-local button path, including its rule that a
        // blank title does nothing.
        onActionbarRightText2Click();
    }

    @Override
    public void showUploadSign(Object sign, String audioSign) {
        // The first value is the video signature and must be a String. The log records only
        // whether an audio signature is present.
        uploadSing = (String) sign;
        this.audioSign = audioSign;
        Log.d("RichEditorActivity", "腾讯云获取签名.audioSign():" + !TextUtils.isEmpty(this.audioSign));
    }

    @Override
    public void isUseTencentCloud(Object data) {
        // A null reply keeps the current value, false unless set before, so uploads then go
        // through the presenter.
        if (data != null) {
            String isUse = (String) data;
            isUseTencentCloud = isUse != null && isUse.equals("true");
        }
    }

    @Override
    public void uploadDatas(CoStudentWork coStudentWork) {
        // Only the first pending path picks the route, by case-sensitive file extension. For
        // example, "a.mp4" goes to the video publish, "b.jpg" or "b.png" sends the whole list to
        // uploadFile as images, and "c.m4a" goes to audio. A path like "D.JPG" matches nothing and
        // nothing happens. An empty or null list means all media is done, and the work is
        // submitted.
        List<String> list = mPresenter.getUploadDatas();
        if (list != null && list.size() > 0) {
            String localMediaPath = list.get(0);
            if (localMediaPath.endsWith(".mp4")) {
                uploadVideo(localMediaPath, list, DataCommon.TYPE_VIDEO);
            } else if (localMediaPath.endsWith(".png") || localMediaPath.endsWith(".jpg")) {
                mPresenter.uploadFile(list, DataCommon.TYPE_IMG, coStudentWork);
            } else if (localMediaPath.endsWith(".mp3") || localMediaPath.endsWith(".m4a") ||
                    localMediaPath.endsWith(".flac") || localMediaPath.endsWith(".ogg") ||
                    localMediaPath.endsWith(".wav")) {
                uploadAudio(localMediaPath, list, DataCommon.TYPE_AUDIO);
            }
        } else {
            mPresenter.submitMembers(coStudentWork);
            Log.d("uploadData", "开始提交作业");
        }
    }

    private void uploadAudio(String localMediaPath, List<String> list, int type) {
        File audioFile = new File(localMediaPath);
        // The cloud route needs the audio signature from showUploadSign. A non-zero code from
        // publishMedia means the publish did not start, and the toast is the only feedback.
        if (isUseTencentCloud) {
            if (TextUtils.isEmpty(audioSign)) {
                Toast.makeText(EditWorkActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                TXUGCPublishTypeDef.TXMediaPublishParam param = new TXUGCPublishTypeDef.TXMediaPublishParam();
                param.signature = audioSign;
                param.mediaPath = localMediaPath;
                int publishCode = mVideoPublish.publishMedia(param);
                if (publishCode != 0) {
                    Toast.makeText(EditWorkActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            mPresenter.uploadFile(list, type, coStudentWork);
        }
    }

    private void uploadVideo(String localMediaPath, List<String> list, int type) {
        File file = new File(localMediaPath);
        //视频名称
        videoName = file.getName();
        String coverPath = mPresenter.handleCoverPath(file, videoName);
        if (isUseTencentCloud) {
            if (TextUtils.isEmpty(uploadSing)) {
                Toast.makeText(EditWorkActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = uploadSing;
                param.videoPath = localMediaPath;
                param.coverPath = coverPath;
                int publishCode = mVideoPublish.publishVideo(param);
                if (publishCode != 0) {
                    Log.d("EditWorkActivity", "publishCode:" + publishCode);
                    Toast.makeText(EditWorkActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            mPresenter.uploadFile(list, type, coStudentWork);
        }
    }


    @Override
    public void gofindVideos() {
        // Picks from the device's external video collection. The result comes back under
        // RESULT_VIDEO_CODE and goes through uploadVideo(Intent).
        Intent intent = new Intent("android.intent.action.PICK",
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RESULT_VIDEO_CODE);
    }


    //打开照相机拍照
    @Override
    public void goUseCamera() {
        // Routes through the permission check, which opens the camera directly only when both
        // permissions are already held.
        getPermission();
    }

    @Override
    public void goUseCameraVideo() {
        // Uses the same permission group as photo capture. If a request is needed, recording is
        // not started afterwards.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            recordVideo();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    // 前往相册
    @Override
    public void goFindPicture() {
        pickFromGallery();
    }

    /**
     * 调用系统相机录制视频
     */
    @Override
    public void recordVideo() {

        String fileRoot = FileUtils.getVideoPath();
        File videoFile = new File(fileRoot);
        //视频Uri
        Uri videoUri = FileProvider.getUriForFile(EditWorkActivity.this, "com.drarorel.stuEduApp" +
                ".fileprovider", videoFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Per MediaStore, quality 1 asks the recorder for high quality, and the duration limit is
        // 30 seconds. The recorder's result goes through uploadVideo(Intent), the same path as
        // picking a video.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, RESULT_VIDEO_CODE);
    }

    /**
     * 安全获取Camera
     *
     * @return Camera
     */
    public static Camera getCameraInstance() {
        // Any failure to open the camera, such as the device being in use, ends with null. Callers
        // must check for null.
        Camera c = null;
        try {
            c = Camera.open(); // 试图获取Camera
        } catch (Exception e) {
        }
        return c; // 如果相机不可用，将返回null

    }

    /**
     * 检测设备摄像头
     *
     * @return boolean 是否存在
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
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


    void onClickUndo() {
        // Undo and redo are ignored while the title has focus, so they only act on the web body.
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
        // Applies a fixed red background to the current selection.
        mRichEditorAction.backColor("red");
    }

    void onClickLineHeight() {
        // Sets a fixed line height value of 20 through the editor.
        mRichEditorAction.lineHeight(20);
    }

    /**
     * 插入图片源
     */
    void onClickInsertImage() {
        // Lets the presenter offer the image source choice. Nothing happens while the title has
        // focus.
        if (!titleFocus) {
            mPresenter.choseImageType();
        }
    }

    /**
     * 切换到word场景
     */
    void onClickInsertWord() {
        if (!titleFocus) {
            // Playing audio and video in the page is paused before leaving. The chosen document
            // comes back under REQUEST_OPEN_OFFICE and is inserted as a link by handleOffice.
            pauseAudio();
            Intent intent = new Intent(EditWorkActivity.this, OpenOfficeActivity.class);
            intent.putExtra("searchType", DataCommon.REQUEST_OPEN_OFFICE);
            startActivityForResult(intent, DataCommon.REQUEST_OPEN_OFFICE);
        }
    }

    /**
     * 选择音频
     */
    void onClickInsertAudio() {
        if (!titleFocus) {
            // The audio chooser is the same activity as the document chooser, with a different
            // search type. A chosen file returns under REQUEST_OPEN_AUDIO with
            // RESPONSE_OPEN_AUDIO.
            pauseAudio();
            Intent intent = new Intent(EditWorkActivity.this, OpenOfficeActivity.class);
            intent.putExtra("searchType", DataCommon.REQUEST_OPEN_AUDIO);
            startActivityForResult(intent, DataCommon.REQUEST_OPEN_AUDIO);
        }
    }

    private void pickFromGallery() {
        // Before API 16 the read-storage permission was not checked, so the picker always opens.
        // On later versions, if the permission is missing, nothing opens and no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ||
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            // From API 19 the picker is limited to JPEG and PNG; older versions accept any image
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String[] mimeTypes = {"image/jpeg", "image/png"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A camera return goes to the crop step only when a photo was taken. For every other
        // request, null data stops handling right here (closing the page for the document picker),
        // so the later branches always see non-null data.
        if (requestCode == REQUEST_CAMERA) {//系统相机拍照返回
            if (resultCode == RESULT_OK) {
                startCrop(uri);
            }
        } else if (data == null) {
            if (requestCode == DataCommon.REQUEST_OPEN_WORD) { //如果没有返回数据，直接关闭当前页面
                finish();
            }
            Toast.makeText(this, "未找到资源", Toast.LENGTH_SHORT).show();
            return;
        }
        // Video, gallery and crop results each have their own branch. A crop error is matched on
        // the result code, not the request code.
        if (requestCode == RESULT_VIDEO_CODE) {//选择或录制视频后返回
            uploadVideo(data);
        } else if (requestCode == REQUEST_IMAGE) {//相册选择后返回
            Uri uri = data.getData();
            if (uri != null) {
                startCrop(uri);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {//裁剪图片完成后返回
            handleCropResult(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

        // Office results are handled whatever the result code; a null intent has already been
        // stopped above.
        if (requestCode == DataCommon.REQUEST_OPEN_OFFICE) {// 以链接方式插入office文档
            handleOffice(data);
        }
        if (requestCode == DataCommon.REQUEST_OPEN_WORD) {
            //转换html返回数据
            if (resultCode == DataCommon.RESPONSE_OPEN_WORD) {//返回转换的html代码
                handleWord(data);
            } else if (data == null) { //如果没有返回数据，直接关闭当前页面
                finish();
            }
        } else if (requestCode == DataCommon.REQUEST_OPEN_AUDIO) {
            if (resultCode == DataCommon.RESPONSE_OPEN_AUDIO) {//选择音频后，返回到作品编辑区
                handleAudio(data);
            }
        } else if (requestCode == DataCommon.REQUEST_CHOSE_TEACHER) {
            // The teacher screen returns a work code. It is stored on the mission, then the
            // submission is built from the mission's codes and the HTML parked in htmlContent, and
            // the media upload chain starts. The title is taken without trimming here.
            if (resultCode == DataCommon.RESULT_CHOSE_TEACHER) {
                if (data != null) {
                    String workCode = data.getStringExtra("workCode");
                    stuMissionModel.setStudentWorkCode(workCode);
                    coStudentWork.setContent(htmlContent);
                    coStudentWork.setCourseCode(stuMissionModel.getCourseCode());
                    coStudentWork.setStudentWorkCode(stuMissionModel.getStudentWorkCode());
                    coStudentWork.setCatalogCode(stuMissionModel.getGroupId());
                    coStudentWork.setReviewFlag(0);
                    coStudentWork.setStudentWorkName(etWorkTitle.getText().toString());
                    mPresenter.uploadVideoOrImg();
                }
            }
        }

    }

    /**
     * 选择音频后
     */
    private void handleAudio(Intent data) {
        //文件路径
        String filePath = data.getStringExtra("offlicePath");
        //文件名称
        audioName = data.getStringExtra("officeName");
        //插入到作品结构中
        mRichEditorAction.insertAudio(filePath, audioName);
    }

    /**
     * 选择word后
     */
    private void handleWord(Intent data) {
        // This page was opened just to import a document, so a failed conversion closes it instead
        // of leaving an empty editor.
        if (data == null) {
            Toast.makeText(this, getString(R.string.trans_html_fail),
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String htmlstr = data.getStringExtra("htmlstr"); //转换的html代码
        String title = data.getStringExtra("htmltitle");//文件名称
        // Either a converted body or a title is enough to continue. isFirstClick is cleared so the
        // first body focus does not wipe the imported content.
        if (!TextUtils.isEmpty(htmlstr) || !TextUtils.isEmpty(title)) {
            etWorkTitle.setText(title);
            //插入html代码
            mRichEditorAction.insertHtml(htmlstr);
            isFirstClick = false;
        } else {
            Toast.makeText(this, getString(R.string.trans_html_fail), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 选择office后，进入作品，以链接方式插入
     */
    private void handleOffice(Intent data) {
        // Builds a link paragraph with a file-type icon and appends it to the current body. Names
        // ending in "x" lose that letter first. For example, "report.docx" becomes "report.doc",
        // giving type "doc" and the icon_doc.gif URL. A name with no dot uses the whole name as
        // the type.
        refreshHtmlType = TYPE_UPLOAD_OFFICE;
        final String filePath = data.getStringExtra("offlicePath");
        String filename = data.getStringExtra("officeName");
        if (filename.lastIndexOf("x") == filename.length() - 1) {
            filename = filename.substring(0, filename.length() - 1);
        }
        String filetype = filename.substring(filename.lastIndexOf(".") + 1);
        Log.i("jsoup", "filename:" + filename + ",filetype:" + filetype + ",filePath:" + filePath);
        String defaultIconPath = AppConfigUtil.getHttpUrl() +
                "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_doc.gif";
        // The file type, path and name are HTML-escaped before going into attribute and text
        // positions, so quotes or angle brackets in them cannot break the link markup.
        final String finalHrefStr = "<p style=\"font-size:16px;font-family:微软雅黑;line-height: 16px;\"><img role=\"999\" style=\"vertical-align: middle; display:inline; margin-right: 2px;\" src=\"" +
                ((!TextUtils.isEmpty(filetype)) ? AppConfigUtil.getHttpUrl() +
                        "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_" + TextUtils.htmlEncode(filetype) + ".gif" : defaultIconPath) +
                "\" width=\"16\" height=\"16\"><a style=    \" color:#2a8cd7;text-decoration:none;\" href=\"" +
                (filePath == null ? "" : TextUtils.htmlEncode(filePath)) + "\" title=\" " +
                TextUtils.htmlEncode(filename) + "\">" + TextUtils.htmlEncode(filename) + "</a></p>";
        // The current body is read first and then inserted again with the link appended.
        // runOnUiThread moves the insertion onto the main thread, where WebView calls must run.
        mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
            @Override
            public void getHtml(final String html) {
                EditWorkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRichEditorAction.insertHtml(html + finalHrefStr);
                    }
                });
            }
        });
        Log.d("jsoup", finalHrefStr);
    }

    private void handleCropError(Intent result) {
        // UCrop returns the error inside the result intent. Only a non-null error is logged and
        // shown to the user.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(EditWorkActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri 照片
     */
    private void startCrop(Uri uri) {
        // The crop is written as a timestamp-named PNG in the app cache. Free-style cropping
        // allows any aspect ratio, and the bottom controls are hidden. The result comes back under
        // UCrop.REQUEST_CROP.
        String destinationFileName = System.currentTimeMillis() + ".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * 裁剪完成
     */
    private void handleCropResult(Intent result) {

        // The cropped bitmap is saved to the gallery under a timestamp .jpg name through the
        // presenter. The crop's file path is then resolved and inserted into the page. A read
        // failure only prints the stack trace, so nothing is inserted.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                mPresenter.saveBmp2Gallery(this, bitmap, (System.currentTimeMillis() + ".jpg"));
                String path = PhotoFromPhotoAlbum.getRealPathFromUri(this, resultUri);
                mRichEditorAction.insertImageUrl(path);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "获取图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 插入选择的视频
     */
    private void uploadVideo(Intent data) {
        Uri uri;
        uri = data.getData();
        // The file path is read from the "_data" column of the returned URI. A URI the resolver
        // cannot query gives a null cursor, and nothing is inserted.
        Cursor cursor = getContentResolver().query
                (uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String videoPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                File file = new File(videoPath);
                // The limit is 200 × 1024 × 1024 = 209,715,200 bytes. Zero-length files are also
                // refused with the same message. The cursor is closed on each early return.
                if (file.length() <= 0 || file.length() > 200 * 1024 * 1024) {
                    Toast.makeText(this, "文件太大，请上传小于200M的视频", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                    cursor.close();
                    return;
                }
                // Only names ending in lowercase ".mp4" are accepted. This matches the extension
                // uploadDatas later uses to route the video upload.
                if (!videoPath.endsWith(".mp4")) {
                    Toast.makeText(this, "请选择mp4格式视频", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                    cursor.close();
                    return;
                }
                // The video is inserted by its local path. Its upload to the server happens later,
                // through the pending list in uploadDatas.
                mRichEditorAction.createVideo(videoPath, this);
            }
            cursor.close();
        }
    }

    /**
     * 插入视频
     */
    void onClickInsertLink() {
        // Hides the keyboard and opens the presenter's video source choice; nothing happens while
        // the title has focus.
        if (!titleFocus) {
            KeyboardUtils.hideSoftInput(this);
            mPresenter.choseVideoType();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
        // The keyboard observer is attached while the page is in the foreground, matching the null
        // set in onPause, so height changes are not handled in the background.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
        KeyboardUtils.hideSoftInput(this);
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        // INVISIBLE means the panel only held space for the keyboard. Switching it to GONE keeps a
        // blank gap from showing when the page returns.
        if (flAction.getVisibility() == View.INVISIBLE) {
            flAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from its parent and its loading, script and history are
            // cleared before destroy. The clipboard listener, RxBus subscription, popup callback,
            // keyboard provider and presenter subscription are released as well.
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
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
        RxBus.rxBusUnbund(compositeDisposable);
        super.onDestroy();
        dismissProgressDialog();
        PopUtils.getInstance().setOnGroupEnsureClick(null);
        keyboardHeightProvider.close();
        mPresenter.unSubscribe();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // When the keyboard is up, the panel is made INVISIBLE at the keyboard's height, so a
        // later switch to the format menu fills the same space. For example, an 800 px keyboard
        // sizes the panel to 800 px. When the keyboard goes down, the panel is hidden only if the
        // user has not opened it.
        isKeyboardShowing = height > 0;
        if (height > 0) {
            flAction.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = flAction.getLayoutParams();
            layoutParams.height = height;
            flAction.setLayoutParams(layoutParams);
            // The space-and-delete key pair is sent on every system except EMUI, as RomUtil
            // reports it.
            if (!RomUtil.isEmui()) {
                performInputSpaceAndDel();
            }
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
     * 延迟发送空格和退格键
     */
    private void performInputSpaceAndDel() {

        // 设置延迟时间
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

    private CustomProgress uploadProgress;

    /**
     * 显示加载等待动画
     */
    public void showProgressDialog() {
        if (uploadProgress != null) {
            uploadProgress.show();
        }
    }

    /**
     * 隐藏加载等待动画
     */
    public void dismissProgressDialog() {
        if (uploadProgress != null && uploadProgress.isShowing()) {
            // The cancel listener is cleared before dismissing, so dismissing never triggers a
            // cancel callback.
            uploadProgress.setOnCancelListener(null);
            uploadProgress.dismiss();
        }
    }

    @Override
    public CoStudentWork getCoStudentWork() {
        return coStudentWork;
    }

    @Override
    public void setCoStudentWork(CoStudentWork coStudentWork) {
        this.coStudentWork = coStudentWork;
    }

    /**
     * When the page first reaches 100%, htmlContent is cleaned with replaceBlank and inserted
     * once. A new work therefore shows the placeholder, and a saved work shows its content. The
     * soft keyboard is requested every time progress reaches 100.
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
                KeyboardUtils.showSoftInput(EditWorkActivity.this);
            }

        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private void pauseAudio() {
        // evaluateJavascript needs API 19. The script pauses every audio and video element in the
        // page. On older versions nothing is paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            mWebView.evaluateJavascript("var audios = document.getElementsByTagName('audio'); " +
                    "       for (var i=0;i < audios.length;i++){            audios[i].pause();        }"
                    + "var videos = document.getElementsByTagName('video');        for (var i=0;i < videos.length;i++){            videos[i].pause();        }", null);
        }
    }

    @Override
    public void compressVideoSuccess(String bachupPath) {
    }

    public static void initSmallVideo(Context context) {
    }

}
