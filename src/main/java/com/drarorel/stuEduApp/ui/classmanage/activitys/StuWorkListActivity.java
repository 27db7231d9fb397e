/*
 * Lists the students of a work classification and lets the user switch into a multi-select mode to
 * move entries to another classification. isShowCb is the shared mode flag. The action bar's right
 * text and the PopUtils confirm callback both toggle it through showListCheckBox, which also
 * updates the adapter, the right title and the move-to button. While the mode is on, item child
 * clicks flip a model's checked flag and add it to or remove it from checkedList. Click positions
 * index stuListModels, the list passed to the adapter.
 */
package com.drarorel.stuEduApp.ui.classmanage.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.ClassifyStuListAdapter;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.classmanage.contract.StuWorkListContract;
import com.drarorel.stuEduApp.ui.classmanage.model.CLassifyStuListModel;
import com.drarorel.stuEduApp.ui.classmanage.presenter.StuWorkListPresenter;
import com.drarorel.stuEduApp.utils.PopUtils;

import java.util.ArrayList;
import java.util.List;

public class StuWorkListActivity extends BaseActivity<StuWorkListPresenter> implements StuWorkListContract.View

{

    @BindView(R.id.rv_stu_work)
    RecyclerView   rvStuWork;
    @BindView(R.id.tv_move_to)
    TextView       tvMoveTo;
    private ClassifyStuListAdapter adapter;
    private StuWorkListPresenter   mPresenter;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_stu_work_list;
    }

    @Override
    protected void initPresenter()
    {
        mPresenter = new StuWorkListPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle()
    {
        setActTitle(R.string.work_classify_name);
        getActionbar().setRightTitle(getString(R.string.move));
    }

    @Override
    public void initView()
    {
        initRecycleView(rvStuWork);
        adapter = new ClassifyStuListAdapter(rvStuWork, false);
        rvStuWork.setAdapter(adapter);
    }

    private boolean isShowCb = false;

    @Override
    public void initData()
    {
        // Creates 45 placeholder models with ids 0 through 44.
        for (int i = 0; i < 45; i++)
        {
            CLassifyStuListModel model = new CLassifyStuListModel();
            model.setId(i);
            stuListModels.add(model);
        }
        adapter.setData(stuListModels);

    }

    /**
     * Field initializers run during construction, so these lists exist before initData runs, even
     * though they are declared below it.
     */
    List<CLassifyStuListModel> stuListModels = new ArrayList<>();
    List<CLassifyStuListModel> checkedList   = new ArrayList<>();

    @Override
    public void setListener()
    {
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position)
            {
                // Outside selection mode, child clicks are ignored.
                if (isShowCb)
                {
                    CLassifyStuListModel model = stuListModels.get(position);
                    // The flag is flipped before the branch below reads it. For example, tapping
                    // position 3 twice first adds the model with id 3 to checkedList, then removes
                    // it.
                    model.setChecked(!model.isChecked());
                    adapter.notifyDataSetChanged();
                    if (model.isChecked())
                    {
                        checkedList.add(model);
                    } else
                    {
                        checkedList.remove(model);
                    }
                }
            }
        });
        // Confirming a target in the move popup toggles selection mode through showListCheckBox
        // and shows the chosen name in a toast.
        PopUtils.getInstance().setOnEnsureClick(new PopUtils.OnEnsureClick()
        {
            @Override
            public void onEnsureClickListener(String content)
            {
                showListCheckBox();
                Toast.makeText(StuWorkListActivity.this, "选中的分类：" + content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the singleton's reference to this activity's confirm listener.
        PopUtils.getInstance().setOnEnsureClick(null);
    }

    @Override
    protected void onActionbarRightTextClick()
    {
        super.onActionbarRightTextClick();
        showListCheckBox();
    }

    private void showListCheckBox()
    {
        // The flag is flipped first, so the branch below reflects the new state. Turning it on
        // shows the cancel label and the move-to button. Turning it off restores the move label
        // and hides the button with GONE, so it takes no layout space.
        isShowCb = !isShowCb;
        adapter.setShowCb(isShowCb);
        adapter.notifyDataSetChanged();
        if (isShowCb)
        {
            getActionbar().setRightTitle(getString(R.string.cancel));
            tvMoveTo.setVisibility(View.VISIBLE);
        } else
        {
            getActionbar().setRightTitle(getString(R.string.move));
            tvMoveTo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_move_to)
    public void onViewClicked()
    {
        List<String> classify = new ArrayList<>();
        // Builds 20 names by string concatenation: i = 0 gives "10" and i = 19 gives "119".
        for (int i = 0; i < 20; i++)
        {
            classify.add("1" + i);
        }
        PopUtils.getInstance().showMoveClassifyList(this, tvMoveTo, classify);
    }
}
