/*
 * Binds each MineWorkModel into an item_mine_work row: title, formatted date, read and like
 * counts, a group label, a recommend badge and status widgets. The fromType passed to the
 * constructor decides two things: whether the group label shows the item's class or its course,
 * and whether the share icon appears on passed work. The numeric reviewFlag chooses a case in the
 * switch. That case sets the draft label, the status image and the share/delete icon, and only
 * passed work shows the score. Rows are recycled, so every case sets the visibility of all four
 * shared widgets.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.utils.DateTimeUtil;

public class MineWorkAdapter extends BGARecyclerViewAdapter<MineWorkModel> {
    /**
     * Values a caller passes as fromType. TYPE_FROM_COURSE labels rows with the class group. Any
     * other value labels rows with the course name.
     */
    public static final int TYPE_FROM_COURSE=1000;
    public static final int TYPE_FROM_WORK=1001;
    /**
     * Fixed at construction. It is compared against TYPE_FROM_COURSE and DataCommon.PAGE_UN_PUSH
     * while binding.
     */
    private int fromType =0;
    public MineWorkAdapter(RecyclerView recyclerView, int fromType) {
        super(recyclerView, R.layout.item_mine_work);
        this.fromType=fromType;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering these ids routes taps on the whole row and on the corner icon to the
        // adapter's item-child click listener. That icon shows either share or delete, depending
        // on reviewFlag.
        helper.setItemChildClickListener(R.id.cl_mine_work);
        helper.setItemChildClickListener(R.id.iv_work_share);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MineWorkModel model) {
        helper.setText(R.id.tv_work_title,model.getStudentWorkName());//作业标题
        // The score is hidden first, and only reviewFlag 1 shows it again. This keeps a recycled
        // row from carrying over a score from an earlier item.
        helper.setVisibility(R.id.tv_work_score,View.GONE);
        // An empty or null createTime gives a blank date instead of being passed to the converter.
        if (!TextUtils.isEmpty(model.getCreateTime())) {
            helper.setText(R.id.tv_work_date, DateTimeUtil.DateStrToDate(model.getCreateTime()));//作业日期
        } else {
            helper.setText(R.id.tv_work_date, "");
        }
        // The cast to int makes the label show a whole number, e.g. "阅读 12".
        helper.setText(R.id.tv_work_scan,"阅读 "+(int)model.getScanCount());//作业阅读量
        helper.setText(R.id.tv_work_parse,"点赞 "+(int)model.getPraiseCount());//作业点赞量
        if (fromType ==TYPE_FROM_COURSE){
            //按照班级显示作业(课程)所属班级或添加到的班级 studentWorkGroup
            if (model.getStudentWorkGroup()!=null){
                helper.setText(R.id.tv_work_group,model.getStudentWorkGroup().getGroupName());
            }else {
                helper.setText(R.id.tv_work_group,"");
            }
        }else {
            //按照作业来源显示作业所属课程 courseName
            if (!TextUtils.isEmpty(model.getCourseName())){
                // Wraps the course name in title marks, e.g. 课程：《Math》.
                helper.setText(R.id.tv_work_group,"课程：《"+model.getCourseName()+"》");
            }else {
                helper.setText(R.id.tv_work_group,"");
            }
        }
        //作业推荐 recommend-->
        if (model.getRecommend()>0){
            helper.setVisibility(R.id.iv_push_first,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.iv_push_first,View.GONE);
        }
        // The flag is cast to int so it can drive the switch. The known cases are 0 pending
        // review, 1 passed, 2 returned for redo, 99 draft and 100 local.
        int flag = (int)model.getReviewFlag();
        //reviewFlag:作业批阅标记：0待批阅，1审核通过
        switch (flag){
            case 0:
                //待审核-->待批阅
                helper.setVisibility(R.id.tv_work_draft,View.GONE);//草稿|本地
                helper.setVisibility(R.id.iv_work_type,View.VISIBLE);
                helper.setImageResource(R.id.iv_work_type,R.drawable.flag_toaudited);
                helper.setVisibility(R.id.iv_work_share,View.GONE);//分享|删除
                helper.setVisibility(R.id.tv_work_group,View.VISIBLE);
                break;
            case 1:
                //待批阅-->已批阅
                helper.setVisibility(R.id.tv_work_draft,View.GONE);//草稿|本地
                helper.setVisibility(R.id.iv_work_type,View.GONE);
                helper.setImageResource(R.id.iv_work_type,R.drawable.flag_passed);
                // Passed work offers sharing only on the PAGE_UN_PUSH or course pages. Elsewhere
                // the icon is hidden.
                if (fromType ==DataCommon.PAGE_UN_PUSH || fromType ==TYPE_FROM_COURSE){
                    helper.setVisibility(R.id.iv_work_share,View.VISIBLE);//分享
                }else {
                    helper.setVisibility(R.id.iv_work_share,View.GONE);//分享
                }
                helper.setImageResource(R.id.iv_work_share,R.drawable.opt_share);
                helper.setVisibility(R.id.tv_work_score,View.VISIBLE);
                if (!TextUtils.isEmpty(model.getScore())) {//作业分数
                    helper.setText(R.id.tv_work_score, model.getScore());
                } else {
                    helper.setText(R.id.tv_work_score, "");
                }
                helper.setVisibility(R.id.tv_work_group,View.VISIBLE);
                break;
            // Returned work reuses the share slot as a delete button and shows the return flag as
            // its status.
            case 2:
                //返回-->重做
                helper.setVisibility(R.id.tv_work_draft,View.GONE);//草稿|本地
                helper.setVisibility(R.id.iv_work_share,View.VISIBLE);//分享|删除
                helper.setVisibility(R.id.iv_work_type,View.VISIBLE);
                helper.setImageResource(R.id.iv_work_type,R.drawable.flag_return);
                helper.setImageResource(R.id.iv_work_share,R.drawable.btn_delete);
                helper.setVisibility(R.id.tv_work_group,View.VISIBLE);
                break;
            // Drafts show a "草稿" text tag in place of a status image, and offer delete.
            case 99:
                //草稿-->删除
                helper.setVisibility(R.id.tv_work_draft,View.VISIBLE);
                helper.setText(R.id.tv_work_draft,"草稿");//草稿|本地
                helper.setVisibility(R.id.iv_work_type,View.GONE);
                helper.setVisibility(R.id.iv_work_share,View.VISIBLE);//分享|删除
                helper.setImageResource(R.id.iv_work_share,R.drawable.btn_delete);
                helper.setVisibility(R.id.tv_work_group,View.VISIBLE);
                break;
            case 100:
                //本地-->删除
                helper.setVisibility(R.id.tv_work_draft,View.VISIBLE);
                helper.setText(R.id.tv_work_draft,"本地");
                helper.setVisibility(R.id.iv_work_type,View.GONE);
                helper.setVisibility(R.id.tv_work_group,View.VISIBLE);
                helper.setVisibility(R.id.iv_work_share,View.VISIBLE);//分享|删除
                helper.setImageResource(R.id.iv_work_share,R.drawable.btn_delete);
                // Local items replace the class or course label chosen above with a fixed
                // no-course text.
                helper.setText(R.id.tv_work_group,"课程：暂无课程");//作业所属课程-->班级
                break;
            // Any other flag hides the draft tag, the status image, the corner icon and the group
            // label. The score stays hidden from the reset at the top.
            default:
                helper.setVisibility(R.id.tv_work_draft,View.GONE);//草稿|本地
                helper.setVisibility(R.id.iv_work_share,View.GONE);//分享|删除
                helper.setVisibility(R.id.iv_work_type,View.GONE);
                helper.setVisibility(R.id.tv_work_group,View.GONE);
                break;
        }
    }
}
