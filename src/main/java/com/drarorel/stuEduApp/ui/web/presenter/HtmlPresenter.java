/*
 * Loads the content of an e-book reader screen for its view: a book's catalog, a chapter's group
 * works, the book preface rendered into an HTML snippet and a chapter's HTML details. It also
 * shows a one-button hint dialog. Each request goes through the shared HTTP client with a
 * NetProgressSubscriber. When a response arrives as a raw string through onCookieSucceed, Gson
 * parses it into the same type and passes it to onSucceed, so both routes share one set of checks
 * before the view is called.
 */
package com.drarorel.stuEduApp.ui.web.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.BookPrefaceModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.web.contract.HtmlContract;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HtmlPresenter extends BasePresenter<HtmlContract.View> implements HtmlContract.Presenter {


    public HtmlPresenter(Context context, HtmlContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getDetailMenuData(String bookId, int sortNum, String chaptorId, boolean isShowPop) {
        HttpClient.getInstance().getDetailsMenuList(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/ebook/getcatalogs/" + bookId,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.NORMAL_BUFFER,
                        120, new SimpleNetResponseListener<JsonList<ClassesDetailMenuModel>>() {

                    @Override
                    public void onSucceed(JsonList<ClassesDetailMenuModel> detailMenuModelJsonData, String requestPath) {
                        // Only a reply with code 200 and a list longer than sortNum reaches
                        // showMenuList, and then the whole list is passed, not just the entry at
                        // sortNum. Other non-error replies leave the view untouched.
                        if (detailMenuModelJsonData != null && detailMenuModelJsonData.getCode() == 200) {
                            List<ClassesDetailMenuModel> detailMenuList = detailMenuModelJsonData.getData();
                            // Example: sortNum 3 with three items returns silently, since index 3
                            // would not exist; with four items the list is shown.
                            if (detailMenuList == null || detailMenuList.size() <= sortNum) {
                                return;
                            }
                            iView.showMenuList(detailMenuList);
                        }
                    }

                    @Override
                    public void onCookieSucceed(String response, String requestPath) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ClassesDetailMenuModel entries instead of plain maps.
                        Type type = new TypeToken<JsonList<ClassesDetailMenuModel>>() {
                        }.getType();
                        JsonList<ClassesDetailMenuModel> detailMenuModelJsonData = gson.fromJson(response, type);
                        onSucceed(detailMenuModelJsonData, requestPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors get the base handling first, and then the content is
                        // replaced with the error layout.
                        super.onError(e);
                        iView.showErrorLayout();
                    }
                }), bookId);
    }

    @Override
    public void getDetailStuList(String chaptorId) {
        HttpClient.getInstance().stuDetailList(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/ebook/getgroupworks" + chaptorId,
                NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.NORMAL_BUFFER,
                250, new SimpleNetResponseListener<JsonList<StuWorkListModel>>() {
            @Override
            public void onSucceed(JsonList<StuWorkListModel> studentWorkListBean, String requestPath) {
                // With code 200 the view gets the data list as is, which can be null when the
                // reply has no data. Other codes are dropped without telling the view.
                if (studentWorkListBean != null && studentWorkListBean.getCode() == 200) {
                    List<StuWorkListModel> studentWorkListBeanList = studentWorkListBean.getData();
                    int size = 0;
                    if (studentWorkListBeanList != null) {
                        size = studentWorkListBeanList.size();
                    }
                    iView.showDetailStuList(studentWorkListBeanList);
                }
            }

            @Override
            public void onCookieSucceed(String response, String requestPath) {
                Gson gson = new Gson();
                Type type = new TypeToken<JsonList<StuWorkListModel>>() {
                }.getType();
                JsonList<StuWorkListModel> studentWorkListBean = gson.fromJson(response, type);
                onSucceed(studentWorkListBean, requestPath);
            }
        }), chaptorId);
    }

    @Override
    public void getPreFace(String bookId) {
        // The template sits in a one-element array so the anonymous listener can replace its
        // contents while the local variable stays effectively final.
        final String[] prefaceStr = {"<h2 style=\"text-align: center; \">标题</h2>" +
                "<p style=\"text-align: left;\">段落</p>"};
        HttpClient.getInstance().getBookPreface(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/ebook/getbookpreface/" + bookId,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER,
                        250, new SimpleNetResponseListener<JsonList<BookPrefaceModel>>() {

                    @Override
                    public void onSucceed(JsonList<BookPrefaceModel> prefaceModelJsonData, String requestPath) {
                        // A missing or empty data list, or a blank title or text in the first
                        // entry, yields addPreface(""), so the view still hears back on every
                        // successful reply. Entries after the first are ignored.
                        if (prefaceModelJsonData == null || prefaceModelJsonData.getData() == null
                                || prefaceModelJsonData.getData().size() <= 0) {
                            iView.addPreface("");
                            return;
                        }
                        String prefaceTitle = prefaceModelJsonData.getData().get(0).getPrefaceTitle();
                        String preface = prefaceModelJsonData.getData().get(0).getPreface();
                        if (TextUtils.isEmpty(prefaceTitle) || TextUtils.isEmpty(preface)) {
                            iView.addPreface("");
                            return;
                        }
                        // The placeholders are replaced in order, title first and then paragraph.
                        // With title "Intro" and preface "Text", the result is a centred h2
                        // heading "Intro" above a left-aligned paragraph "Text".
                        prefaceStr[0] = prefaceStr[0].replace("标题", prefaceTitle);
                        prefaceStr[0] = prefaceStr[0].replace("段落", preface);
                        iView.addPreface(prefaceStr[0]);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is not called, so no preface is added.
                        super.onError(e);
                    }
                }), bookId);
    }

    @Override
    public void showShadowPop() {
        // The layout is inflated without a parent, so its root layout parameters are not applied;
        // the size comes from the window layout set below.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_html_first, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(root);
        AlertDialog alertDialog = builder.create();
        // An empty BitmapDrawable makes the window background transparent, so only the inflated
        // layout is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        alertDialog.show();
        // The size is set after show(), on the dialog's window. With a 1080-pixel screen width the
        // dialog is 864 pixels wide, and its height wraps the content.
        Window window = alertDialog.getWindow();
        //宽度设置为屏幕宽度的0.8
        window.setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnEnsure = (Button) root.findViewById(R.id.btn_ensure);
        btnEnsure.setOnClickListener(v -> {
            // Dismisses only while the dialog is still showing.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getPotDetailsData(String chaptorId) {
        // Unlike the other requests, the result goes to showHtmlStr without any code or null
        // check. There is no onError override here, so failures get only the base listener's
        // handling.
        HttpClient.getInstance().getPotDetailsData(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/ebook/getchaptor/" + chaptorId,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.NORMAL_BUFFER,
                        250, new SimpleNetResponseListener<PotDetailsHtmlModel>() {

                    @Override
                    public void onSucceed(PotDetailsHtmlModel menuModelJsonList, String requestPath) {
                        iView.showHtmlStr(menuModelJsonList);
                    }

                    @Override
                    public void onCookieSucceed(String response, String requestPath) {
                        Gson gson = new Gson();
                        // The raw string is parsed straight into PotDetailsHtmlModel, with no
                        // JsonList wrapper as in the other requests.
                        PotDetailsHtmlModel menuModelJsonList = gson.fromJson(response, PotDetailsHtmlModel.class);
                        onSucceed(menuModelJsonList, requestPath);
                    }
                }), chaptorId);
    }
}
