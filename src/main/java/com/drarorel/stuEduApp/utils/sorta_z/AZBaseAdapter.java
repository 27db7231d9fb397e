/*
 * Holds the entry list by reference and sizes the RecyclerView from it, treating a null list as
 * empty. getSortLetters returns null for a null list or an out-of-range position, and
 * AZTitleDecoration then draws no title for that row.
 */
package com.drarorel.stuEduApp.utils.sorta_z;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 按首字母排序列表的 RecyclerView 适配器基类，{@link AZTitleDecoration} 从这里取每行的首字母
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public String getSortLetters(int position) {
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }
}
