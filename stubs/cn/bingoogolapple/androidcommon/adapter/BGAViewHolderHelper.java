// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.androidcommon.adapter), written for this project.
package cn.bingoogolapple.androidcommon.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds (and caches) the views of one row and sets their content. Child views registered for clicks report to the
 * adapter's listeners with the row's current adapter position.
 */
public class BGAViewHolderHelper implements View.OnClickListener, View.OnLongClickListener {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final RecyclerView mRecyclerView;
    private final RecyclerView.ViewHolder mViewHolder;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
        mViewHolder = holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mViewHolder.itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    /**
     * A null text is shown as empty.
     */
    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text == null ? "" : text);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int textColor) {
        getTextView(viewId).setTextColor(textColor);
        return this;
    }

    public BGAViewHolderHelper setTextColorRes(int viewId, int textColorResId) {
        return setTextColor(viewId, ContextCompat.getColor(mViewHolder.itemView.getContext(), textColorResId));
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        getImageView(viewId).setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setImageDrawable(int viewId, Drawable drawable) {
        getImageView(viewId).setImageDrawable(drawable);
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public void setItemChildLongClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnLongClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = mViewHolder.getAdapterPosition();
        if (mAdapter.mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            mAdapter.mOnItemChildClickListener.onItemChildClick(mRecyclerView, v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = mViewHolder.getAdapterPosition();
        if (mAdapter.mOnItemChildLongClickListener != null && position != RecyclerView.NO_POSITION) {
            return mAdapter.mOnItemChildLongClickListener.onItemChildLongClick(mRecyclerView, v, position);
        }
        return false;
    }
}
