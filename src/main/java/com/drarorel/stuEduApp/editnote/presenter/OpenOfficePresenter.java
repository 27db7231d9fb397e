/*
 * Sends files to the server for the office view and reports each outcome back through iView: a
 * plain upload, a word-to-HTML conversion with a progress dialog, and a query of whether Tencent
 * Cloud is in use, whose answer is kept in platFormID. uploadWord2Html drives the shared
 * mCustomProgress dialog: it is shown when the request subscribes, its message follows upload
 * progress on the UI thread, and it is dismissed on error or completion. searchAllAudio lists
 * music files from the device's media store. Several methods cast context to Activity, so the
 * presenter must be built with an Activity.
 */
package com.drarorel.stuEduApp.editnote.presenter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.ProgressListener;
import com.drarorel.stuEduApp.common.http.net.ProgressRequestBody;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.editnote.contract.OpenOfficeContract;
import com.drarorel.stuEduApp.editnote.model.HtmlTextModel;
import com.drarorel.stuEduApp.editnote.widget.AddFileInfo;
import com.drarorel.stuEduApp.widget.CustomProgress;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OpenOfficePresenter extends BasePresenter<OpenOfficeContract.View> implements OpenOfficeContract.Presenter {

    /**
     * Created on the first showProgressDialog call and reused afterwards; null until a
     * word-to-HTML upload first subscribes.
     */
    private CustomProgress mCustomProgress;
    /**
     * Set only by isUseTencentCloud: 1 when the server answered "true", otherwise 0, and it keeps
     * its default 0 until such a reply arrives.
     */
    private int                platFormID;

    public OpenOfficePresenter(Context context, OpenOfficeContract.View iView) {
        super(context, iView);
    }

    public void uploadOffice(File file) {
        // A reply with code 200 passes the data and the same File to iView.uploadSuccess; any
        // other code, or a network error, goes to iView.uploadFail, so the view always gets
        // exactly one of the two.
        NetProgressSubscriber<JsonData> request = new NetProgressSubscriber<>(
                mNetBase, "/CoEduMobile/File/Upload",
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String msg) {
                        if (data.getCode() == 200) {
                            iView.uploadSuccess(data, file);
                        } else {
                            iView.uploadFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.uploadFail();
                    }
                });
        HttpClient.getInstance().uploadFile(request, file, 0);
    }

    /**
     * 是否使用腾讯云
     */
    public void isUseTencentCloud() {
        // Only a 200 reply changes platFormID; an error goes to the listener's default handling
        // and leaves the previous value in place.
        NetProgressSubscriber<JsonData> request = new NetProgressSubscriber<>(
                mNetBase, "/CoEduMobile/file/IsUseTencentCloud",
                NetDialogConfig.UN_LOADING, NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData data, String msg) {
                        Log.d("RichEditorActivity", "是否使用腾讯云:" + data.getData());
                        if (data.getCode() == 200) {
                            String use = (String) data.getData();
                            // The null check runs before equals, so a null payload yields 0
                            // instead of throwing; the match is case-sensitive, e.g. "true" gives
                            // 1 while "True" or "false" give 0.
                            platFormID  = use != null && use.equals("true") ? 1 : 0;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        HttpClient.getInstance().isUseTencentCloud(request);
    }

    /**
     * 调用后台接口用于转化word转Html
     *
     * @param file 文件
     */
    public void uploadWord2Html(File file) {
        // onSubscribe registers the Disposable with mCompositeDisposable and shows the dialog,
        // which the progress callbacks below then update.
        Observer<JsonData<HtmlTextModel>> observer = new Observer<JsonData<HtmlTextModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
                showProgressDialog();
            }

            @Override
            public void onNext(JsonData<HtmlTextModel> data) {
                // Only the file name goes to the view with the result; the dialog stays up until
                // onComplete or onError.
                iView.transHtml(data, file.getName());
            }

            @Override
            public void onError(Throwable e) {
                // RxJava does not call onComplete after onError, so the dialog must be dismissed
                // here as well, after the view is told of the failure.
                iView.transHtmlFail();
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        };
        ProgressRequestBody requestBody = new ProgressRequestBody(file,
                new ProgressListener() {
                    @Override
                    public void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish) {
                        Log.d("upload-progress", hasWrittenLen + "- " + totalLen);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Once every byte is sent the message switches to the waiting text
                                // while the server converts the document.
                                if (hasFinish) {
                                    mCustomProgress.setMessage("转化中，请稍后");
                                } else {
                                    DecimalFormat format = new DecimalFormat("0.0%");
                                    // The cast to double avoids integer division truncating to 0;
                                    // e.g. 512 of 2048 bytes gives 0.25, shown as 25.0%. With
                                    // totalLen 0 the division gives NaN or Infinity instead of
                                    // throwing.
                                    double         v      = ((double) hasWrittenLen / totalLen);
                                    mCustomProgress.setMessage(format.format(v));
                                }
                            }
                        });
                    }
                });
        HttpClient.getInstance().uploadFileToHtml(observer, file, requestBody);
    }

    /**
     * Queries external audio whose IS_MUSIC column is non-zero, in the provider's default order,
     * and builds one AddFileInfo per row with only its name and path set; no matching rows yields
     * an empty list.
     */
    public List<AddFileInfo> searchAllAudio() {
        List<AddFileInfo> audioList = new ArrayList<>();
        String[]        mediaColumns     = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION};
        Cursor cursor = ((Activity) context).getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaColumns, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);

        while (cursor.moveToNext()) {
            AddFileInfo audio = new AddFileInfo();
            // Column indexes follow mediaColumns, where 4 is DISPLAY_NAME and 3 is DATA, so
            // reordering that array changes which values are read.
            audio.setName(cursor.getString(4));
            audio.setAbsolutePath(cursor.getString(3));
            audioList.add(audio);
        }
        cursor.close();
        return audioList;
    }

    /**
     * Does nothing when the dialog was never created or is already hidden; otherwise it detaches
     * any cancel listener and then dismisses.
     */
    private void dismissProgressDialog() {
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            mCustomProgress.setOnCancelListener(null);
            mCustomProgress.dismiss();
        }
    }

    /**
     * 展示对话框
     */
    private void showProgressDialog() {
        // One dialog instance is reused across uploads and is created from context on the first
        // call.
        if (mCustomProgress != null) {
            mCustomProgress.show();
        } else {
            mCustomProgress = new CustomProgress(context, false);
            mCustomProgress.show();
        }
    }
}
