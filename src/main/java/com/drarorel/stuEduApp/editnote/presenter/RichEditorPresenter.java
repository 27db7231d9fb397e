/*
 * Presenter for a rich-text homework editor. It sends requests through the HttpClient singleton
 * and hands each result to the view as a success or failure callback. It also runs a sequential
 * upload loop. uploadVideoOrImg collects the img, video and audio sources in the HTML content into
 * uploadDatas and shows a progress dialog. Each successful uploadFile then calls cycleUploadFile,
 * which swaps the head local path for the server path and asks the view to continue.
 * isUseTencentCloud sets platFormID, which both upload calls send, so it must finish before
 * uploads for the server's choice to apply; the remaining methods are dialogs and file, HTML and
 * clipboard helpers.
 */
package com.drarorel.stuEduApp.editnote.presenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.editnote.VideoPlayerActivity;
import com.drarorel.stuEduApp.editnote.contract.RichEditorContract;
import com.drarorel.stuEduApp.editnote.model.CommentModel;
import com.drarorel.stuEduApp.editnote.util.FileIOUtil;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.minework.model.UploadModel;
import com.drarorel.stuEduApp.utils.ImageUtils;
import com.drarorel.stuEduApp.utils.JsoupUtil;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.MediaRecorderConfig;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class RichEditorPresenter extends BasePresenter<RichEditorContract.View> implements RichEditorContract.Presenter{


    /**
     * Shared upload state: uploadProgress is created in showLoading and later updated or cancelled
     * in cycleUploadFile. uploadDataCount is the queue size fixed at the start of a run and is
     * used as the total in "n/total". uploadDatas is the queue of local paths, whose head is
     * always the file being uploaded.
     */
    private CustomProgress uploadProgress;
    /*
     *需要上传的文件总数
     */
    private int uploadDataCount ;
    /*
     *需要上传的数据路径
     */
    List<String> uploadDatas = new ArrayList<>();

    /**
     * context, iView and mNetBase used throughout are inherited from BasePresenter, which receives
     * both constructor arguments.
     */
    public RichEditorPresenter(Context context, RichEditorContract.View iView) {
        super(context, iView);
    }

    /**
     * Returns the live queue, not a copy, so changes the caller makes affect the upload loop
     * directly.
     */
    public List<String> getUploadDatas() {
        return uploadDatas;
    }

    /**
     * Replaces the queue reference; the upload loop then works on the caller's list.
     */
    public void setUploadDatas(List<String> uploadDatas) {
        this.uploadDatas = uploadDatas;
    }

    /**
     * uploadVideoOrImg only appends to the queue, so paths left from an earlier run stay queued
     * unless this is called first.
     */
    public void clearUpdateDatas() {
        uploadDatas.clear();
    }

    /**
     * Uploads one file outside the queue loop. typeImg is echoed back unchanged so the view can
     * tell which kind of media finished. platFormID is 0 unless isUseTencentCloud has set it to 1.
     */
    public void uploadVideo(File file, final int typeImg){
        HttpClient.getInstance().uploadFile(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/File/Upload",
                        NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0 ,new SimpleNetResponseListener<JsonData>() {
                @Override
                public void onSucceed(JsonData baseData, String msg) {
                    // Only code 200 counts as success; the whole JsonData goes to the view, which
                    // reads the server's answer itself.
                    if (baseData.getCode() == 200) {
                        iView.uploadSuccess(baseData,typeImg);
                    } else {
                        iView.uploadFail(typeImg);
                    }
                }
                @Override
                public void onError(Throwable error) {
                    iView.uploadFail(typeImg);
                }
            }
        ),file,platFormID);
    }

    /**
     * 提交作业
     * @param coStudentWork  作业实体
     *
     */
    public void submitMembers(CoStudentWork coStudentWork){

        // Submits a new work. A 200 code calls showSubmitSuccess, any other code calls
        // showSubmitFail with the response so the view can read its message, and a transport error
        // passes null, which the view has to accept.
        HttpClient.getInstance().addStudentWork(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/StudentWork/AddStudentWork"+ coStudentWork,
                NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData baseData, String msg) {
                        if (baseData.getCode()==200){
                            iView.showSubmitSuccess(baseData);
                        }else {
                            iView.showSubmitFail(baseData);
                        }
                    }
                    @Override
                    public void onCookieSucceed(String response, String url) {
                        // The raw cookie-path response is parsed with Gson into the same JsonData
                        // type and routed through onSucceed, so both response paths share one code
                        // check; the url takes the msg slot.
                        JsonData baseData = new Gson().fromJson(response, JsonData.class);
                        onSucceed(baseData, url);
                    }
                    @Override
                    public void onError(Throwable error) {
                        iView.showSubmitFail(null);
                    }
                }), coStudentWork);
    }

    /**
     * 提交作业
     * @param coStudentWork  作业实体
     *
     */
    public void addStudentWorkNew(CoStudentWork coStudentWork){

        // Same result handling as submitMembers, but through HttpClient.addStudentWorkNew.
        HttpClient.getInstance().addStudentWorkNew(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/StudentWork/AddStudentWork"+ coStudentWork,
                NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData baseData, String msg) {
                        if (baseData.getCode()==200){
                            iView.showSubmitSuccess(baseData);
                        }else {
                            iView.showSubmitFail(baseData);
                        }
                    }
                    @Override
                    public void onCookieSucceed(String response, String url) {
                        JsonData baseData = new Gson().fromJson(response, JsonData.class);
                        onSucceed(baseData, url);
                    }
                    @Override
                    public void onError(Throwable error) {
                        iView.showSubmitFail(null);
                    }
                }), coStudentWork);
    }


    /**
     * 获取上传签名
     */
    public void getUploadSign(){
        // Requests an upload signature without a loading dialog. Only a 200 response reaches the
        // view; other codes are ignored here, and no onError is overridden, so errors get the base
        // listener's handling.
        HttpClient.getInstance().getUploadSign(new NetProgressSubscriber<>(mNetBase,
                "/EN/api/Tencent/GetTencentSign",
                NetDialogConfig.UN_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData baseData, String msg) {
                        Log.d("RichEditorActivity","腾讯云获取签名");
                        if (baseData.getCode()==200){
                            // The view receives the signature payload together with the response's
                            // extension field.
                            iView.showUploadSign(baseData.getData(),baseData.getExtension());
                        }
                    }
                }));
    }

    //是否使用腾讯云平台
    private int platFormID;
    /**
     * Asks the server which storage platform to use and records the answer in platFormID for later
     * uploads.
     */
    public void isUseTencentCloud(){
        HttpClient.getInstance().isUseTencentCloud(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/file/IsUseTencentCloud",
                NetDialogConfig.UN_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData baseData, String msg) {
                        Log.d("RichEditorActivity","是否使用腾讯云:"+baseData.getData());
                        if (baseData.getCode()==200){
                            String data = (String) baseData.getData();
                            // Only the exact string "true" selects platform 1. null, "false" or a
                            // different case such as "TRUE" all give 0.
                            if(data!=null && data.equals("true")){
                                platFormID=1;
                            }else{
                                platFormID=0;
                            }
                            // On success the view gets the raw data value; on a non-200 code or an
                            // error it gets null instead.
                            iView.isUseTencentCloud(baseData.getData());
                        }else{
                            iView.isUseTencentCloud(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base listener's error handling runs first, and then the view is told
                        // the platform is unknown.
                        super.onError(e);
                        iView.isUseTencentCloud(null);
                    }
                }));
    }

    // 存储腾讯云视频信息
    public void saveTencentVideo(String fileName, String videoUrl,
                                 String fileSize, String coverUrl,
                                 String duration, String frameRate,
                                 String videoId, boolean
                                         isIntactPlay) {
        // The user id comes from the user info stored by SpUtil, so a stored user must exist
        // before this call. A plain Observer is used instead of a progress subscriber, and results
        // and errors are only logged.
        UserData.UserBean userBean = SpUtil.getUserInfo().getUser();
        HttpClient.getInstance().saveTencentVideo(
                new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the presenter dispose this request along
                        // with its other subscriptions.
                        register(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Log.d("RichEditorActivity","存储信息："+responseBody.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("RichEditorActivity","error："+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                fileName,videoUrl,fileSize,coverUrl,
                duration,frameRate,"studentWork",videoId,
                isIntactPlay,userBean.getUserId()
        );

    }

    /**
     * 获取组员
     * @param taskId  任务Id
     *
     */
    public void getWorkGroup(String taskId,String tag){
        // Loads group members for a task. tag is passed through unchanged so the view can match
        // the answer to its request. The list is forwarded without checking its code, and errors
        // reuse showSubmitFail(null).
        HttpClient.getInstance().getWorkGroup(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/StudentWork/GetWorkGroup" +taskId,
                NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<JsonList<GroupModel>>() {
                    @Override
                    public void onSucceed(JsonList<GroupModel> baseList, String msg) {
                        iView.showGroups(baseList,tag);
                    }
                    @Override
                    public void onError(Throwable error) {
                        iView.showSubmitFail(null);
                    }
                }), taskId);
    }

    /**
     * 修改作业
     * @param studentWorkId     作业Id
     * @param title        修改作业的标题
     * @param content      修改作业的内容
     * @param privateFlag  是否公开
     */
    public void updateStuWork(String studentWorkId,
                                 String title,
                                 String content,
                                 int privateFlag,
                                 String planId){
        // Updates an existing work; the response is handled exactly as in submitMembers.
        HttpClient.getInstance().updateTextStuWork(new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/StudentWork/UpdateStudentWork" +studentWorkId+title,
                NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData baseData, String msg) {
                        if (baseData.getCode()==200){
                            iView.showSubmitSuccess(baseData);
                        }else {
                            iView.showSubmitFail(baseData);
                        }
                    }
                    @Override
                    public void onCookieSucceed(String response, String url) {
                        JsonData baseData = new Gson().fromJson(response, JsonData.class);
                        onSucceed(baseData, url);
                    }
                    @Override
                    public void onError(Throwable error) {
                        iView.showSubmitFail(null);
                    }
                }), studentWorkId,title,content,privateFlag,planId);
    }

    /**
     * Jsoup.parse wraps fragments in html/head/body, so plain editor HTML works as input. Only
     * video tags whose src ends in ".mp4" are matched, and their whole style attribute is
     * replaced.
     */
    public String insertVideoCover(String content){
        Document doc = Jsoup.parse(content);
        Elements mediaE = doc.select("video[src$=.mp4]");
        for (int i = 0; i < mediaE.size(); i++) {
            mediaE.get(i).attr("style","background-color:#000000;");
        }
        Log.d("rich_html",doc.body().toString());
        // toString on the body element gives its outer HTML, so the result keeps the <body>
        // wrapper; for example, <video src="a.mp4"> comes back inside <body> with
        // style="background-color:#000000;" added.
        return doc.body().toString();
    }

    /**
     * Shows a save prompt whose confirm label is the content argument, while the cancel label is
     * fixed. Both buttons dismiss the dialog before calling the view, which gets saveData or
     * unSaveData.
     */
    public void saveDataDialog(String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // An empty BitmapDrawable gives the window a background with nothing to draw, so only the
        // inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The width is 80% of the screen, so a 1080-pixel screen gives 864 pixels, and the height
        // wraps the content. It is set after show().
        dialogWindow.setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = view.findViewById(R.id.tv__prompt);
        TextView introduce = view.findViewById(R.id.tv_introduce);
        title.setText(R.string.points);
        introduce.setText(R.string.save_data_note);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setText(content);
        cancel.setText("不保存");
        cancel.setOnClickListener(view1 -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            iView.unSaveData();
        });
        ok.setOnClickListener(view12 -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            iView.saveData();
        });
    }
    /**
     * 方法描述：encodeFileToBase64Binary方法, 用这个方法，把文件转化成字符串
     */
    public String encodeFileToBase64Binary(String fileName){

        // Reads the whole file into memory and Base64-encodes it with NO_WRAP, so the output has
        // no line breaks; a 3-byte file becomes 4 characters. The output is ASCII, so the default
        // charset in new String does not change it.
        byte[] bytes =null;
        bytes = FileIOUtil.readFile2BytesByStream(fileName);
        byte[] encoded = Base64.encode(bytes,Base64.NO_WRAP);
        return new String(encoded);
    }

    /**
     * 去除字符串中的换行符
     */
    public String replaceBlank(String target) {
        // A null target gives an empty string. Only "\n" is removed, so "a\r\nb" becomes "a\rb".
        // The pattern is compiled again on every call.
        String dest = "";
        if (target != null) {
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(target);
            dest = m.replaceAll("");
        }
        return dest;
    }


    public void choseVideoType() {
        final String[] items = { "相册","拍摄" };
        // A one-element array lets the anonymous listener change the choice, because captured
        // locals must be effectively final.
        final int[] yourChoice = { 0 };
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择视频获取方式");
        // Item 0 is preselected, so pressing confirm without touching the list opens the album.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {//第二个参数为默认选中项
            public void onClick(DialogInterface dialog, int which) {
                yourChoice[0] = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 (album) calls gofindVideos and index 1 (shoot) calls goUseCameraVideo;
                // the order of items must match these branches.
                if (yourChoice[0] == 0) {
                    iView.gofindVideos();
                } else if (yourChoice[0] == 1){
                    iView.goUseCameraVideo();
                }

            }
        });
        builder.show();
    }

    public void choseImageType() {
        final String[] items = { "相册","拍照" };
        // Same one-element-array trick as choseVideoType, so the listener can store the chosen
        // index.
        final int[] yourChoice = { 0 };
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择图片获取方式");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {//第二个参数为默认选中项
            public void onClick(DialogInterface dialog, int which) {
                yourChoice[0] = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 (album) calls goFindPicture and index 1 (take photo) calls goUseCamera;
                // item 0 is preselected.
                if (yourChoice[0] == 0) {//你选择了第一个
                    iView.goFindPicture();
                } else if (yourChoice[0] == 1){
                    iView.goUseCamera();
                }

            }
        });
        builder.show();
    }


    public void recordVideo() {
        // Recorder settings: 960x1280 frames, at most 6 * 1000 = 6000 ms and at least 1500 ms of
        // recording, a 20 fps cap, and AutoVBRMode for both compression and bitrate.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode())
                .setMediaBitrateConfig(new AutoVBRMode())
                .smallVideoWidth(960)
                .smallVideoHeight(1280)
                .recordTimeMax(6 * 1000)
                .maxFrameRate(20)
                .captureThumbnailsTime(1)
                .recordTimeMin(1500)
                .build();
        // context is cast to Activity, so this presenter must be built with an Activity context or
        // the cast throws ClassCastException.
        MediaRecorderActivity.goSmallVideoRecorder((Activity) context, VideoPlayerActivity.class.getName(), config);
    }



    /**
     * 获取视频截图
     *
     * @param file     视频文件
     * @param fileName 截图位置，可自定义
     */

    public String handleCoverPath(File file, String fileName) {
        // Grabs a cover frame with the no-argument getFrameAtTime, which leaves the choice of
        // frame to the retriever.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(file.getAbsolutePath());
        Bitmap bitmap = media.getFrameAtTime();
        try {
            // The retriever is released before the bitmap is saved, because the bitmap no longer
            // depends on it.
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //截图本地路径
        String picPath = "";
        // If saving throws IOException, picPath stays empty, so callers must treat "" as "no
        // cover".
        try {
            picPath = ImageUtils.saveFile(bitmap, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return picPath;
    }
    public void uploadVideoOrImg(){
        // The content is taken from the view, and with no work or empty content the user gets a
        // toast and nothing is uploaded.
        CoStudentWork coStudentWork = iView.getCoStudentWork();
        if (coStudentWork==null || TextUtils.isEmpty(coStudentWork.getContent())){
            Toast.makeText(context,"出现错误，请稍后重试",Toast.LENGTH_SHORT).show();
            return;
        }
        String tempContent = coStudentWork.getContent();
        //上传本地图片

        List<String> selectList1 = JsoupUtil.getInstance().findhtmlDataSrcs(tempContent,"img[src]"); //获得<img>的src

        List<String> selectList2 = JsoupUtil.getInstance().findhtmlDataSrcs(tempContent,"video[src]");
        List<String> selectList3 = JsoupUtil.getInstance().findhtmlDataSrcs(tempContent,"audio[src]");
        uploadDatas.addAll(selectList1);
        uploadDatas.addAll(selectList2);
        uploadDatas.addAll(selectList3);
        //去除gif图片
        for (int i = uploadDatas.size() - 1; i >= 0 ; i--) {
            if (uploadDatas.get(i).endsWith(".gif")){
                uploadDatas.remove(i);
            }
        }
        // The total is fixed here, before any upload shrinks the queue.
        uploadDataCount = uploadDatas.size();
        if (uploadDatas!=null && uploadDatas.size()>0){
            Log.d("uploadData",uploadDatas.get(0));
            // With files queued, the view starts the upload loop and the progress dialog shows
            // "1/total". With none, the work is submitted directly and no dialog appears.
            iView.uploadDatas(coStudentWork);
            showLoading();
        }else {
            Log.d("uploadData","从uploadVideoOrImg进入");
            submitMembers(coStudentWork);
        }
    }


    public void uploadFile(List<String> filePaths,final int typeImg,CoStudentWork coStudentWork){
        // Only the first path is uploaded. cycleUploadFile later replaces uploadDatas' head path,
        // so filePaths.get(0) must be that same path.
        File file = new File(filePaths.get(0));//获取第一个文件
        HttpClient.getInstance().uploadFile(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/File/Upload",
                        NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0,new SimpleNetResponseListener<JsonData>() {
                @Override
                public void onSucceed(JsonData baseData, String msg) {
                    if (baseData.getCode() == 200) {
                        // The response data is a Map, which is converted into UploadModel to get
                        // the server-side file path.
                        Map map=(Map) baseData.getData();
                        UploadModel uploadModel=null;
                        try {
                            uploadModel = (UploadModel) MyTranceUtil.map2Bean(map,UploadModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String filePath=uploadModel.getFilePath();

                        //上传完成后，继续上传下一个文件
                        cycleUploadFile(filePath,coStudentWork);
                    } else {
                        iView.uploadFail(typeImg);
                    }
                }
                @Override
                public void onError(Throwable error) {
                    iView.uploadFail(typeImg);
                }
            }
            ),file,platFormID);
    }

    /**
     * One step of the upload loop. It swaps the local path for the server path in the content,
     * pops the queue head, updates the progress text and asks the view for the next upload.
     */
    public void cycleUploadFile(String realPath, CoStudentWork coStudentWork){
        String tempContent = coStudentWork.getContent();
        Log.d("uploadData","图片："+uploadDatas.get(0));
        // String.replace swaps every occurrence of the local path, so repeated references to one
        // file all get the server path at once.
        String finalContent = tempContent.replace(uploadDatas.get(0), realPath);
        coStudentWork.setContent(finalContent);
        Log.d("uploadData",finalContent);
        iView.setCoStudentWork(coStudentWork);
        uploadDatas.remove(0);
        // An empty queue closes the dialog and clears its cancel listener; otherwise the message
        // goes up by one.
        if (uploadDatas.size()<=0){
            if (uploadProgress!=null){
                uploadProgress.cancel();
                uploadProgress.setOnCancelListener(null);
            }
        }else {
            // uploadProgress is used without a null check here, so showLoading must already have
            // run; with a total of 3 and 2 left, it shows "2/3".
            uploadProgress.setMessage("正在上传文件"+(uploadDataCount - uploadDatas.size()+1)+"/"+uploadDataCount);
        }

        // The view is called even after the last file, getting content with all queued paths
        // replaced, so it decides whether to upload again or submit.
        iView.uploadDatas(coStudentWork);

    }
    private void showLoading() {
        // A new dialog is made on every run. Before any removal the queue size equals the total,
        // so the first message is "1/total".
        uploadProgress = new CustomProgress(context,false);
        uploadProgress.setMessage("正在上传文件"+(uploadDataCount - uploadDatas.size()+1)+"/"+uploadDataCount);
        uploadProgress.show();
    }

    /**
     * 弹出第一次本地作业浮动图片
     */
    public void showShadowPop() {
        // Shows a hint image in a dialog pinned to the top of the screen, with an empty background
        // drawable and wrap-content size applied after show(). Tapping the image closes it.
        View shadowView = LayoutInflater.from(context).inflate(R.layout.layout_local_work_first, null);
        ImageView imageView = shadowView.findViewById(R.id.iv_shadow);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(shadowView);
        final AlertDialog dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * :保存内容为图片到本地相册
     */
    public void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        // The target is external storage's DCIM/Camera/<picName>.jpg, written as JPEG at quality
        // 100. The context parameter hides the presenter's context field.
        String fileName = null;
        //系统相册目录
        String galleryPath  = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                +File.separator+ "Camera" +File.separator;
        // 声明文件对象
        File file = null;
        // 声明输出流
        FileOutputStream outStream = null;

        try {

            // 创建以picName为名称的文件对象
            file = new File(galleryPath, picName+ ".jpg");

            // 获得文件路径
            fileName = file.toString();

            // 获得输出流
            outStream = new FileOutputStream(fileName);

            if (null != outStream) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The camera folder could not be written, so the gallery keeps its own copy instead.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);
            // The return skips the scan broadcast because no file was written. The finally block
            // still runs first and closes any open stream.
            return;
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The scanner broadcast makes the gallery index the new file, so it appears without a
        // rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Comments are shown only for a 200 code. On error the view gets the exception's message, or
     * its toString when the message is null.
     */
    public void loadComment(String workId){
        HttpClient.getInstance().getComments(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/File/Upload",
                        NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0,new SimpleNetResponseListener<JsonList<CommentModel>>() {
                    @Override
                    public void onSucceed(JsonList<CommentModel> baseList, String msg) {
                        if (baseList.getCode() == 200) {
                            List<CommentModel> comments=baseList.getData();
                            iView.showAllComments(comments);
                        }
                    }
                    @Override
                    public void onError(Throwable error) {
                        iView.showCommetError(error.getMessage() != null ? error.getMessage() : error.toString());
                    }
                }
        ),workId);
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "Label" and shows a toast. Any
     * exception returns false and shows no toast.
     */
    public boolean copy(String copy) {
        // 得到剪贴板管理器
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copy));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
