/*
 * Backs the finished-downloads screen: it lists the courses DataBaseTool returns for the flag
 * true, in reversed order, and deletes a course with its files once the user confirms.
 * showDeleteDialog builds the confirm dialog, and its OK button calls deleteCourseFromDb. That
 * method walks from the course to its HTML rows and then to each row's resources, deleting each
 * resource's local file and row, then the HTML row, then the course row. After deletion the view
 * is asked to reload through initData when HTML rows existed, and is told of success through
 * showDeleteSuccess.
 */
package com.drarorel.stuEduApp.down.ui.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.db.ResourceEntity;
import com.drarorel.stuEduApp.down.util.DownResRetrofit;
import com.drarorel.stuEduApp.ui.mine.contract.DownedContract;
import com.drarorel.stuEduApp.utils.UiUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class DownedPresenter extends BasePresenter<DownedContract.View> implements DownedContract.Presenter {


    public DownedPresenter(Context context, DownedContract.View view) {
        super(context, view);
    }

    /**
     * Reverses the list in place; a null or empty list is returned as it came, so callers must
     * handle null.
     */
    public List<DownCourseEntity> getDownListByDb() {
        List<DownCourseEntity> downCourseEntities = DataBaseTool.searchCourseEntity(true);
        if (downCourseEntities != null && downCourseEntities.size() > 0) {
            Collections.reverse(downCourseEntities);
            return downCourseEntities;
        }
        return downCourseEntities;
    }

    @Override
    public void deleteCourseFromDb(DownCourseEntity downCourseEntity) {
        // Deletion goes from children to parent: resource files and rows, then the HTML row, and
        // the course row last.
        List<HtmlEntity> htmlEntities = DataBaseTool.queryHtml(downCourseEntity);
        if (htmlEntities != null && htmlEntities.size() > 0) {
            for (int i = 0; i < htmlEntities.size(); i++) {
                List<ResourceEntity> resourceEntities = DataBaseTool.SearchDownloadResource(htmlEntities.get(i));
                for (int i1 = 0; i1 < resourceEntities.size(); i1++) {
                    String path = resourceEntities.get(i1).getResPath();
                    // DownResRetrofit.fileName gives the same name the downloader wrote the file
                    // under, so this path points at the saved file; the result of delete() is
                    // ignored, so a missing file does not stop row removal.
                    File f = new File(path, DownResRetrofit.fileName(resourceEntities.get(i1).getResUrl()));
                    f.delete();
                    DataBaseTool.deleteResEntity(resourceEntities.get(i1).getResid());
                }
                DataBaseTool.deleteHtmlEntity(htmlEntities.get(i).getHtmlid());
            }
            DataBaseTool.deleteCourseEntity(downCourseEntity.getCourseid());
            // initData is called only in this branch; a course with no HTML rows loses its row
            // without a reload request.
            iView.initData();
        } else {
            DataBaseTool.deleteCourseEntity(downCourseEntity.getCourseid());
        }

    }

    @Override
    public void showDeleteDialog(DownCourseEntity downCourseEntity) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Replaces the window's default background with an empty drawable so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // Applied after show(): width is 80% of the screen, e.g. 1080 px gives 864 px, and height
        // wraps the content.
        dialog.getWindow().setLayout((int) (0.8 * UiUtils.getScreenWidth(context)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv__prompt);
        TextView tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);
        tvTitle.setText(R.string.points);
        tvIntroduce.setText(R.string.clean_down_data);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        // Each button dismisses only a dialog that is still showing, so a second tap does nothing
        // extra.
        tvCancel.setOnClickListener((View v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener((View v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Deletion runs synchronously on the UI thread after dismissal, followed by the toast
            // and the view's success callback.
            deleteCourseFromDb(downCourseEntity);
            Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            iView.showDeleteSuccess();
        });
    }
}
