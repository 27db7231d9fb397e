/*
 * Binds each view the fragment uses by looking up its id in the inflated layout and writing it
 * into the fragment's package-private fields. The constructor fills all of them at once, and
 * unbind clears them, which may happen only once per binding.
 */
package com.drarorel.stuEduApp.ui.classmanage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.ScrollEditText;

public class StuEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private StuEvaluateFragment target;

  public StuEvaluateFragment_ViewBinding(StuEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is another type; the quoted
    // text names the field in that error message.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", ScrollEditText.class);
    target.tvEvaluateSize = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_size, "field 'tvEvaluateSize'", TextView.class);
    target.tvRecodingVoice = Utils.findRequiredViewAsType(source, R.id.tv_recoding_voice, "field 'tvRecodingVoice'", TextView.class);
    target.mBtnVoice = Utils.findRequiredViewAsType(source, R.id.btn_recoding_voice, "field 'mBtnVoice'", Button.class);
    target.rbAPlus = Utils.findRequiredViewAsType(source, R.id.rb_A_plus, "field 'rbAPlus'", RadioButton.class);
    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_A, "field 'rbA'", RadioButton.class);
    target.rbASubtraction = Utils.findRequiredViewAsType(source, R.id.rb_A_subtraction, "field 'rbASubtraction'", RadioButton.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_B, "field 'rbB'", RadioButton.class);
    target.rbC = Utils.findRequiredViewAsType(source, R.id.rb_C, "field 'rbC'", RadioButton.class);
    target.rgGrades = Utils.findRequiredViewAsType(source, R.id.rg_grades, "field 'rgGrades'", RadioGroup.class);
    target.etGradeKeyword = Utils.findRequiredViewAsType(source, R.id.et_grade_keyword, "field 'etGradeKeyword'", EditText.class);
    target.rlPassLayout = Utils.findRequiredViewAsType(source, R.id.rl_pass_layout, "field 'rlPassLayout'", RelativeLayout.class);
    target.rl_audio_play = Utils.findRequiredViewAsType(source, R.id.rl_audio_play, "field 'rl_audio_play'", RelativeLayout.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvPlayDurition = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDurition'", TextView.class);
    target.sw_push_first = Utils.findRequiredViewAsType(source, R.id.sw_push_first, "field 'sw_push_first'", Switch.class);
  }

  @Override
  public void unbind() {
    StuEvaluateFragment target = this.target;
    // A second call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views; the ivAudio null
    // checks in the playback callbacks rely on this.
    target.tvSubmit = null;
    target.etEvaluate = null;
    target.tvEvaluateSize = null;
    target.tvRecodingVoice = null;
    target.mBtnVoice = null;
    target.rbAPlus = null;
    target.rbA = null;
    target.rbASubtraction = null;
    target.rbB = null;
    target.rbC = null;
    target.rgGrades = null;
    target.etGradeKeyword = null;
    target.rlPassLayout = null;
    target.rl_audio_play = null;
    target.ivAudio = null;
    target.tvPlayDurition = null;
    target.sw_push_first = null;
  }
}
