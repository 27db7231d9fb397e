/*
 * Loads one student work's details and helps the detail view decide how to open attached links.
 * The detail request shows the first item of the returned list only when the code is 200 and the
 * list is non-empty; every other outcome becomes a detail error. File paths are classified by
 * suffix as media or office documents. handleAUrls pulls a file code and name from a link's query
 * parameters and asks the online editor endpoint for data that the view then loads.
 */
package com.drarorel.stuEduApp.ui.minework.presenter;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.OnlyOfficeModel;
import com.drarorel.stuEduApp.ui.minework.contract.WorkDetailContract;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.utils.UrlUtil;

import java.util.Map;

public class WorkDetailPresenter extends BasePresenter<WorkDetailContract.View> implements WorkDetailContract.Presenter {
    public WorkDetailPresenter(Context mContext, WorkDetailContract.View view) {
        super(mContext, view);
    }

    public void getWorkDetail(String workId) {
        HttpClient.getInstance().getStuWork(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/StudentWork/GetStudentWork" + workId, NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonList<WorkDetailModel>>() {
                    @Override
                    public void onSucceed(JsonList<WorkDetailModel> json, String errMsg) {
                        // The detail comes back as a list, so only index 0 is shown. A null
                        // response, a non-200 code, or null or empty data all go to
                        // showDetailError.
                        if (json != null && json.getCode() == 200
                                && json.getData() != null && !json.getData().isEmpty()) {
                            iView.showWorkDetail(json.getData().get(0));
                        } else {
                            iView.showDetailError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.showDetailError();
                    }
                }), workId);
    }

    /**
     * A case-sensitive suffix test on a non-null path, so "clip.MP4" gives false. The audio suffix
     * .mp3 is counted here alongside the video formats.
     */
    public boolean isVideoUrl(String path) {
        if (path.endsWith(".mp4")) {
            return true;
        }
        if (path.endsWith(".avi")) {
            return true;
        }
        if (path.endsWith(".rmvb")) {
            return true;
        }
        if (path.endsWith(".3gp")) {
            return true;
        }
        if (path.endsWith(".flv")) {
            return true;
        }
        if (path.endsWith(".3gpp")) {
            return true;
        }
        if (path.endsWith(".ogv")) {
            return true;
        }
        if (path.endsWith(".wmv")) {
            return true;
        }
        //音频格式
        if (path.endsWith(".mp3")) {
            return true;
        }
        return false;
    }

    //office文档
    public boolean isOfficeUrl(String path) {
        // Same case-sensitive suffix test as isVideoUrl. Example: "report.docx" matches through
        // .docx, and .pdf is counted as an office document.
        if (path.endsWith(".doc")) {
            return true;
        }
        if (path.endsWith(".docx")) {
            return true;
        }
        if (path.endsWith(".ppt")) {
            return true;
        }
        if (path.endsWith(".pptx")) {
            return true;
        }
        if (path.endsWith(".xls")) {
            return true;
        }
        if (path.endsWith(".xlsx")) {
            return true;
        }
        if (path.endsWith(".pdf")) {
            return true;
        }
        return false;
    }

    /**
     * 解析并处理a标签跳转链接
     */
    public void handleAUrls(String urls) {
        // UrlUtil splits the link into an entity whose params map holds the query parameters.
        UrlUtil.UrlEntity url = UrlUtil.parse(urls);

        Map<String, String> params = url.params;

        // A link with no query parameters is ignored and no request is made.
        if (params != null && params.size() > 0) {
            String fileCode = "";
            String fileName = "";

            // Both lower-case and camel-case keys are accepted. The camel-case checks run last, so
            // ?filecode=a&fileCode=b yields the file code b.
            if(params.containsKey("filecode")) fileCode = params.get("filecode");

            if(params.containsKey("filename")) fileName = params.get("filename");

            if(params.containsKey("fileCode")) fileCode = params.get("fileCode");

            if(params.containsKey("fileName")) fileName = params.get("fileName");

            // A key that is absent leaves its value as the empty string, and the request is still
            // sent.
            getOnlyOfficeUrl(fileCode, fileName);
        }
    }

    /**
     * 获取onlyOffice支持的链接
     */
    public void getOnlyOfficeUrl(String fileCode, String fileName) {
        // The file code is appended to the editor path given to the subscriber, and both code and
        // name go to HttpClient as request arguments.
        HttpClient.getInstance().getOnlyoffice(new NetProgressSubscriber<>(mNetBase,
                "/OnlineEditor/api/editor/initget" + fileCode, NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER, 500,
                new SimpleNetResponseListener<JsonData<OnlyOfficeModel>>() {
                    @Override
                    public void onSucceed(JsonData<OnlyOfficeModel> json, String errMsg) {
                        // Only code 200 hands the data to the view to load. Any other result,
                        // including a null response, shows a short toast saying the file cannot be
                        // opened for now.
                        if(null != json && 200 == json.getCode()) {
                            iView.loadNewUrl(json.getData());
                        } else {
                            Toast.makeText(context, "暂时无法打开该文件", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get the listener's default handling only; the view is not told.
                        super.onError(e);
                    }
                }
        ), fileCode, fileName);
    }
}
