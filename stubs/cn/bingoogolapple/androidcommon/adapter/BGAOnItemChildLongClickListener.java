// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.androidcommon.adapter), written for this project.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a child view of a row, registered with {@link BGAViewHolderHelper#setItemChildLongClickListener(int)}, is
 * long-pressed. Returning true consumes the long press.
 */
public interface BGAOnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
