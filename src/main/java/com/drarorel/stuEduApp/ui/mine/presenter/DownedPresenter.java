/*
 * Lists downloaded courses from the local database and deletes a course together with its chapters
 * and resource files. showDeleteDialog asks for confirmation, then calls deleteCourseFromDb and
 * tells the view the delete succeeded. Deletion walks from the course to its HtmlEntity chapters
 * to their ResourceEntity rows, removing each file on disk before its row, then each chapter row,
 * and the course row last.
 */
package com.drarorel.stuEduApp.ui.mine.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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


    public DownedPresenter(Context context, DownedContract.View iView) {
        super(context, iView);
    }

    /**
     * 通过数据库获取课程列表
     */
    public List<DownCourseEntity> getDownListByDb() {
        List<DownCourseEntity> downCourseEntity = DataBaseTool.
                searchCourseEntity(true);
        // Reverses in place the order searchCourseEntity returns; a null or empty list is returned
        // as it is.
        if(downCourseEntity!=null&&downCourseEntity.size()>0){
            Collections.reverse(downCourseEntity);
        }
        return downCourseEntity;
    }

    // 删除课程，章节，资源
    public void deleteCourseFromDb(DownCourseEntity downCourseEntity){

        //删除章节
        final List<HtmlEntity> htmlEntities = DataBaseTool.queryHtml(downCourseEntity);
        // With no chapters the course row is removed directly and the view is not asked to reload.
        if(htmlEntities!=null&&htmlEntities.size()>0) {
            for (int i = 0; i < htmlEntities.size(); i++) {
                //删除资源文件---先根据章节查出资源data,然后删除data
                List<ResourceEntity> resourceEntities = DataBaseTool.SearchDownloadResource(htmlEntities.get(i));
                for (int j = 0; j < resourceEntities.size(); j++) {
                    String path = resourceEntities.get(j).getResPath();
                    // The file sits in the resource's stored directory under the name
                    // DownResRetrofit derives from its URL; delete()'s result is not checked, so
                    // the row is removed even if no file was deleted.
                    File fileResource = new File(path, DownResRetrofit.fileName(resourceEntities.get(j).getResUrl()));
                    fileResource.delete();
                    DataBaseTool.deleteResEntity(resourceEntities.get(j).getResid());
                }
                DataBaseTool.deleteHtmlEntity(htmlEntities.get(i).getHtmlid());
            }

            //删除课程====
            DataBaseTool.deleteCourseEntity(downCourseEntity.getCourseid());

            // Reload happens only after every resource, chapter and the course itself are gone.
            iView.initData();
        }else{
            //删除课程====---课程下面没有章节时直接删除课程
            DataBaseTool.deleteCourseEntity(downCourseEntity.getCourseid());
        }
    }

    public void showDeleteDialog(final DownCourseEntity downCourseEntity){
        final AlertDialog.Builder builder;
        final AlertDialog dialog;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        builder = new AlertDialog.Builder(context);
        builder.setView(rootView);
        dialog = builder.create();
        // An empty BitmapDrawable replaces the default dialog background, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // Width is 80% of the screen, set after show(); on a 1080 px wide screen the cast gives
        // 864 px.
        dialogWindow.setLayout((int) (UiUtils.getScreenWidth(context)*0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView mTvTitle = (TextView) rootView.findViewById(R.id.tv__prompt);
        TextView mTvContent = (TextView) rootView.findViewById(R.id.tv_introduce);
        mTvTitle.setText(R.string.points);
        mTvContent.setText(R.string.clean_down_data);
        TextView cancel = (TextView)rootView.findViewById(R.id.tv_cancel);
        TextView sure = (TextView)rootView.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Confirming dismisses the dialog, deletes synchronously on the UI thread, then toasts and
        // notifies the view, so showDeleteSuccess runs with the database already updated.
        sure.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            deleteCourseFromDb(downCourseEntity);
            Toast.makeText(context,context.getString( R.string.delete_success),Toast.LENGTH_SHORT).show();
            iView.showDeleteSuccess();
        });
    }



}
