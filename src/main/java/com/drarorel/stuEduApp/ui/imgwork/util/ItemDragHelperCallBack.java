/*
 * Lets a long press start dragging an item and passes each move's from and to adapter positions to
 * OnItemDragListener, which does the reordering. Swiping is switched off.
 */
package com.drarorel.stuEduApp.ui.imgwork.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 长按拖动排序：拖到另一项上时把起止位置交给 OnItemDragListener。
 * 只在同一种条目之间移动，所以"添加"格既拖不动，也不会被换走
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {

    private final OnItemDragListener onItemDragListener;

    public ItemDragHelperCallBack(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down are always allowed. A GridLayoutManager, FullyGridLayoutManager included,
        // adds left and right. The swipe flags are 0.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Filters drop targets before onMove is called, and onMove repeats the same check.
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        onItemDragListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took place. The listener is called for
        // each target the dragged item passes over.
        return true;
    }

    /**
     * Left empty because the swipe flags are 0, so no swipe reaches this method.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
