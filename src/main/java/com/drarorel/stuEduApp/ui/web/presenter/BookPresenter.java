/*
 * Drives the book screen's network work: it reports a chapter action to the server and fetches a
 * chapter's HTML details for the view. For the details request it shows a progress dialog from
 * subscription until the stream errors or completes. It also offers two helpers, a suffix test for
 * video addresses and a reader that returns an assets file as UTF-8 text.
 */
package com.drarorel.stuEduApp.ui.web.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.web.contract.BookContract;
import com.drarorel.stuEduApp.widget.CustomProgress;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;

public class BookPresenter extends BasePresenter<BookContract.View> implements BookContract.Presenter {

    /**
     * Created anew on each getPotDetailsData call, so the show and dismiss helpers act on the
     * dialog of the latest request.
     */
    private CustomProgress mCustomProgress;
    private Disposable mDisposable;

    public BookPresenter(Context context, BookContract.View view) {
        super(context, view);
    }

    @Override
    public void actByChaptor(String chaptorId) {
        // The server's reply to the chapter action is not read: onSucceed does nothing, and
        // onError only runs the base listener's handling.
        HttpClient.getInstance().actByChaptor(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/ebook/action/actbychaptor" + chaptorId,
                        NetDialogConfig.UN_LOADING,
                        NetBufferConfig.UN_BUFFER,
                        250, new SimpleNetResponseListener<JsonData>() {

                    @Override
                    public void onSucceed(JsonData we, String requestPath) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }),chaptorId);
    }

    @Override
    public void getPotDetailsData(String chaptorId) {
        mCustomProgress = new CustomProgress(context, false);
        HttpClient.getInstance().getPotDetailsData(new Observer<PotDetailsHtmlModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog appears as soon as the request subscribes, before any data arrives.
                mDisposable = d;
                showProgressDialog();
            }

            @Override
            public void onNext(PotDetailsHtmlModel menuModelJsonList) {
                iView.showHtmlStr(menuModelJsonList);
            }

            @Override
            public void onError(Throwable e) {
                // Error and completion both close the dialog, so it does not stay open whichever
                // way the stream ends; the view is not told of the error.
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        },chaptorId);
    }

    /**
     * 显示加载弹窗
     */
    private void showProgressDialog() {
        if (mCustomProgress != null)
            mCustomProgress.show();
    }

    /**
     * 隐藏加载弹窗
     */
    private void dismissProgressDialog() {
        if (mCustomProgress != null && mCustomProgress.isShowing()) {
            mCustomProgress.setOnCancelListener(null);
            mCustomProgress.dismiss();
        }
    }


    /**
     * Case-sensitive suffix test: "a.mp4" gives true but "a.MP4" gives false. ".3gpp" needs its
     * own check because "x.3gpp" does not end with ".3gp". A null url throws NullPointerException.
     */
    public boolean isVideoUrl(String url) {
        if (url.endsWith(".mp4"))
            return true;
        if (url.endsWith(".avi"))
            return true;
        if (url.endsWith(".rmvb"))
            return true;
        if (url.endsWith(".3gp"))
            return true;
        if (url.endsWith(".flv"))
            return true;
        if (url.endsWith(".3gpp"))
            return true;
        if (url.endsWith(".ogv"))
            return true;
        if (url.endsWith(".wmv"))
            return true;
        return false;
    }

    /**
     * 加载assets目录下的文件
     */
    public String loadAssets(String path) {
        // Reads the asset in one read into a buffer sized by available(), decodes it as UTF-8 and
        // closes the stream. On an IOException it prints the trace and returns an empty string.
        try (InputStream inputStream = context.getAssets().open(path)) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            return new String(buffer, "utf8");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

}
