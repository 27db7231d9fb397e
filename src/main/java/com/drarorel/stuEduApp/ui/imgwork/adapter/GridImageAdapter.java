/*
 * Shows the picked images followed by an add cell, but only while there are fewer than selectMax
 * images. setList shares the caller's list by reference, so a delete in the grid also removes the
 * item from the caller's list. Positions below list.size() are image cells loaded with Glide.
 * Position list.size(), when it exists, is the add cell, and a click on it calls
 * onAddPicClickListener. A click on an image reports its current adapter position through
 * OnItemClickListener.
 */
package com.drarorel.stuEduApp.ui.imgwork.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.stuEduApp.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片作品的图片网格：每张图右上角可删除，最后一格是"添加"（图片数少于上限时）
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final Context context;
    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. setSelectMax does not notify the view, so the new limit shows only at the
     * next bind or notify.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击"添加"格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 直接使用传入的列表（删除一张图也就从这个列表中删除）
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 4 images give 5 cells, and 9 images give 9 cells with no add
        // cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last image is the add cell. When the list is full that
        // position is never asked for, so every cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.drawable.btn_add_image);
            holder.image.setContentDescription("添加图片");
            holder.delete.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // Returns early so the add cell gets neither the image load nor the delete handler.
            return;
        }
        LocalMedia media = list.get(position);
        holder.image.setContentDescription(media.getPath());
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // Reads the position at click time because the position passed to the bind goes stale
            // after earlier removals.
            int index = holder.getAdapterPosition();
            // NO_POSITION comes up while the holder is being removed. The size check stops a fast
            // second tap from removing past the end.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // A full grid had no add cell; it comes back after the last image.
                if (list.size() == selectMax - 1) {
                    // Example with selectMax 9: deleting from 9 images leaves 8, so one add cell
                    // reappears at index 8.
                    notifyItemInserted(list.size());
                }
                // Rebinds every cell from the removed index on, so their delete and click handlers
                // match the shifted list.
                notifyItemRangeChanged(index, list.size());
            }
        });
        Glide.with(context).load(media.getPath())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.img_image_loading))
                .into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid_image);
            delete = view.findViewById(R.id.iv_grid_delete);
        }
    }
}
