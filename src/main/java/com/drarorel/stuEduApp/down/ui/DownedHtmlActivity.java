/*
 * Shows a downloaded HTML course offline as a pager of pages, with a drawer menu of its chapters.
 * initData reads the course from the intent and loads its stored HTML entries sorted by show
 * number. The presenter turns them into menu models, the drawer adapter is built from those, and
 * one page is made per selectable node. fragments, clickNodes and titles are filled together, so
 * index i in each refers to the same page. Menu clicks and the back button move the pager, and
 * every page selection records itself in usedHtmlPos, which the back button walks backwards.
 */
package com.drarorel.stuEduApp.down.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassMenuAdapter;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.down.ui.contract.DownHtmlContract;
import com.drarorel.stuEduApp.down.ui.presenter.DownHtmlPresenter;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.web.model.BookModel;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.node.Node;
import com.drarorel.stuEduApp.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.stuEduApp.widget.ControlScrollViewPager;
import com.drarorel.stuEduApp.widget.MyListView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 离线html课程详情
 */
public class DownedHtmlActivity extends BaseActivity<DownHtmlPresenter> implements DownHtmlContract.View {

    ImageButton ibBack;
    ImageButton ibClose;
    ImageButton ibMenu;
    TextView tvHtmlPotTitle;
    RelativeLayout relativeLayout;
    TextView tvHtmlTitle;
    ConstraintLayout clHtmlTitle;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout empty;
    ControlScrollViewPager webViewPager;
    TextView tvMenuTitle;
    MyListView lvMenuList;
    RelativeLayout drawerContent;
    DrawerLayout drawerLayout;
    LinearLayout idContainer;

    private ClassMenuAdapter menuAdapter;

    private DownHtmlPresenter mPresenter;

    /**
     * Course passed in by actionStart; it is the key for the stored HTML query.
     */
    private DownCourseEntity downCourseEntity;
    //目录和内容
    private List<Fragment> fragments = new ArrayList<>();
    private List<BookModel> clickNodes = new ArrayList<>();

    private List<String> titles = new ArrayList<>();
    /**
     * When true, selectable pages are nodes with progress status 1; otherwise they are leaf nodes.
     * loadAllPages and the menu click listener apply this same rule, so every clickable node has a
     * page.
     */
    private boolean isNation;
    /**
     * Index of the last page selected, stored by onPageSelected.
     */
    private int currentPosition;
    /**
     * Pages in order of their most recent visit, oldest first, with no duplicates.
     */
    private Set<Integer> usedHtmlPos = new LinkedHashSet<>();
    /**
     * Page opened first, from the "position" extra, and later the adapter position of the last
     * menu click.
     */
    private int pageIndex = 0;

    /**
     * The extra keys here must match the ones read in initData; position is used there as the
     * pager index opened first.
     */
    public static void actionStart(Context context, DownCourseEntity downCourseEntity, int position, boolean isNation) {
        Intent intent = new Intent(context, DownedHtmlActivity.class);
        intent.putExtra("downCourseEntity", downCourseEntity);
        intent.putExtra("isNation", isNation);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_downed_html;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DownHtmlPresenter(this, this);
        mPresenter.init();
    }

    @Override
    protected boolean isUseCommonActionbar() {
        return false;
    }

    @Override
    public void initTitle() {
        // Only above KITKAT, the title bar and the drawer are moved down by the status bar height.
        // The drawer width divides before multiplying: a 1085 px wide screen gives 1085 / 10 =
        // 108, times 9 = 972 px.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clHtmlTitle.getLayoutParams();
            layoutParams.topMargin = UiUtils.getStatusHeight(this);
            clHtmlTitle.setLayoutParams(layoutParams);

            int width = this.getWindowManager().getDefaultDisplay().getWidth();
            DrawerLayout.LayoutParams layoutParams1 = (DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            layoutParams1.width = 9 * (width / 10);
            layoutParams1.topMargin = UiUtils.getStatusHeight(this);
            drawerContent.setLayoutParams(layoutParams1);

        }
    }

    @Override
    public void initView() {
        try {
            // Sets the private mTouchSlop field declared in VerticalViewPager to 10 on this pager
            // by reflection, changing how far a finger must move before a drag starts. Any failure
            // is printed and ignored, leaving the default slop.
            Field field = VerticalViewPager.class.getDeclaredField("mTouchSlop");
            field.setAccessible(true);
            field.setInt(webViewPager, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Seeds the visit history with currentPosition, which is 0 until a page is selected, so
        // the first page counts as visited.
        usedHtmlPos.add(currentPosition);
    }

    @Override
    public void initData() {
        downCourseEntity = (DownCourseEntity) getIntent().getSerializableExtra("downCourseEntity");
        pageIndex = getIntent().getIntExtra("position", 0);
        webViewPager.setCurrentItem(pageIndex);
        isNation = getIntent().getBooleanExtra("isNation", false);
        List<HtmlEntity> htmlEntities = DataBaseTool.queryHtml(downCourseEntity);

        // Sorting happens before conversion, so both menu order and page order follow the show
        // number.
        Collections.sort(htmlEntities, new MyComparator());
        List<ClassesDetailMenuModel> classesDetailMenuModels = mPresenter.transFormHtml(htmlEntities);

        // The menu adapter must exist before loadAllPages, which walks its node list.
        notifyAdapter(classesDetailMenuModels);
        loadAllPages(classesDetailMenuModels);

        // With no page built the empty-state views are shown instead. Otherwise titles.get throws
        // unless position is below the number of pages built.
        if (titles.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            webViewPager.setVisibility(View.GONE);
            return;
        }
        tvHtmlPotTitle.setText(titles.get(pageIndex));
        FragmentViewPagerAdapter viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        webViewPager.setAdapter(viewPagerAdapter);
        webViewPager.setCurrentItem(pageIndex);
    }

    /**
     * Orders entries ascending by show number, and equal numbers compare as 0. For show numbers 3,
     * 1, 2 the list becomes 1, 2, 3.
     */
    class MyComparator implements java.util.Comparator<HtmlEntity> {
        @Override
        public int compare(HtmlEntity htmlList, HtmlEntity htmlList2) {
            if (htmlList.getShowNumber() > htmlList2.getShowNumber()) {
                return 1;
            } else if (htmlList.getShowNumber() == htmlList2.getShowNumber()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * load 所有的页面内容
     */
    private void loadAllPages(List<ClassesDetailMenuModel> classesDetailMenuModels) {

        // Walks every node of the menu adapter in its order, so page order is menu node order
        // restricted to selectable nodes. Example: non-nation nodes [a parent, leaf A, leaf B]
        // give page 0 = A and page 1 = B.
        for (int i = 0; i < menuAdapter.getmAllNodes().size(); i++) {
            Node node = (Node) menuAdapter.getmAllNodes().get(i);
            BookModel bookModel = new BookModel();
            bookModel.setNode(node);

            // Each page gets the HTML whose catalog code equals the node id, or an empty string
            // when none matches.
            if (isNation) {
                if (node.getProgressStatus() == 1) {
                    fragments.add(DownBookFragment.newInstance(queryMenuListContent(node.getId(), classesDetailMenuModels)));
                    clickNodes.add(bookModel);
                    titles.add(node.getName());
                }
            } else {
                if (node.isLeaf()) {
                    fragments.add(DownBookFragment.newInstance(queryMenuListContent(node.getId(), classesDetailMenuModels)));
                    clickNodes.add(bookModel);
                    titles.add(node.getName());
                }
            }

        }
    }

    /**
     * 查询目录新闻内容
     *
     * @param id 目录ID
     * @return 目录内容，未找到时为空字符串
     */
    private String queryMenuListContent(String id, List<ClassesDetailMenuModel> classesDetailMenuModels) {

        // Linear scan over the menu models; with duplicate catalog codes the first in list order
        // wins.
        for (int i = 0; i < classesDetailMenuModels.size(); i++) {
            String catalogCode = classesDetailMenuModels.get(i).getCatalogCode();
            if (id.equals(catalogCode)) {
                return classesDetailMenuModels.get(i).getContent();
            }
        }
        return "";
    }


    private void notifyAdapter(List<ClassesDetailMenuModel> menuList) {

        try {
            menuAdapter = new ClassMenuAdapter<>(DownedHtmlActivity.this, lvMenuList, menuList, 5, false, isNation, -1);
            lvMenuList.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Clicks on nodes that fail the isNation rule are ignored, so the drawer only navigates to
        // nodes that have a page.
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {

                if (isNation) {
                    if (node.getProgressStatus() == 1) {
                        clickNode(node, position);
                    }
                } else {
                    if (node.isLeaf()) {
                        clickNode(node, position);
                    }
                }

            }
        });
    }

    /**
     * 点击节点
     */
    private void clickNode(Node node, int pageIndex) {
        // Stores the clicked row's adapter position. This can differ from the pager index, because
        // nodes that are not selectable have no page.
        this.pageIndex = pageIndex;
        tvHtmlPotTitle.setText(node.getName());
        drawerLayout.closeDrawer(drawerContent);

        // The pager is moved by matching the node id against clickNodes, whose index equals the
        // page index. Entries without a node are skipped, and if no id matches the pager stays
        // where it is.
        for (int i = 0; i < clickNodes.size(); i++) {
            if (clickNodes.get(i).getNode() == null) {
                continue;
            }
            if (node.getId().equals(clickNodes.get(i).getNode().getId())) {
                webViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void setListener() {
        // Every page change, whether by swipe, menu click or back button, passes through this
        // listener, which keeps the title and the visit history in step.
        webViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The LinkedHashSet keeps visit order: a revisited page is removed first, so it
                // moves to the end.
                currentPosition = i;
                // titles and the pager share indices, so i picks the selected page's own title.
                tvHtmlPotTitle.setText(titles.get(i));
                usedHtmlPos.remove(currentPosition);
                usedHtmlPos.add(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires the ib_back, ib_close and ib_menu clicks to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Receives the three title-bar buttons, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // Drops the shown page, the last recorded one, and goes to the page before it,
                // finishing once no earlier page is left. Example: after visiting 0, 3, 5, back
                // targets 3, then 0, and finishes on the third press.
                if (usedHtmlPos.size() > 1) {
                    List<Integer> goBackWay = new ArrayList<Integer>(usedHtmlPos);
                    usedHtmlPos.remove(goBackWay.get(goBackWay.size() - 1));
                    // After the removal that page is already last. The selection it triggers
                    // removes it and re-adds it, so it stays last.
                    webViewPager.setCurrentItem(goBackWay.get(goBackWay.size() - 2));
                } else {
                    finish();
                }
                break;
            case R.id.ib_close:
                // Close finishes at once, whatever history is recorded.
                finish();
                break;
            case R.id.ib_menu:
                drawerLayout.openDrawer(drawerContent);
                break;
            default:
                break;
        }
    }
}
