/*
 * Shows a course's chapter pages, an optional preface page and published student works as one
 * vertical pager of BookFragment pages, with a drawer listing chapters and works for direct jumps.
 * Loading is a chain driven by the presenter: initData requests the menu, showMenuList builds the
 * chapter pages, addPreface may insert the preface in front, and showDetailStuList appends student
 * works and only then gives the pager its adapter. The lists fragments, clickNodes and titles are
 * filled in step, so one index names the same page in all three. usedHtmlPos records visit order
 * for the back button, and the shown page is saved per htmlID on pause.
 */
package com.drarorel.stuEduApp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassMenuAdapter;
import com.drarorel.stuEduApp.adapter.FragmentViewPagerAdapter;
import com.drarorel.stuEduApp.adapter.StuListAdapter;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.web.contract.HtmlContract;
import com.drarorel.stuEduApp.ui.web.model.BookModel;
import com.drarorel.stuEduApp.ui.web.presenter.HtmlPresenter;
import com.drarorel.stuEduApp.utils.AppUtils;
import com.drarorel.stuEduApp.utils.PrefUtils;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.node.Node;
import com.drarorel.stuEduApp.utils.node.adapter.TreeListViewAdapter;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.widget.ControlScrollViewPager;
import com.drarorel.stuEduApp.widget.MyExpanableListView;
import com.drarorel.stuEduApp.widget.MyListView;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Also listens to its own text-selection action menu, so onMenuItemClick receives the custom items
 * added in onActionModeStarted.
 */
public class HtmlActivity extends BaseActivity<HtmlPresenter> implements HtmlContract.View, MenuItem.OnMenuItemClickListener {

    private ClassicsFooter mClassicsFooter;
    ControlScrollViewPager web_view_pager;
    /**
     * fragments, clickNodes and titles are parallel: every add or insert touches all three at the
     * same index, so pager position i, its drawer entry and its header title stay matched.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<BookModel> clickNodes = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Visit history of pager positions, oldest first; the last element is the page shown.
     */
    private Set <Integer>usedHtmlPos = new LinkedHashSet <>();
    /**
     * Last selection action: 1 after menu0, 2 after menu1 (note bar opened), 0 until either is
     * used.
     */
    private int type = 0;
    private String htmlStr = "";
    ImageButton btnEnsure;
    EditText etNote;
    RelativeLayout rlBottomEdit;
    ImageButton ibBack;
    ImageButton ibClose;
    TextView tvHtmlPotTitle;
    ImageButton ibMenu;
    RelativeLayout relativeLayout;
    TextView tvHtmlTitle;
    ConstraintLayout clHtmlTitle;
    TextView tvMenuTitle;
    MyListView lvMenuList;
    RelativeLayout drawerContent;
    DrawerLayout drawerLayout;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout empty;
    TextView tvStuTitle;
    MyExpanableListView lvStuList;

    private ClassMenuAdapter menuAdapter;
    /**
     * Pager index to open once the adapter is set; shifted by a front preface page, and
     * overwritten by a matching workCode or a restored position.
     */
    private int pageIndex = 0;
    /**
     * Pager position on screen, kept current by onPageSelected; it picks the fragment that answers
     * the selection menu.
     */
    private int currentPosition;
    private String htmlID ;
    private String courseId;
    private boolean showPreface = false;
    /**
     * Chooses which menu nodes get pages: status-matched nodes when true, leaf nodes when false.
     */
    private boolean isNation = true;
    private int courseType = -1;
    private HtmlPresenter mPresenter;
    private String workCode;
    /**
     * Student work pages are added only when this equals 1.
     */
    private int workAutoPublish;
    /**
     * Holds the RxBus subscription so onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable;


    @Override
    protected void initPresenter() {
        mPresenter = new HtmlPresenter(this, this);
        mPresenter.init();
    }

    /**
     * Starts this activity; each argument goes into an extra with the same key, read back in
     * initView.
     */
    public static void actionStart(Context mContext, String id, int currentLesson,
                                   String courseId, boolean showPreface, boolean isNation,
                                   String workCode, int courseType, int workAutoPublish) {
        Intent intent = new Intent(mContext, HtmlActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("currentLesson", currentLesson);
        intent.putExtra("courseId", courseId);
        intent.putExtra("showPreface", showPreface);
        intent.putExtra("isNation", isNation);
        intent.putExtra("workCode", workCode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("workAutoPublish", workAutoPublish);
        mContext.startActivity(intent);
    }

    @Override
    public void initTitle() {
        // Above API 19 the title bar and the drawer are pushed down by the status-bar height, and
        // the drawer takes nine tenths of the screen width.
        if (Build.VERSION.SDK_INT > 19) {
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) clHtmlTitle.getLayoutParams();
            mLayoutParams.topMargin = UiUtils.getStatusHeight(this);
            clHtmlTitle.setLayoutParams(mLayoutParams);

            int width = getWindowManager().getDefaultDisplay().getWidth();
            DrawerLayout.LayoutParams mParams = ( DrawerLayout.LayoutParams) drawerContent.getLayoutParams();
            // Integer division happens first: width 1080 gives 108 * 9 = 972, and width 1085 gives
            // the same 972.
            mParams.width=(width/10*9);
            mParams.topMargin = UiUtils.getStatusHeight(this);
            drawerContent.setLayoutParams(mParams);

        }
    }

    @Override
    public void initView() {

        // Defaults here differ from the field initial values: isNation falls back to false, not
        // true.
        htmlID = getIntent().getStringExtra("id");
        pageIndex = getIntent().getIntExtra("currentLesson",0);
        // The start page is the first history entry, so pressing back on it finishes the activity.
        currentPosition  = pageIndex ;
        courseId = getIntent().getStringExtra("courseId");
        showPreface = getIntent().getBooleanExtra("showPreface", false);
        isNation = getIntent().getBooleanExtra("isNation", false);
        workCode = getIntent().getStringExtra("workCode");
        courseType = getIntent().getIntExtra("courseType", -1);
        workAutoPublish = getIntent().getIntExtra("workAutoPublish", 0);
        usedHtmlPos.add(currentPosition);
        // Null removes the expand arrow from the student groups.
        lvStuList.setGroupIndicator(null);
        if (AppUtils.isFirstHtml(this)) mPresenter.showShadowPop();
        // Sets the pager's touch slop to 10 px through reflection on VerticalViewPager's private
        // field, so a shorter drag starts a page change; if the field is absent or the pager is
        // not of that type, the exception is printed and the default slop stays.
        try {
            Field sShuaXin = VerticalViewPager.class.getDeclaredField("mTouchSlop");
            sShuaXin.setAccessible(true);
            sShuaXin.setInt(web_view_pager, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Starts the loading chain; the presenter answers through showMenuList.
        mPresenter.getDetailMenuData(htmlID, pageIndex, courseId, showPreface);
    }

    @Override
    public void setListener() {
        compositeDisposable  = new CompositeDisposable();
        // A true event hides the title bar and locks paging; false shows the bar and unlocks
        // paging again.
        RxBus.getInstance().toObservable(Boolean.class).subscribe(new Observer <Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Collected so onDestroy can end the subscription through RxBus.rxBusUnbund.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Boolean aBoolean) {
              if(aBoolean){
                  clHtmlTitle.setVisibility(View.GONE);
                  web_view_pager.setCanScroll(false);
              }else {
                  clHtmlTitle.setVisibility(View.VISIBLE);
                  web_view_pager.setCanScroll(true);
              }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        web_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position ;
                        tvHtmlPotTitle.setText(titles.get(position));
                        // Removing before adding moves a revisited position to the end, since
                        // adding an element already in a LinkedHashSet keeps its old place.
                        // History [3,5] followed by selecting 3 gives [5,3].
                        usedHtmlPos.remove(currentPosition);
                        usedHtmlPos.add(currentPosition);


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private ActionMode mode;

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Kept so menu0 can finish the selection mode after use.
        this.mode = mode;
        Menu menu = mode.getMenu();
        // The system's selection items are dropped and replaced by those from R.menu.menu, each
        // routed to onMenuItemClick.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every page is a BookFragment, so the cast holds; currentPosition must be a valid index
        // into fragments.
        BookFragment fragment = (BookFragment) fragments.get(currentPosition);
        switch (item.getItemId()) {
            case R.id.menu0:
                fragment.getSelectText();
                type = 1;
                // menu0 ends the selection at once; menu1 keeps it open and shows the note bar
                // instead.
                mode.finish();
                break;
            case R.id.menu1:
                fragment.getSelectText();
                rlBottomEdit.setVisibility(View.VISIBLE);
                type = 2;
                break;
        }
        return true;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through HtmlActivity_ViewBinding, looking views
        // up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the Boolean subscription made in setListener so bus events stop reaching this
        // finished activity.
        RxBus.rxBusUnbund(compositeDisposable);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                // Confirm only clears the note text and hides the bar; the text is not kept by
                // this class.
                etNote.setText("");
                rlBottomEdit.setVisibility(View.GONE);
                break;
            case R.id.rl_bottom_edit:
                rlBottomEdit.setVisibility(View.GONE);
                break;
            case R.id.ib_back:
                // The LinkedHashSet keeps visit order; revisiting a page moves it to the end, so the
                // last entry is the shown page. Back removes it and jumps to the entry before it.
                // It finishes when no earlier page is left.
                if(usedHtmlPos.size()>1){
                    // Example: history [3,5,2] drops 2 and moves to 5; onPageSelected then re-adds
                    // 5 at the end, leaving [3,5].
                    List<Integer> arr = new ArrayList<>(usedHtmlPos);
                    usedHtmlPos.remove(arr.get(arr.size()-1));
                    web_view_pager.setCurrentItem(arr.get(arr.size()-2));
                }else {
                    this.finish();
                }
                break;
            case R.id.ib_close:
                this.finish();
                break;
            case R.id.ib_menu:
                drawerLayout.openDrawer(drawerContent);
                break;
        }
    }

    @Override
    public void showMenuList(List <ClassesDetailMenuModel> list) {
        // The menu must reach past pageIndex; otherwise no pages are built and nothing further is
        // requested from here.
        if (list != null && list.size() > pageIndex) {
            tvHtmlPotTitle.setText(list.get(pageIndex).getCatalogName());
            notifyAdapter(list);
            loadAllPages();
        }
    }

    /**
     * Makes one chapter page per qualifying tree node, in tree order, then continues the chain
     * with the preface request if showPreface is set, else the student list. Nodes come from the
     * adapter built in notifyAdapter, so that call must come first.
     */
    private void loadAllPages() {
        for (int i = 0; i < menuAdapter.getmAllNodes().size(); i++) {
            Node mNode = (Node) menuAdapter.getmAllNodes().get(i);
            BookModel node = new BookModel();
            node.setNode(mNode);
            if (isNation) {
                // National courses page only nodes whose progress status fits the course type:
                // type 0 needs status 1, type 1 needs status 4, and any other type yields no
                // chapter pages.
                if ((courseType == 0 && mNode.getProgressStatus() == 1) || (courseType == 1 && mNode.getProgressStatus() == 4)) {
                    fragments.add(BookFragment.newInstance(htmlID, mNode.getId(), false, ""));
                    clickNodes.add(node);
                    titles.add(mNode.getName());
                }
            } else {
                if (mNode.isLeaf()) {
                    fragments.add(BookFragment.newInstance(htmlID, mNode.getId(), false, ""));
                    clickNodes.add(node);
                    titles.add(mNode.getName());
                }
            }
        }
        if (showPreface) {
            mPresenter.getPreFace(htmlID);
        } else {
            mPresenter.getDetailStuList(htmlID);
        }
        // Keeps two pages on each side of the current one alive.
        web_view_pager.setOffscreenPageLimit(2);
    }

    private void notifyAdapter(List <ClassesDetailMenuModel> list) {
        try {
            menuAdapter = new ClassMenuAdapter <>(this, lvMenuList, list, 5, false, isNation,
                    courseType);
            lvMenuList.setAdapter(menuAdapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Applies the same filter as loadAllPages, so only nodes that have a page react to a tap.
        menuAdapter.setOnTreeNodeClickLitener(new TreeListViewAdapter.OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                if (isNation) {
                    if ((courseType == 0 && node.getProgressStatus() == 1) || (courseType == 1 && node.getProgressStatus() == 4)) {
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
     * Finds the pager index by matching the node id against clickNodes, skipping student-work
     * entries whose node is null; the first match wins. position is the drawer row, stored in
     * pageIndex but not used for the jump.
     */
    private void clickNode(Node node, int position) {
        pageIndex = position;
        tvHtmlPotTitle.setText(node.getName());
        drawerLayout.closeDrawer(drawerContent);
        for (int i = 0; i < clickNodes.size(); i++) {
            if (clickNodes.get(i).getNode() != null) {
                if (node.getId().equals(clickNodes.get(i).getNode().getId())) {
                    web_view_pager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showErrorLayout() {
        empty.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.img_quiz);
        emptyText.setText(getString(R.string.error_note));
    }

    @Override
    public void showHtmlStr(PotDetailsHtmlModel model) {
        showCurrentPageHtml(model);
    }

    @Override
    public void addPreface(String title) {
        // An empty title adds no preface page, but the student list is requested either way, so
        // the chain still reaches showDetailStuList.
        if (!TextUtils.isEmpty(title)) {
            addPrefacePage(title);
        }
        mPresenter.getDetailStuList(htmlID);
    }

    private void addPrefacePage(String title) {
        // Inserting at 0 moves every chapter page up by one in all three lists.
        fragments.add(0, BookFragment.newInstance(htmlID, title, true, ""));
        BookModel node = new BookModel();
        node.setNode(new Node("-1", "-1", "序言", 1));
        clickNodes.add(0, node);
        titles.add(0, "序言");
        // Without showPreface the start index follows the shift, e.g. 2 becomes 3, to stay on the
        // same chapter; with showPreface it is left alone, matching a restored pager index that
        // already counts the preface.
        if (!showPreface) {
            pageIndex += 1;
        }
    }

    @Override
    public void showDetailStuList(List <StuWorkListModel> list) {
        // Student works are appended after the chapter pages, one page per work in group order,
        // and each group is expanded in the drawer.
        if (list != null && list.size() > 0 && workAutoPublish == 1) {
            StuListAdapter adapter = new StuListAdapter(this, list);
            lvStuList.setAdapter(adapter);
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getStudentWorkList().size(); j++) {
                    fragments.add(BookFragment.newInstance("", "", false,
                            list.get(i).getStudentWorkList().get(j).getStudentWorkCode()));
                    BookModel node = new BookModel();
                    node.setWorkListBean(list.get(i).getStudentWorkList().get(j));
                    clickNodes.add(node);
                    titles.add(list.get(i).getStudentWorkList().get(j).getStudentWorkName());
                }
                lvStuList.expandGroup(i);
            }
            //定位到传入作业编号对应的页面
            for (int i = 0; i < clickNodes.size(); i++) {
                // No break, so if several works share workCode the last is chosen. The pager has
                // no adapter yet; the index takes effect through setCurrentItem at the end of this
                // method.
                if (clickNodes.get(i).getWorkListBean() != null) {
                    if (clickNodes.get(i).getWorkListBean().getStudentWorkCode().equals(workCode)) {
                        pageIndex = i;
                        web_view_pager.setCurrentItem(pageIndex);
                    }
                }
            }
            // Drawer taps on a work jump to its page by matching its work code in clickNodes.
            adapter.setOnItemClick(new StuListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(String studentWorkCode) {
                    drawerLayout.closeDrawer(drawerContent);
                    for (int i = 0; i < clickNodes.size(); i++) {
                        if (clickNodes.get(i).getWorkListBean() != null) {
                            if (clickNodes.get(i).getWorkListBean().getStudentWorkCode().equals(studentWorkCode)) {
                                pageIndex = i;
                                web_view_pager.setCurrentItem(pageIndex);
                            }
                        }
                    }
                }
            });
        } else {
            // Otherwise the drawer's student section is hidden and only chapter and preface pages
            // exist.
            tvStuTitle.setVisibility(View.GONE);
            lvStuList.setVisibility(View.GONE);
        }
        // With no page at all the empty-state views are shown instead. Precondition otherwise:
        // pageIndex < titles.size().
        if (titles.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            web_view_pager.setVisibility(View.GONE);
            return;
        }
        tvHtmlPotTitle.setText(titles.get(pageIndex));
        // The adapter is built once, here, over every page the chain has collected.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        web_view_pager.setAdapter(adapter);
        web_view_pager.setCurrentItem(pageIndex);
    }

    private void showCurrentPageHtml(PotDetailsHtmlModel model) {
        // A non-empty title from the model replaces the header text; a null model or empty title
        // leaves it.
        if (model != null)
            if (!TextUtils.isEmpty(model.getTitle())) {
                tvHtmlPotTitle.setText(model.getTitle());
            }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saves the shown pager item under the key htmlID, read back in onResume.
        PrefUtils.put(this,htmlID  ,web_view_pager.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means nothing was saved. A saved position is restored only when showPreface is true.
        int mPageIndex = (int) PrefUtils.get(this,htmlID,-1);
        if(mPageIndex>=0&& showPreface){
            pageIndex = mPageIndex;
            currentPosition = mPageIndex;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_html;
    }

    @Override
    protected boolean isUseCommonActionbar() {
        // The layout supplies its own title bar, placed below the status bar in initTitle.
        return false;
    }


}
