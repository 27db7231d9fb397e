/*
 * Builds and shows the app's popup windows: a lesson picker, a move-target classify picker, status
 * and course filters, sort menus, an update prompt, a group chooser and a share panel. Callers get
 * the single shared instance from getInstance, which holds one listener field per popup kind. A
 * caller registers its listener with the matching setter and then calls a show method. That method
 * inflates a layout, wires click handlers that pass the user's choice to the listener, and usually
 * dismisses the window. Each show call builds a fresh PopupWindow, so any earlier selection must
 * come back through arguments such as a chosen position. Most windows close on an outside touch,
 * and several dim the activity until PoponDismissListener restores full alpha.
 */
package com.drarorel.stuEduApp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ChoseMoveClassifyAdapter;
import com.drarorel.stuEduApp.adapter.ClassMenuAdapter;
import com.drarorel.stuEduApp.adapter.MineClassTypeAdapter;
import com.drarorel.stuEduApp.adapter.MyWorkClassAdapter;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.minework.adapter.ChoseGroupAdapter;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.work.model.WorkTypeModel;
import com.drarorel.stuEduApp.utils.node.Node;
import com.drarorel.stuEduApp.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.stuEduApp.widget.WrapContentLinearLayoutManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗管理类
 */
public class PopUtils {
    /**
     * Lazily created by getInstance and kept for the life of the process, so every listener below
     * is shared by all screens that use these popups.
     */
    private static PopUtils popUtils;
    /**
     * Receives the chosen name from both showLessonList and showMoveClassifyList, so whichever
     * screen registered last gets the result from either popup.
     */
    private OnEnsureClick onEnsureClick;
    private OnPopDismiss onPopDismiss;
    private OnStuSortClick onStuSortClick;
    private OnChoseCourse onChoseCourse;
    private OnChoseCourseType onChoseCourseType;
    private OnSortClick onSortClick;
    private OnUpdateEnsure onUpdateEnsure;
    private OnClassifySortClick onClassifySortClick;
    private OnStuWorkSortClick onStuWorkSortClick;
    private OnGroupEnsureClick onGroupEnsureClick;

    /**
     * Private so the only way to obtain an instance is getInstance.
     */
    private PopUtils() {
    }

    /**
     * Synchronized so two threads calling at once cannot each see null and create separate
     * instances with separate listener fields.
     */
    public static synchronized PopUtils getInstance() {
        if (popUtils == null) {
            popUtils = new PopUtils();
        }
        return popUtils;
    }

    /**
     * Replaces any earlier dismiss listener. shoeClassType calls it without a null check, so it
     * must be set before that popup closes; showStuWorksPop checks for null first.
     */
    public void setOnPopDismiss(OnPopDismiss onPopDismiss) {
        this.onPopDismiss = onPopDismiss;
    }

    /**
     * Must be set before the ensure button is tapped in showLessonList or showMoveClassifyList,
     * because both call it without a null check.
     */
    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    /**
     * 显示课程列表
     */
    public void showLessonList(Context context, View parentView, List menuListModels) {
        // A one-element array lets the anonymous click handlers both read and update the current
        // choice, which a plain local could not do. The empty string means nothing is chosen yet,
        // and the ensure button tests for that.
        final String[] chosenName = {""};
        View view = LayoutInflater.from(context).inflate(R.layout.pop_chose_to_class, null);
        // Full width and a fixed 560 dp tall. initPopWindow later anchors it to the bottom of
        // parentView's window.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(context, 560));
        popupWindow.setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.lv_chose_lessons);
        Button btnEnsure = (Button) view.findViewById(R.id.btn_tolesson_ensure);
        try {
            // The constructor declares IllegalAccessException. If it throws, the stack trace is
            // printed and the popup still opens with an empty list, but the ensure button then
            // only shows the prompt toast.
            final ClassMenuAdapter classMenuAdapter = new ClassMenuAdapter<>(context, lv, menuListModels, 6, false, false, -1);
            lv.setAdapter(classMenuAdapter);
            // Tapping a node that has children does nothing here. Only a leaf is recorded,
            // highlighted by position and redrawn.
            classMenuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    // Selection is recorded only when onEnsureClick is already registered. Without
                    // a listener, taps on leaves leave chosenName empty and nothing is
                    // highlighted.
                    if (node.isLeaf()) {
                        if (onEnsureClick != null) {
                            chosenName[0] = node.getName();
                            classMenuAdapter.setChoseItem(position);
                            classMenuAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } catch (IllegalAccessException e) {
            // The failure is only logged. Execution falls through to wire the ensure button and
            // show the window.
            e.printStackTrace();
        }
        // Until a leaf has been tapped, the ensure button keeps the window open and shows a toast
        // asking the user to choose a course. Once a leaf is chosen, it passes the leaf's name on
        // and closes the window.
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosenName[0].length() > 0) {
                    onEnsureClick.onEnsureClickListener(chosenName[0]);
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(context, "请选择课程", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shows the window with the shared bottom and dim behaviour; setContentView has already
        // run above.
        initPopWindow(popupWindow, parentView, context);

    }

    /**
     * 显示移动作品时分类列表
     */
    public void showMoveClassifyList(final Context context, View parentView, final List classifyList) {
        // Holds the picked classify name across the item and ensure handlers; an empty value
        // blocks confirmation.
        final String[] chosenName = {""};
        View view = LayoutInflater.from(context).inflate(R.layout.pop_chose_move_classify, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(context, 560));
        Button btnCancel = (Button) view.findViewById(R.id.btn_move_cancel);
        Button btnEnsure = (Button) view.findViewById(R.id.btn_move_ensure);
        RecyclerView rvClassifys = (RecyclerView) view.findViewById(R.id.rv_classify_list);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassifys.setLayoutManager(linearLayoutManager);
        // The adapter is final so the item handler can move the highlight and refresh it.
        final ChoseMoveClassifyAdapter mAdapter = new ChoseMoveClassifyAdapter(rvClassifys);
        rvClassifys.setAdapter(mAdapter);
        mAdapter.setData(classifyList);
        // Records the entry at the tapped position and moves the highlight to it. Nothing is sent
        // to the listener until ensure is pressed.
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Every element of classifyList is cast to String, so a list holding any other
                // type fails here with ClassCastException on the first tap.
                chosenName[0] = (String) classifyList.get(position);
                mAdapter.setChosenItem(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shares onEnsureClick with showLessonList. With nothing chosen, a toast asks the user to
        // pick the target classify and the window stays open.
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosenName[0].length() > 0) {
                    onEnsureClick.onEnsureClickListener(chosenName[0]);
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(context, "请选择移动的分类", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Unlike showLessonList, this method repeats the initPopWindow steps inline rather than
        // calling it.
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity to half opacity while the window is showing. This assumes
        // context is an Activity, since the cast fails for any other Context.
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        // Restores the activity to full opacity whichever path closes the window: cancel, ensure,
        // outside touch or back.
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setBackgroundDrawable(colorDrawable);
        // A touch outside the window dismisses it and is consumed by returning true. Every other
        // touch returns false, so the content's own click handlers still receive it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both operands compare against the same ACTION_OUTSIDE constant, one through the
                // class and one through the instance, so the test is a single equality check.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Must be set before either entry of showStuSortDialog is tapped, because both handlers call
     * it without a null check.
     */
    public void setStuOnSortClick(OnStuSortClick onStuSortClick) {
        this.onStuSortClick = onStuSortClick;
    }

    /**
     * 展示重命名和删除
     */
    public void showStuSortDialog(final Context context, View parentView, final String name) {
        // Reuses the two-entry sort layout, relabelling its entries as rename and delete.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sort_dialog, null);
        // Fixed at 100 dp wide and only as tall as its content.
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvNew = (TextView) view.findViewById(R.id.tv_sort_new);
        TextView tvHot = (TextView) view.findViewById(R.id.tv_sort_hot);
        // The layout's "new" entry is relabelled rename and its "hot" entry delete. The click
        // handlers below follow the views, not the labels.
        tvNew.setText("重命名");
        tvHot.setText("删除");
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // Rename hands back the name passed to showStuSortDialog; delete passes nothing, so the
        // caller must remember which item the menu was opened for.
        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStuSortClick.onRenameClick(name);
                popupWindow.dismiss();
            }
        });
        tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStuSortClick.onDeleteClick();
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        // Drops below parentView, shifted 55 dp left and 15 dp up. At density 2 that is 110 px
        // left and 30 px up from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(parentView, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Must be set before showStuWorksPop's list is tapped; its item handler calls it without a
     * null check.
     */
    public void setOnChoseCourse(OnChoseCourse onChoseCourse) {
        this.onChoseCourse = onChoseCourse;
    }

    /**
     * Must be set before shoeClassType's list is tapped; its item handler calls it without a null
     * check.
     */
    public void setOnChoseCourseType(OnChoseCourseType onChoseCourseType) {
        this.onChoseCourseType = onChoseCourseType;
    }

    /**
     * chosePostion is the index highlighted on opening, so callers pass back the selectPos they
     * last received from OnChoseCourseType.
     */
    public void shoeClassType(final Context context, View parentView, int chosePostion) {
        String title = "全部状态";
        String typeCode = "";
        // A fixed list of six status filters, each pairing a display label with a code. The first
        // entry has an empty code and is what the initial title and typeCode describe.
        List<WorkTypeModel> workTypes = new ArrayList<>();
        workTypes.add(new WorkTypeModel("全部状态", ""));
        workTypes.add(new WorkTypeModel("待审核", "0"));
        workTypes.add(new WorkTypeModel("已通过", "1"));
        workTypes.add(new WorkTypeModel("退回", "2"));
        workTypes.add(new WorkTypeModel("草稿", "99"));
        workTypes.add(new WorkTypeModel("本地作品", "100"));
        View view = LayoutInflater.from(context).inflate(R.layout.pop_simple_recycleview, null);
        View tvCancel = view.findViewById(R.id.tv_chose_class_cancel);
        // Fills the screen below the anchor so the list and its cancel area cover the rest of the
        // page.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_simple);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        final MineClassTypeAdapter adapter = new MineClassTypeAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setData(workTypes);
        // Highlights the caller's previous choice; the adapter decides what an out-of-range index
        // does.
        adapter.setChoseItem(chosePostion);
        // Seeded with the first entry's label and empty code and then overwritten on a tap. A tap
        // is the only path that calls the listener, so the seed values never reach it.
        final String[] workTypeStr = {title};
        final String[] workTypeCode = {typeCode};
        // A single tap both selects and confirms. The label, code and index are sent and the
        // window closes with no separate ensure step. For example, tapping index 4 sends the draft
        // label, code "99" and position 4.
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                adapter.setChoseItem(position);
                workTypeStr[0] = ((WorkTypeModel) adapter.getData().get(position)).getWorkType();
                workTypeCode[0] = ((WorkTypeModel) adapter.getData().get(position)).getWorkTypeCode();
                onChoseCourseType.onEnsureClickListener(workTypeStr[0], workTypeCode[0], position);
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.showAsDropDown(parentView, 0, 0);
        popupWindow.setBackgroundDrawable(colorDrawable);
        // Calls onPopDismiss without a null check, so a listener must be registered before this
        // popup is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopDismiss.onPopDismissListener();
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 展示学生课程列表
     */
    public void showStuWorksPop(Context context, View parentView, List<MineClassesModel.ClassListBean> courses, boolean isFormMine, int chosenPos) {
        // Starts null but is only sent after a tap, by which point it holds the tapped course's
        // code.
        String courseCode = null;
        String title = "全部课程";
        MineClassesModel.ClassListBean allcourse = new MineClassesModel.ClassListBean();
        allcourse.setCourseName("全部课程");
        allcourse.setCourseCode("");
        // This modifies the caller's list. If the first element is already the all-courses entry,
        // it is replaced with a fresh one; otherwise one is inserted at index 0. Reopening the
        // popup with the same list therefore never stacks a second all-courses row.
        if (courses.size() > 0 && courses.get(0).getCourseName().equals("全部课程")) {
            courses.set(0, allcourse);
        } else {
            // Inserting shifts every real course up by one. Positions reported to the listener and
            // chosenPos are counted with the all-courses row at 0.
            courses.add(0, allcourse);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_simple_recycleview, null);
        View tvCancel = view.findViewById(R.id.tv_chose_class_cancel);
        // Height is the full screen height rather than MATCH_PARENT, so the window may extend past
        // the bottom of the screen when shown as a drop-down.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.getScreenHeight(context));
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_simple);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        final MyWorkClassAdapter adapter = new MyWorkClassAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setData(courses);
        // chosenPos indexes the list after the all-courses row has been placed, so 0 highlights
        // all courses.
        adapter.setChoseItem(chosenPos);
        final String[] courseNames = {title};
        final String[] courseCodes = {courseCode};
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                adapter.setChoseItem(position);
                courseCodes[0] = ((MineClassesModel.ClassListBean) adapter.getData().get(position)).getCourseCode();
                courseNames[0] = ((MineClassesModel.ClassListBean) adapter.getData().get(position)).getCourseName();
                // isFormMine is passed through unchanged so the listener can tell which caller
                // opened the list. The all-courses row reports an empty code.
                onChoseCourse.onEnsureClickListener(courseNames[0], courseCodes[0], isFormMine, position);
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.showAsDropDown(parentView, 0, 0);
        popupWindow.setBackgroundDrawable(colorDrawable);
        // Unlike shoeClassType, this checks onPopDismiss for null, so the popup can close without
        // a registered dismiss listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onPopDismiss != null) {
                    onPopDismiss.onPopDismissListener();
                }
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Must be set before either entry of showSortDialog is tapped, because both handlers call it
     * without a null check.
     */
    public void setOnSortClick(OnSortClick onSortClick) {
        this.onSortClick = onSortClick;
    }

    /**
     * 展示最热最新
     */
    public void showSortDialog(final Context context, final ImageView location) {
        // Same layout as showStuSortDialog, but the entries keep their layout labels and report
        // new or hot.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sort_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
        final TextView tvNew = (TextView) view.findViewById(R.id.tv_sort_new);
        final TextView tvHot = (TextView) view.findViewById(R.id.tv_sort_hot);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // Switches the anchor icon to its open-state image. Every close path below switches it
        // back to btn_sort.
        location.setImageResource(R.drawable.btn_sorth);
        // Calls the listener first and then colours the chosen entry. The colouring lands on a
        // view that is dismissed at once, so each new call starts from the layout's default
        // colours.
        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClick.onNewClick();
                tvNew.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                tvHot.setTextColor(ContextCompat.getColor(context, R.color.black));
                location.setImageResource(R.drawable.btn_sort);
                popupWindow.dismiss();
            }
        });
        tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortClick.onHotClick();
                tvNew.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvHot.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                location.setImageResource(R.drawable.btn_sort);
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        // Same offset as showStuSortDialog: 55 dp left and 15 dp up from the anchor's bottom-left
        // corner.
        popupWindow.showAsDropDown(location, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        popupWindow.setBackgroundDrawable(colorDrawable);
        // Covers closes that bypass the entry handlers, such as the back key, so the icon never
        // stays in its open state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                location.setImageResource(R.drawable.btn_sort);
            }
        });
        // Resets the icon as well, although the dismiss call before it already triggers the
        // dismiss listener that does the same.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    location.setImageResource(R.drawable.btn_sort);
                    return true;
                }
                return false;
            }
        });
    }

    /*************************检查更新*********************************/
    public void setOnUpdateEnsure(OnUpdateEnsure onUpdateEnsure) {
        // Must be set before the update button is tapped, because showUpdatePop's handler calls it
        // without a null check.
        this.onUpdateEnsure = onUpdateEnsure;
    }

    /**
     * 更新软件
     */
    public void showUpdatePop(Context context, View parentView, final String version, String introduce, final String url) {
        // Only the version and url reach the listener; introduce is just displayed.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_update_app, null);
        // A fixed 300 by 300 dp box, centred over parentView's window below.
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 300), UiUtils.dp2px(context, 300));
        TextView tvEnsure = (TextView) view.findViewById(R.id.tv_ensure_update);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_update_title);
        TextView tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);
        tvIntroduce.setText(introduce);
        // The title is the fixed prefix followed by the version string as given, with no
        // separator.
        tvVersion.setText("发现版本" + version);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Hands back the version and download url captured when the popup was built, then closes.
        // Downloading or installing is left to the listener.
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateEnsure.OnUpdateEnsureListener(version, url);
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        // Centred in the window that holds parentView, not relative to parentView itself.
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // Dims the activity to half opacity; PoponDismissListener on the next line restores it on
        // every close.
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Must be set before any entry of showClassifySort is tapped; all three handlers call it
     * without a null check.
     */
    public void setOnClassifySortClick(OnClassifySortClick onClassifySortClick) {
        this.onClassifySortClick = onClassifySortClick;
    }

    /**
     * 展示课程分类排序
     */
    public void showClassifySort(final Context context, final ImageView location) {
        // A three-entry menu (time, price, push) anchored under the sort icon, 120 dp wide.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_classify_sort, null);
        PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 120), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_sort_time);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_sort_price);
        TextView tvPush = (TextView) view.findViewById(R.id.tv_sort_push);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // The icon shows its open state until a choice, dismiss or outside touch resets it.
        location.setImageResource(R.drawable.btn_sorth);
        // Each entry calls its own listener method, restores the icon and closes. Nothing is
        // highlighted, because the view is discarded on dismiss.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClassifySortClick.onTimeClick();
                location.setImageResource(R.drawable.btn_sort);
                popupWindow.dismiss();
            }
        });
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClassifySortClick.onPriceClick();
                location.setImageResource(R.drawable.btn_sort);
                popupWindow.dismiss();
            }
        });
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClassifySortClick.onPushClick();
                location.setImageResource(R.drawable.btn_sort);
                popupWindow.dismiss();
            }
        });
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.showAsDropDown(location, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        popupWindow.setBackgroundDrawable(colorDrawable);
        // Restores the icon on back-key and other closes that skip the entry handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                location.setImageResource(R.drawable.btn_sort);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    location.setImageResource(R.drawable.btn_sort);
                    return true;
                }
                return false;
            }
        });
    }

    /*********************************学生作品排序分类*****************************************/

    public void setOnStuWorkSortClick(OnStuWorkSortClick onStuWorkSortClick) {
        this.onStuWorkSortClick = onStuWorkSortClick;
    }

    /**
     * sortPos selects which entry is coloured on opening. Only 0, 1, 3 and 4 match an entry, so 2
     * or any other value leaves every entry in its default colour.
     */
    public void showStuWorkSortDialog(final Context context, View parentView, int sortPos) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_work_sort_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(UiUtils.dp2px(context, 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_sort_time);
        TextView tvPush = (TextView) view.findViewById(R.id.tv_sort_push);  //推荐最高
        TextView tvGoods = (TextView) view.findViewById(R.id.tv_sort_goods);
        TextView tvScan = (TextView) view.findViewById(R.id.tv_sort_scan);

        // These codes match the ones the click handlers pass back, so a caller can feed the last
        // code received straight back in as sortPos.
        switch (sortPos) {
            case 0:
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
            case 1:
                tvPush.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
            case 3:
                tvGoods.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
            case 4:
                tvScan.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                break;
        }
        // Focusable is set here and again below; the second call does not change the value.
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);

        // Each entry passes its own on-screen label with its code and then closes. Dismissing also
        // fires popDismiss through the listener set further down.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStuWorkSortClick.onSortClick(tvTime.getText().toString(), 0);
                popupWindow.dismiss();
            }
        });

        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry passes its own title and code.
                onStuWorkSortClick.onSortClick(tvPush.getText().toString(), 1);
                popupWindow.dismiss();
            }
        });

        tvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStuWorkSortClick.onSortClick(tvGoods.getText().toString(), 3);
                popupWindow.dismiss();
            }
        });
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStuWorkSortClick.onSortClick(tvScan.getText().toString(), 4);
                popupWindow.dismiss();
            }
        });
        // Built but never assigned; the window's background comes from the BitmapDrawable below.
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow needs a non-null background together with setOutsideTouchable(true) for
        // outside taps to dismiss it. An empty BitmapDrawable meets that need with nothing drawn.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Below API 24, showAsDropDown uses the relative offsets. From 24 on, the window is placed
        // at absolute screen coordinates worked out from the anchor's position instead.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(parentView, UiUtils.dp2px(context, -55), UiUtils.dp2px(context, -15));
        } else {
            // Example: an anchor at screen (400, 200) that is 100 px tall, at density 2. This
            // gives x = 400 - 110 = 290 and y = 200 + 100 - 30 = 270, the same spot as the
            // drop-down offsets.
            int[] location = new int[2];
            parentView.getLocationOnScreen(location);
            int y = location[1];
            popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, location[0] + UiUtils.dp2px(context, -55), y + parentView.getHeight() + UiUtils.dp2px(context, -15));
        }
        // Called after the window has closed. It clears focus, repeats dismiss (which has no
        // effect once the window is hidden) and then tells the listener the menu is gone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.setFocusable(false);
                popupWindow.dismiss();
                onStuWorkSortClick.popDismiss();
            }
        });
        // Outside touches close the window and notify the listener, and the event is consumed so
        // it does not reach the views beneath.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    onStuWorkSortClick.popDismiss();
                    return true;
                }
                return false;
            }
        });
    }

    //展示选择分组列表
    public void showWorkGroup(Context context, View parentView, List<GroupModel> groups, final String tableHeml) {
        // A full-screen group chooser whose background, cancel and ensure buttons sit in the
        // inflated layout.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_chose_groups, null);
        // MATCH_PARENT in both directions makes the layout's background view cover the screen, so
        // tapping around the list hits bgPop.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        RelativeLayout bgPop = (RelativeLayout) view.findViewById(R.id.bg_pop);
        RecyclerView rvGroup = (RecyclerView) view.findViewById(R.id.rv_groups);
        Button tvEnsure = (Button) view.findViewById(R.id.tv_group_ensrue);
        Button tvCancel = (Button) view.findViewById(R.id.tv_group_cancel);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGroup.setLayoutManager(linearLayoutManager);
        // Uses the shared screen-item layout for each group row.
        final ChoseGroupAdapter adapter = new ChoseGroupAdapter(rvGroup, R.layout.item_class_screen);
        rvGroup.setAdapter(adapter);
        adapter.setData(groups);
        // Preselects the first group's id, so ensure always has a value. An empty groups list
        // throws IndexOutOfBoundsException here, before the window is shown.
        final String[] selectGroupCode = {adapter.getData().get(0).getGroupId()};
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Takes the id from the adapter's data, which is the groups list set above, and
                // moves the highlight to the tapped row.
                selectGroupCode[0] = adapter.getData().get(position).getGroupId();
                adapter.setSelectPos(position);
                adapter.notifyDataSetChanged();
            }
        });
        // The background stands in for the outside-touch interceptor the other popups use; tapping
        // anywhere outside the list closes the window.
        bgPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Sends the selected group id together with the tableHeml string captured when the popup
        // was built.
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onGroupEnsureClick is called without a null check, and the window is not
                // dismissed here.
                onGroupEnsureClick.onEnsureClick(selectGroupCode[0], tableHeml);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // Content and focus are set again just before showing; the window rises from the bottom of
        // parentView's window.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Must be set before ensure is tapped in showWorkGroup.
     */
    public void setOnGroupEnsureClick(OnGroupEnsureClick onGroupEnsureClick) {
        this.onGroupEnsureClick = onGroupEnsureClick;
    }

    /*******************************************分享作品**************************************/
    public void showShareDialog(final Context context, View parentView, String imageUrl, final String title, String description, String webUrl) {
        // Each platform entry shares the same UMWeb card built from the arguments, and a
        // background view closes the panel when tapped.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // Full width and only as tall as the share panel, shown at the bottom.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        //设置分享回调
        final UMShareListener umShareListener = new UMShareListener() {
            // Success, cancel and start produce no feedback; only a failure is shown, as a toast
            // naming the platform.
            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        };

        // Builds a text-only share for whichever board platform is clicked. No call in this file
        // passes it to a share board.
        ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction((Activity) context).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withText("多平台分享").share();
            }
        };

        //设置分享
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_share_bg);
        TextView tvWx = (TextView) view.findViewById(R.id.tv_share_wx);
        TextView tvPyq = (TextView) view.findViewById(R.id.tv_share_pyq);
        TextView tvWeibo = (TextView) view.findViewById(R.id.tv_share_wb);
        TextView tvQzone = (TextView) view.findViewById(R.id.tv_share_qzone);
        TextView tvQq = (TextView) view.findViewById(R.id.tv_share_qqfriend);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_share_cancel);

        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        UMImage image;
        // An empty or null imageUrl falls back to a thumbnail decoded from the bundled student
        // drawable.
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(context, imageUrl);
        } else {
            image = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.student));
        }
        // One card object serves all five buttons, so each platform receives the same title,
        // thumbnail, description and link.
        final UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述

        //分享到qq
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every platform button builds a new ShareAction with the shared callback and
                // card, starts the share and then closes the panel. context must be an Activity
                // for the cast to succeed.
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });

        //分享到微博
        tvWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });

        //分享到微信
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });

        //分享到QQ空间
        tvQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });

        //分享到朋友圈
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
                popupWindow.dismiss();
            }
        });

        // Cancel only closes the panel and starts no share.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Sets full opacity rather than dimming, so the activity is not darkened while the share
        // panel is up.
        UiUtils.backgroundAlpha(1f, (Activity) context);
        // The dismiss listener also sets full opacity, which matches the value set above.
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The show routine for showLessonList: focusable, anchored to the bottom, activity dimmed to
     * half, restored on dismiss, transparent background, and closed on outside touch. The content
     * view must already be set.
     */
    private void initPopWindow(PopupWindow popupWindow, View parentView, Context context) {
        popupWindow.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        UiUtils.backgroundAlpha(0.5f, (Activity) context);
        popupWindow.setOnDismissListener(new PoponDismissListener((Activity) context));
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == event.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Undoes the half-opacity dimming when a popup closes. It keeps a reference to the activity
     * for as long as the popup holds this listener.
     */
    public static class PoponDismissListener implements PopupWindow.OnDismissListener {
        private Activity activity;

        public PoponDismissListener(Activity activity) {
            this.activity = activity;
        }

        /**
         * Always restores full opacity, whatever alpha the popup set when it opened.
         */
        @Override
        public void onDismiss() {
            //dismiss的时候回调
            UiUtils.backgroundAlpha(1f, activity);
        }
    }


    /**
     * Receives the picked name from the lesson picker or the move-classify picker; it is never
     * called with an empty name.
     */
    public interface OnEnsureClick {
        void onEnsureClickListener(String name);
    }

    /**
     * Notified when the status or course filter window closes, for any reason, including after a
     * selection.
     */
    public interface OnPopDismiss {
        void onPopDismissListener();
    }

    /**
     * onRenameClick gets back the name given to showStuSortDialog; onDeleteClick carries no
     * argument.
     */
    public interface OnStuSortClick {
        void onRenameClick(String name);

        void onDeleteClick();
    }

    /**
     * Receives the course label, its code (empty for the all-courses row), the isFormMine flag
     * passed in, and the index within the list that includes the all-courses row.
     */
    public interface OnChoseCourse {
        void onEnsureClickListener(String title, String code, boolean isFormMine, int selectPos);
    }

    /**
     * Receives the status label, its code and its index in the fixed six-entry list.
     */
    public interface OnChoseCourseType {
        void onEnsureClickListener(String title, String code, int selectPos);
    }

    /**
     * One method per entry of showSortDialog; each is called before the menu closes.
     */
    public interface OnSortClick {
        void onNewClick();

        void onHotClick();
    }

    /**
     * Receives the version and url given to showUpdatePop once the user confirms.
     */
    public interface OnUpdateEnsure {
        void OnUpdateEnsureListener(String versionName, String url);
    }

    /**
     * One method per entry of showClassifySort; none takes an argument.
     */
    public interface OnClassifySortClick {
        void onTimeClick();

        void onPriceClick();

        void onPushClick();
    }

    /**
     * The code received from onSortClick can be passed back as sortPos to highlight the same entry
     * next time; popDismiss marks the menu's closing.
     */
    public interface OnStuWorkSortClick {
        /*
        0:时间最新 1：推荐最高
        3：售价价格  4：阅读数量
         */
        void onSortClick(String title, int code);

        void popDismiss();
    }

    /**
     * Receives the selected group id and the table string given to showWorkGroup; the popup stays
     * open after the call.
     */
    public interface OnGroupEnsureClick {
        void onEnsureClick(String groupCode, String tableHtml);
    }
}
