/*
 * Shows courses that are still downloading, with a school or nation row layout picked by course
 * type, a play/pause icon from the download status, a file counter and a progress bar. Each bind
 * also registers a listener on the shared DownloadManagerImpl singleton, which reports finishes to
 * OnDownFinish and refreshes counter text. setDates must supply a list aligned with the adapter's
 * data so that view types match rows.
 */
package com.drarorel.stuEduApp.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.down.util.DownResultListener;
import com.drarorel.stuEduApp.down.util.DownloadManagerImpl;
import com.drarorel.stuEduApp.utils.ImageUtils;

import java.util.List;

public class DowningAdapter extends BGARecyclerViewAdapter<DownCourseEntity> {
    /**
     * Called without a null check when a listed course finishes, so it must be set before any
     * download completes.
     */
    private OnDownFinish onDownFinish;
    private final DownloadManagerImpl downloadManager = DownloadManagerImpl.getInstance();

    public void setOnDownFinish(OnDownFinish onDownFinish) {
        this.onDownFinish = onDownFinish;
    }

    private List<DownCourseEntity> downCourseEntities;

    /**
     * Stores the list used for view types and rebinds every row, while the rows' models still come
     * from the base adapter's data.
     */
    public void setDates(List<DownCourseEntity> downCourseEntities) {
        this.downCourseEntities = downCourseEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (downCourseEntities != null && downCourseEntities.size() > 0) {
            int viewType = downCourseEntities.get(position).getCourseType();
            if (viewType == DataCommon.TYPE_SCHOOL) {
                return super.getItemViewType(position);
            } else {
                // Non-school courses inflate item_downing_nation, and school courses use the
                // item_downing_school layout given to the constructor.
                return R.layout.item_downing_nation;
            }
        }
        return super.getItemViewType(position);
    }

    public DowningAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_downing_school);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.rl_downing_layout);
        helper.setItemChildLongClickListener(R.id.rl_downing_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DownCourseEntity model) {
        helper.setText(R.id.tv_title, model.getCourseName());

        ImageView imageView = helper.getImageView(R.id.iv_nation_class);
        ImageUtils.loadImg(mContext, model.getImgUrl(), imageView, R.drawable.ic_nation_default);
        ImageView imageViewPause = helper.getImageView(R.id.iv_start);

        if (imageViewPause != null) {
            // status 2: download running
            if (model.getDownStatus() == 2) {
                imageViewPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.person_begin));
            } else {
                imageViewPause.setImageDrawable(mContext.getResources().getDrawable(R.drawable.person_stop));
            }
        }
        // Builds a counter such as "3/10个文件" from the downloaded and total file counts.
        helper.setText(R.id.tv_down_status, model.getDownloadFileSize() + "/" + model.getAllFileSize() + "个文件");

        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.pb_dowing);
        progressBar.setProgress(model.getItemProgress());

        // The manager keeps one listener, and each bind replaces it. A finish is reported for any
        // listed course, while progress reaches only the most recently bound row's course.
        downloadManager.setmDownResultListener(new DownResultListener() {
            @Override
            public void downloadFinish(DownCourseEntity entity, int status) {
                // Scans getData(), the adapter's own list, not downCourseEntities. The first
                // matching course id reports the status once, clears the manager's observers and
                // stops.
                for (DownCourseEntity listed : getData()) {
                    if (entity.getCourseid() == listed.getCourseid()) {
                        onDownFinish.downFinish(status);
                        downloadManager.clearObservable();
                        break;
                    }
                }
            }

            @Override
            public void downProgress(DownCourseEntity entity, int state, int itemProgress) {
                if (entity.getCourseid() == model.getCourseid()) {
                    // Rebuilds the text from the captured model's counts rather than from the
                    // entity passed in, so the text only changes if that model object has been
                    // updated.
                    helper.setText(R.id.tv_down_status, model.getDownloadFileSize() + "/" + model.getAllFileSize() + "个文件");
                }
            }

            @Override
            public void downItemProgress(long id, int itemProgress) {
                // Per-file progress is only logged, and the progress bar is set only during
                // binding.
                Log.e("downadapter", "下载单个进度：" + itemProgress + "%");
            }
        });
    }

    /**
     * Receives the status value passed to downloadFinish.
     */
    public interface OnDownFinish {
        void downFinish(int status);
    }
}
