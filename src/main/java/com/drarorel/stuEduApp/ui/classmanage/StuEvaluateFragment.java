/*
 * Drives a screen for evaluating a student's work, where the teacher picks a grade, types a
 * keyword and a text comment, and records a voice note by holding a button. The "type" argument
 * from newInstance is read in onCreate, and initView uses it to decide whether the grade section
 * shows and whether submitting starts enabled. The grade listener and the keyword watcher share
 * the isRgCheck and isKeyWordInputed flags and call canSubmit to restyle the submit button.
 * Recording goes through the AudioRecordManager singleton into a directory on external storage,
 * and tapping the play area plays the newest file there. setListener depends on initView having
 * already created audioRecordManager and mAudioDir.
 */
package com.drarorel.stuEduApp.ui.classmanage;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseFragment;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuEvaluateContract;
import com.drarorel.stuEduApp.ui.classmanage.presenter.StuEvaluatePresenter;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.widget.ScrollEditText;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class StuEvaluateFragment extends BaseFragment<StuEvaluatePresenter> implements StuEvaluateContract.View {
    @BindView(R.id.tv_submit)
    Button tvSubmit;//提交按钮
    @BindView(R.id.et_evaluate)
    ScrollEditText etEvaluate;//评论
    @BindView(R.id.tv_evaluate_size)
    TextView tvEvaluateSize;//评论字数
    @BindView(R.id.tv_recoding_voice)
    TextView tvRecodingVoice;//语音评论
    @BindView(R.id.btn_recoding_voice)
    Button mBtnVoice;//语音评论按钮
    @BindView(R.id.rb_A_plus)
    RadioButton rbAPlus;
    @BindView(R.id.rb_A)
    RadioButton rbA;
    @BindView(R.id.rb_A_subtraction)
    RadioButton rbASubtraction;
    @BindView(R.id.rb_B)
    RadioButton rbB;
    @BindView(R.id.rb_C)
    RadioButton rbC;
    @BindView(R.id.rg_grades)
    RadioGroup rgGrades; //等级选择
    @BindView(R.id.et_grade_keyword)
    EditText etGradeKeyword; //关键字
    /**
     * Set in onCreateView and released in onDestroyView; it nulls every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_pass_layout)
    RelativeLayout rlPassLayout; //转评界面
    @BindView(R.id.rl_audio_play)
    RelativeLayout rl_audio_play; //播放整个控件
    @BindView(R.id.iv_audio)
    ImageView ivAudio; //音频动画控件
    @BindView(R.id.tv_play_duration)
    TextView tvPlayDurition; //播放时长
    @BindView(R.id.sw_push_first)
    Switch sw_push_first;

    PermissionHelper mHelper;

    //录音管理类
    private AudioRecordManager audioRecordManager;
    /**
     * Created in initPresenter; onDestroyView calls unSubscribe on it.
     */
    private StuEvaluatePresenter mPresenter;
    // storage path
    private File mAudioDir;
    /**
     * Stays 0 when no arguments were passed; initView handles only TYPE_TAKE_SCORE and
     * TYPE_TAKE_BACK, so any other value leaves both flags false and the button keeps its layout
     * styling.
     */
    private int type; //传进来的类别，评分或退回重提
    /**
     * Both this flag and isRgCheck must be true before the grade and keyword listeners call
     * canSubmit(true).
     */
    private boolean isKeyWordInputed; //是否填写关键字
    private boolean isRgCheck; //是否选择过
    /**
     * Written by onFinish after each recording, and again by the play click handler.
     */
    private File playFile;//录音的文件

    /**
     * 需要进行检测的权限数组
     */
    private String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Stores the type in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back under the same "type" key.
     */
    public static StuEvaluateFragment newInstance(int type) {
        StuEvaluateFragment fragment = new StuEvaluateFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuEvaluatePresenter(getActivity(), this);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        if (type == DataCommon.TYPE_TAKE_SCORE) {
            rlPassLayout.setVisibility(View.VISIBLE);
            // Score mode starts with the greyed button; the flags turn true only after a grade is
            // chosen and a keyword is typed.
            canSubmit(false);
            isKeyWordInputed = false;
            isRgCheck = false;
        } else if (type == DataCommon.TYPE_TAKE_BACK) {
            rlPassLayout.setVisibility(View.GONE);
            // Take-back mode hides the grade section, so both requirements are preset as met and
            // the button starts in its active style.
            canSubmit(true);
            isKeyWordInputed = true;
            isRgCheck = true;
        }

        mHelper = new PermissionHelper(this);
        //初始化录音管理类
        initAudioManager();
    }

    /**
     * The permission request does not block, so the manager and directory are set up whatever the
     * user answers.
     */
    private void initAudioManager() {
        //获取权限
        getPermission();
        audioRecordManager = AudioRecordManager.getInstance(getActivity().getApplicationContext());
        // 设置录音时长
        audioRecordManager.setMaxVoiceDuration(30);
        // storage path,存放录音路径
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "LQR_AUDIO");
        // The result of mkdirs is not checked here; the touch handler tries again before each
        // recording.
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        audioRecordManager.setAudioSavePath(mAudioDir.getAbsolutePath());
    }

    /**
     * Shows a toast when every permission in the array is already granted, otherwise asks for all
     * of them with request code 1.
     */
    private void getPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            Toast.makeText(getActivity(), "已经申请相关权限", Toast.LENGTH_SHORT).show();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的录音使用权限", 1, permissions);
        }
    }


    @Override
    public void setListener() {
        // Press starts recording, drag switches between the cancel and continue states through
        // isCancelled, and release stops and then destroys the recording.
        mBtnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The directory may have been removed since initAudioManager ran, so it is
                        // recreated before each recording.
                        if (!mAudioDir.exists()) {
                            mAudioDir.mkdirs();
                        }
                        audioRecordManager.startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isCancelled(v, event)) {
                            audioRecordManager.willCancelRecord();
                        } else {
                            audioRecordManager.continueRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        audioRecordManager.stopRecord();
                        audioRecordManager.destroyRecord();
                        break;
                }
                // Returning false leaves the event to the button's own touch handling as well.
                return false;
            }
        });
        //播放语音
        rl_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the directory is missing, the tap does nothing and shows no message.
                if (mAudioDir.exists()) {
                    //播放目录中最后一个录音文件
                    File[] files = mAudioDir.listFiles();
                    // listFiles returns null on an I/O error or when the path is not a directory,
                    // so both null and empty get the same error toast.
                    if (files == null || files.length == 0) { //还没有录音文件
                        Toast.makeText(getActivity(), "播放出错，请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Plays the most recently modified entry in the directory, not the playFile
                    // set in onFinish, which is overwritten here.
                    playFile = files[0];
                    // Keeps the entry with the largest lastModified; on a tie the earlier array
                    // entry stays.
                    for (File f : files) {
                        if (f.lastModified() > playFile.lastModified()) {
                            playFile = f;
                        }
                    }
                    if (!playFile.exists() || playFile == null) { //文件不存在
                        Toast.makeText(getActivity(), "播放出错，请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Uri uri = Uri.fromFile(playFile);
                    // Plays through the application context; the callbacks below only drive the
                    // speaker animation.
                    AudioPlayManager.getInstance().startPlay(getActivity().getApplicationContext()
                            , uri, new IAudioPlayListener() {
                                @Override
                                public void onStart(Uri uri) {
                                    //开启动画
                                    if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                                        AnimationDrawable frameAnimation =
                                                (AnimationDrawable) ivAudio.getBackground();
                                        frameAnimation.start();
                                    }
                                }

                                @Override
                                public void onStop(Uri uri) {
                                    if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                                        AnimationDrawable frameAnimation =
                                                (AnimationDrawable) ivAudio.getBackground();
                                        frameAnimation.stop();
                                        // Resets to the first frame so the icon looks idle after
                                        // stopping.
                                        frameAnimation.selectDrawable(0);
                                    }
                                }

                                @Override
                                public void onComplete(Uri uri) {

                                    // Same reset as onStop, for playback that reaches its end.
                                    if (ivAudio != null && ivAudio.getBackground() instanceof AnimationDrawable) {
                                        AnimationDrawable frameAnimation =
                                                (AnimationDrawable) ivAudio.getBackground();
                                        frameAnimation.stop();
                                        frameAnimation.selectDrawable(0);
                                    }
                                }
                            });
                }
            }

        });
        // 语音录制监听
        audioRecordManager.setAudioRecordListener(new IAudioRecordListener() {

            // These tip views exist only between initTipView and destroyTipView; the other
            // callbacks check mRecordWindow before touching them.
            private TextView mStateTV;
            private ImageView mStateIV;
            private TextView mTimerTV;
            private PopupWindow mRecordWindow;

            @Override
            public void initTipView() {
                View view = View.inflate(getActivity(), R.layout.popup_audio_wi_vo, null);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (TextView) view.findViewById(R.id.rc_audio_timer);
                // -1 for both sizes is MATCH_PARENT, so the popup covers the whole screen.
                mRecordWindow = new PopupWindow(view, -1, -1);
                mRecordWindow.showAtLocation(mBtnVoice, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                // A non-touchable popup does not take touch events, so the finger held on
                // mBtnVoice keeps sending move and up events to the button.
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.bg_voice_popup);
                    // Shows the counter value the manager passes while the recording nears its
                    // length cap.
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.mipmap.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.bg_voice_popup);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordWindow != null) {
                    // Changes only the icon and text, leaving the visibility and background set by
                    // the previous tip state.
                    mStateIV.setImageResource(R.mipmap.ic_volume_wraning);
                    mStateTV.setText(R.string.voice_short);
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.mipmap.ic_volume_cancel);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_cancel);
                    mStateTV.setBackgroundResource(R.drawable.corner_voice_style);
                }
            }

            @Override
            public void destroyTipView() {
                // Clearing the window reference makes the later guarded callbacks skip their
                // updates until initTipView runs again.
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }

            @Override
            public void onStartRecord() {
                // Clears the duration label at the start of each new recording.
                tvPlayDurition.setText("");
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                playFile = new File(audioPath.getPath());
                // The success toast appears only if the reported file really exists on disk.
                if (playFile.exists()) {
                    Toast.makeText(getActivity().getApplicationContext(), "录制成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Each step of 5 in db picks the next volume icon, for example 0 to 4 gives
                // ic_volume_1, 12 gives case 2 and ic_volume_3, and 35 or more falls to the
                // default, ic_volume_8.
                switch (db / 5) {
                    case 0:
                        mStateIV.setImageResource(R.mipmap.ic_volume_1);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.mipmap.ic_volume_2);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.mipmap.ic_volume_3);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.mipmap.ic_volume_4);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.mipmap.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.mipmap.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.mipmap.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageResource(R.mipmap.ic_volume_8);
                        break;
                }
            }

        });

        rgGrades.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any grade choice sets the flag, and nothing in this fragment clears it again.
                isRgCheck = true;
                if (isKeyWordInputed) {
                    canSubmit(true);
                }
            }
        });

        etGradeKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every edit, so deleting the whole keyword turns the flag off and
                // greys the button again.
                if (etGradeKeyword.getText().length() > 0) {
                    isKeyWordInputed = true;
                    if (isRgCheck) { //编辑框填完了，选择了等级 可以提交
                        canSubmit(true);
                    } else {
                        canSubmit(false);
                    }
                } else {
                    isKeyWordInputed = false;
                    canSubmit(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200, for example 57 characters gives "57/200"; the
                // 200 is only displayed here.
                tvEvaluateSize.setText(etEvaluate.getText().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Warns when a grade or keyword is still missing, using the same two flags that
                // drive canSubmit.
                if (!isKeyWordInputed || !isRgCheck) { //不可以提交
                    Toast.makeText(getActivity(), "请讲必填信息填写完毕", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sw_push_first.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows a toast for each toggle of the switch.
                if (isChecked) {
                    Toast.makeText(getActivity(), "选中了", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "未选中", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uses raw screen coordinates in pixels, with button at x 100, y 800 and width 200: a touch at
     * (150, 750) is above 760 and cancels, (150, 770) continues, and anything below the button
     * never cancels.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run on the view returned by super, after it is inflated, since every
        // @BindView field is looked up in it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only changes how the button looks; its click listener stays active in both states.
     */
    private void canSubmit(boolean isCan) {
        if (isCan) {
            //可以提交了
            tvSubmit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_btn_click));
            tvSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            //不可以提交
            tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.line));
            tvSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_white));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so later callbacks must not use them.
        unbinder.unbind();
        mPresenter.unSubscribe();
        // The record manager is an application-wide singleton that outlives this fragment, so its
        // listener is removed to stop callbacks into views that no longer exist.
        audioRecordManager.setAudioRecordListener(null);
    }

    @Override
    protected int getLayoutResId() {
        // The layout inflated for this fragment, which holds every view id bound above.
        return R.layout.fragment_work_evaluate;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

}
