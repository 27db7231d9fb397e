/*
 * Drives the editor's formatting panel in two directions. Outgoing, a static map from view id to
 * ActionType turns a tapped button into an action. The two colour palettes send FORE_COLOR and
 * BACK_COLOR with the chosen colour, and size, line height and family open a FontSettingFragment
 * whose result goes out with the matching action. Incoming, updateActionStates writes text values
 * into labels and palettes, and for other types uses the same map in reverse to activate and tint
 * buttons. rootView marks whether the panel's view exists.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.editnote.interfaces.OnActionPerformListener;
import com.drarorel.stuEduApp.editnote.widget.ColorPaletteView;
import com.even.mricheditor.ActionType;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑器的格式面板（放在 fl_action 中）：字号、行距、字体、文字颜色、背景色、样式、标题、对齐、列表、引用等。
 * 点击交给 OnActionPerformListener；页面报来的当前样式由 updateActionStates 显示出来
 */
public class EditorMenuFragment extends Fragment {

    /**
     * updateActionStates treats a null tvFontSize as a sign that these views are gone and touches
     * none of them.
     */
    TextView tvFontSize;
    TextView tvFontName;
    TextView tvFontSpacing;
    ColorPaletteView cpvFontTextColor;
    ColorPaletteView cpvHighlightColor;
    ImageView ivbold;

    private Unbinder unbinder;
    /**
     * Non-null only between onCreateView and onDestroyView; updateActionStates uses it as the sign
     * that the panel is alive.
     */
    private View rootView;
    private OnActionPerformListener mActionClickListener;

    /** 面板上的按钮 id 与动作的对应 */
    private static final Map<Integer, ActionType> ACTIONS = new HashMap<>();

    static {
        // Ids are keys, so a repeated id would replace the earlier entry. Each ActionType appears
        // once here, so a state update reaches exactly one view.
        ACTIONS.put(R.id.iv_action_bold, ActionType.BOLD);
        ACTIONS.put(R.id.iv_action_italic, ActionType.ITALIC);
        ACTIONS.put(R.id.iv_action_underline, ActionType.UNDERLINE);
        ACTIONS.put(R.id.iv_action_strikethrough, ActionType.STRIKETHROUGH);
        ACTIONS.put(R.id.iv_action_justify_left, ActionType.JUSTIFY_LEFT);
        ACTIONS.put(R.id.iv_action_justify_center, ActionType.JUSTIFY_CENTER);
        ACTIONS.put(R.id.iv_action_justify_right, ActionType.JUSTIFY_RIGHT);
        ACTIONS.put(R.id.iv_action_justify_full, ActionType.JUSTIFY_FULL);
        ACTIONS.put(R.id.iv_action_subscript, ActionType.SUBSCRIPT);
        ACTIONS.put(R.id.iv_action_superscript, ActionType.SUPERSCRIPT);
        ACTIONS.put(R.id.iv_action_insert_numbers, ActionType.ORDERED);
        ACTIONS.put(R.id.iv_action_insert_bullets, ActionType.UNORDERED);
        ACTIONS.put(R.id.iv_action_indent, ActionType.INDENT);
        ACTIONS.put(R.id.iv_action_outdent, ActionType.OUTDENT);
        ACTIONS.put(R.id.iv_action_code_view, ActionType.CODE_VIEW);
        ACTIONS.put(R.id.iv_action_blockquote, ActionType.BLOCK_QUOTE);
        ACTIONS.put(R.id.iv_action_code_block, ActionType.BLOCK_CODE);
        ACTIONS.put(R.id.ll_normal, ActionType.NORMAL);
        ACTIONS.put(R.id.ll_h1, ActionType.H1);
        ACTIONS.put(R.id.ll_h2, ActionType.H2);
        ACTIONS.put(R.id.ll_h3, ActionType.H3);
        ACTIONS.put(R.id.ll_h4, ActionType.H4);
        ACTIONS.put(R.id.ll_h5, ActionType.H5);
        ACTIONS.put(R.id.ll_h6, ActionType.H6);
        ACTIONS.put(R.id.iv_action_insert_image, ActionType.IMAGE);
        ACTIONS.put(R.id.iv_action_insert_link, ActionType.LINK);
        ACTIONS.put(R.id.iv_action_table, ActionType.TABLE);
        ACTIONS.put(R.id.iv_action_line, ActionType.LINE);
    }

    public void setActionClickListener(OnActionPerformListener listener) {
        mActionClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_editor_menu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A palette change becomes an action whose single value is the chosen colour.
        cpvFontTextColor.setOnColorChangeListener(color -> perform(ActionType.FORE_COLOR, color));
        cpvHighlightColor.setOnColorChangeListener(color -> perform(ActionType.BACK_COLOR, color));
        return rootView;
    }

    void onClickFontSize() {
        // This and the next two open a chooser of the given type, whose result is sent as the
        // paired action.
        openFontSetting(FontSettingFragment.TYPE_SIZE, ActionType.SIZE);
    }

    void onClickLineHeight() {
        openFontSetting(FontSettingFragment.TYPE_LINE_HEIGHT, ActionType.LINE_HEIGHT);
    }

    void onClickFontFamily() {
        openFontSetting(FontSettingFragment.TYPE_FONT_FAMILY, ActionType.FAMILY);
    }

    void onClickAction(View view) {
        // Ids not in the map are ignored. A mapped action is sent with no values, that is, an
        // empty varargs array.
        ActionType type = ACTIONS.get(view.getId());
        if (type != null) {
            perform(type);
        }
    }

    /**
     * 页面报来的当前样式：开关类样式 "true"/"false" 改按钮颜色，字号、行距、字体显示其值，颜色选中对应色块。
     * 页面的回调可能不在主线程，所以投递到界面线程执行
     */
    public void updateActionStates(final ActionType type, final String value) {
        // Checked before posting because post needs a live view. The check repeats inside because
        // the view may be destroyed before the posted task runs.
        if (rootView == null) {
            return;
        }
        rootView.post(() -> {
            if (rootView == null || tvFontSize == null) {
                return;
            }
            switch (type) {
                case SIZE:
                    tvFontSize.setText(value);
                    break;
                case LINE_HEIGHT:
                    tvFontSpacing.setText(value);
                    break;
                case FAMILY:
                    tvFontName.setText(value);
                    break;
                case FORE_COLOR:
                    cpvFontTextColor.setSelectedColor(value);
                    break;
                case BACK_COLOR:
                    cpvHighlightColor.setSelectedColor(value);
                    break;
                default:
                    // The reverse lookup scans every entry. Any value other than "true" (case
                    // ignored) counts as off. For example, (BOLD, "true") activates iv_action_bold
                    // and tints it colorAccent, while (BOLD, "false") tints it tintColor. Views
                    // that are not ImageViews only get the activated state. A type matched neither
                    // by the switch nor by the map changes nothing.
                    for (Map.Entry<Integer, ActionType> entry : ACTIONS.entrySet()) {
                        if (entry.getValue() == type) {
                            View view = rootView.findViewById(entry.getKey());
                            if (view != null) {
                                view.setActivated(Boolean.parseBoolean(value));
                                if (view instanceof ImageView) {
                                    ((ImageView) view).setColorFilter(ContextCompat.getColor(view.getContext(),
                                            Boolean.parseBoolean(value) ? R.color.colorAccent : R.color.tintColor));
                                }
                            }
                        }
                    }
                    break;
            }
        });
    }

    private void openFontSetting(int settingType, final ActionType actionType) {
        // Without an activity there is no fragment manager to add to, so the request is dropped.
        if (getActivity() == null) {
            return;
        }
        FontSettingFragment fragment = FontSettingFragment.newInstance(settingType);
        // The chooser's result is forwarded as the action's value, so a chosen size arrives as
        // (SIZE, result).
        fragment.setOnResultListener(result -> perform(actionType, result));
        // Added to fl_container in the activity's manager and tagged with the class name; each
        // call adds a new chooser instance.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment, FontSettingFragment.class.getName())
                .commit();
    }

    private void perform(ActionType type, Object... values) {
        // With no listener the action is dropped silently.
        if (mActionClickListener != null) {
            mActionClickListener.onActionPerform(type, values);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing rootView makes later updateActionStates calls, and tasks already posted, return
        // early.
        rootView = null;
    }
}
