/*
 * Shows one page per student work of a lesson in a vertical pager, with a side drawer that lists
 * the works in groups for jumping between them. actionStart passes the work and lesson codes.
 * initView reads them, initData asks the presenter for the lesson's work lists, and the reply
 * arrives in showDetailStuList, which builds the pages, the drawer and the starting page. Page
 * changes are recorded in usedHtmlPos. The back button walks that history backwards and finishes
 * the activity once only one entry is left.
 */
package com.drarorel.stuEduApp.ui.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.adapter.StuListAdapter;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classes.contract.WorkDetailContract;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.classes.presenter.WorkDetailPresenter;
import com.drarorel.stuEduApp.ui.web.BookFragment;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.MyExpanableListView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 作品详情
 *
 */

public class WorkDetailActivity extends BaseActivity<WorkDetailPresenter> implements WorkDetailContract.View {


    @BindView(R.id.tv_html_title)
    TextView tvHtmlTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_menu_title)
    TextView tvMenuTitle;
    @BindView(R.id.lv_menu_list)
    MyExpanableListView lvMenuList;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.btn_ensure)
    ImageButton btnEnsure;
    @BindView(R.id.rl_bottom_edit)
    RelativeLayout rlBottomEdit;
    @BindView(R.id.web_view_pager)
    VerticalViewPager web_view_pager;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.cl_html_title)
    ConstraintLayout clHtmlTitle;
    @BindView(R.id.tv_html_pot_title)
    TextView tvHtmlPotTitle;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty)
    LinearLayout empty;


    /**
     * Created in initPresenter; initData calls it, so initPresenter must run first.
     */
    private WorkDetailPresenter mPresenter;
    /**
     * Works from every group flattened in drawer order. Index i here is also page i in fragments
     * and titles, which is how work codes are mapped to pages.
     */
    private List<StuWorkListModel.StudentWorkListBean> clickNodes = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * One empty title per page, so the list has the same length as fragments for the pager
     * adapter.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Read from the intent extras that actionStart sets; workCode picks the starting page.
     */
    private String workCode, lessonId;
    private WorkDetailModel workModel;

    private int currentPosition;
    /**
     * Visited page positions in last-visit order. A position is removed before it is re-added, so it
     * moves to the end and each page appears at most once.
     */
    private Set<Integer> usedHtmlPos = new LinkedHashSet<>();
    /**
     * Page to show once the adapter is set; it stays 0 when no work matches workCode.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    protected void onActionbarLeftClick() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new WorkDetailPresenter(this, this);
        mPresenter.init();
    }

    /**
     * Puts the extras under the keys "workCode" and "lessonId", which initView reads back; an
     * intent without them leaves both fields null.
     */
    public static void actionStart(Context context, String workCode, String lessonId) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("workCode", workCode);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initTitle() {
        // Layout is adjusted only above KitKat; on older versions the title bar and drawer keep
        // the values from the layout file.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clHtmlTitle.getLayoutParams();
            // Moves the title bar down by the status bar height.
            layoutParams.topMargin = UiUtils.getStatusHeight(this);
            clHtmlTitle.setLayoutParams(layoutParams);
            tvHtmlPotTitle.setText("作品详情");

            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            DrawerLayout.LayoutParams drawerParams = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            // Integer division runs first: width 1080 gives 108 * 9 = 972, and width 1085 also
            // gives 972, so the drawer is never wider than nine tenths of the screen.
            drawerParams.width = width / 10 * 9;
            drawerParams.topMargin = UiUtils.getStatusHeight(this);
            drawerContent.setLayoutParams(drawerParams);
        }
    }

    @Override
    public void initView() {
        workCode = getIntent().getStringExtra("workCode");
        lessonId = getIntent().getStringExtra("lessonId");
        // currentPosition is still 0 here, so page 0 is the first history entry.
        usedHtmlPos.add(currentPosition);
        lvMenuList.setGroupIndicator(null);

        // Lower the pager's private touch slop so vertical swipes register sooner
        try {
            Field mTouchSlopField = VerticalViewPager.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            mTouchSlopField.setInt(web_view_pager, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The presenter answers through showDetailStuList.
        mPresenter.getDetailStuList(lessonId);
    }

    @Override
    public void setListener() {
        web_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page that is already in the history moves it to the end.
                currentPosition = position;
                // Set has only remove(Object), so currentPosition is boxed and removed by value.
                // Example: with history [0, 3, 5], selecting 3 gives [0, 5, 3].
                usedHtmlPos.remove(currentPosition);
                usedHtmlPos.add(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ib_back, R.id.ib_menu, R.id.ib_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Removes the current page, the most recent history entry, and shows the one
                // before it. The activity finishes once only the current page is left. list.get
                // returns an Integer, so the removal is by value.
                if (usedHtmlPos.size() > 1) {
                    // The list is a copy taken before the removal, so size - 2 still points at the
                    // previous entry.
                    List<Integer> list = new ArrayList<>(usedHtmlPos);
                    usedHtmlPos.remove(list.get(list.size() - 1));
                    // History [0, 3, 5] becomes [0, 3] and page 3 is shown; if the page changes,
                    // onPageSelected removes and re-adds 3, which leaves [0, 3].
                    web_view_pager.setCurrentItem(list.get(list.size() - 2));
                } else {
                    finish();
                }
                break;
            case R.id.ib_menu:
                drawerLayout.openDrawer(drawerContent);
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    public void showDetailStuList(List<StuWorkListModel> models) {
        // A null or empty reply hides the drawer list and builds no pages.
        if (models != null && models.size() > 0) {
            StuListAdapter adapter = new StuListAdapter(this, models);
            lvMenuList.setAdapter(adapter);

            // Walks the groups in order, then their works in order, so a work's page index is its
            // position across all groups. With groups of 2 and 3 works, the second work of the
            // second group is page 3.
            for (int i = 0; i < models.size(); i++) {
                for (int j = 0; j < models.get(i).getStudentWorkList().size(); j++) {
                    fragments.add(BookFragment.newInstance("", "", false, models.get(i).getStudentWorkList().get(j).getStudentWorkCode()));
                    clickNodes.add(models.get(i).getStudentWorkList().get(j));
                    titles.add("");
                }
                // Each group starts expanded in the drawer.
                lvMenuList.expandGroup(i);
            }
            // There is no break, so if workCode appears more than once, the last match decides
            // pageIndex.
            for (int j = 0; j < clickNodes.size(); j++) {
                if (clickNodes.get(j).getStudentWorkCode().equals(workCode)) {
                    pageIndex = j;
                    // The pager has no adapter yet at this point; pageIndex is applied again after
                    // setAdapter below.
                    web_view_pager.setCurrentItem(j);
                }
            }

            // A drawer tap closes the drawer and moves to the page of the tapped work code; when
            // the page changes, onPageSelected adds it to the history.
            adapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String code) {
                    drawerLayout.closeDrawer(drawerContent);
                    for (int i = 0; i < clickNodes.size(); i++) {
                        if (clickNodes.get(i).getStudentWorkCode().equals(code)) {
                            pageIndex = i;
                            web_view_pager.setCurrentItem(i);
                        }
                    }
                }
            });


            // Built only after fragments and titles are fully filled and of equal length.
            FragmentViewPagerAdapter pagerAdapter = new FragmentViewPagerAdapter(
                    getSupportFragmentManager(), fragments, titles);
            web_view_pager.setAdapter(pagerAdapter);
            web_view_pager.setCurrentItem(pageIndex);
        } else {
            lvMenuList.setVisibility(View.GONE);
        }
    }
}
