/*
 * Callback contract that reports an item moving from a start position to an end position.
 */
package com.drarorel.stuEduApp.ui.imgwork.util;

public interface OnItemDragListener {

    void onItemMove(int start,int end);

}
