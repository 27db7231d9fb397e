// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.androidcommon.adapter), written for this project.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. The view type of a row is the layout id it is inflated from (the
 * constructor's layout unless a subclass overrides {@link #getItemViewType(int)}); each row is bound by
 * {@link #fillData}. Subclasses register clickable child views in {@link #setItemChildListener}.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ViewHolder> {
    protected final int mDefaultItemLayoutId;
    protected Context mContext;
    protected List<M> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected BGAOnItemChildClickListener mOnItemChildClickListener;
    protected BGAOnItemChildLongClickListener mOnItemChildLongClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDefaultItemLayoutId == 0) {
            throw new RuntimeException("请在构造方法中传入条目布局id，或者重写getItemViewType方法返回布局id");
        }
        return mDefaultItemLayoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(this, mRecyclerView,
                LayoutInflater.from(mContext).inflate(viewType, parent, false));
        setItemChildListener(holder.mHelper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        fillData(holder.mHelper, position, getItem(position));
    }

    /**
     * Called once per created row: register the clickable child views here.
     */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public void setOnItemChildClickListener(BGAOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(BGAOnItemChildLongClickListener onItemChildLongClickListener) {
        mOnItemChildLongClickListener = onItemChildLongClickListener;
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    /**
     * The list the adapter shows (the one given to setData, so changes to it show after notifyDataSetChanged).
     */
    public List<M> getData() {
        return mData;
    }

    /**
     * Shows the given list; null or empty shows nothing.
     */
    public void setData(List<M> data) {
        mData = data != null && data.size() > 0 ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    /**
     * Puts the given items before the current ones.
     */
    public void addNewData(List<M> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    public void addFirstItem(M model) {
        mData.add(0, model);
        notifyItemInserted(0);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * One row and its helper.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper mHelper;

        ViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
            super(itemView);
            mHelper = new BGAViewHolderHelper(adapter, recyclerView, this);
        }
    }
}
