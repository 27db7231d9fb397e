/*
 * Fetches the student works for a work detail screen and passes them to a WorkDetailContract.View.
 * The raw response is parsed in onCookieSucceed with a generic type token and then goes to
 * onSucceed, which forwards the list only when the code is 200.
 */
package com.drarorel.stuEduApp.ui.classes.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.base.IBaseView;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.contract.WorkDetailContract;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>
 * 作业详情
 */

public class WorkDetailPresenter extends BasePresenter<WorkDetailContract.View> implements WorkDetailContract.Presenter {

    /**
     * The view is cast to WorkDetailContract.View, so passing any other IBaseView throws
     * ClassCastException.
     */
    public WorkDetailPresenter(Context context, IBaseView iView) {
        super(context, (WorkDetailContract.View) iView);
    }

    public void getDetailStuList(String argus) {
        // argus is appended directly to the path and is also passed to stuDetailList as a separate
        // argument. Results are normally buffered and no loading dialog is shown.
        HttpClient.getInstance().stuDetailList(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile" + "/ebook/getgroupworks" + argus,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 250,
                new SimpleNetResponseListener<JsonList<StuWorkListModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuWorkListModel> commonResultModel, String code) {
                        // A null result or a code other than 200 leaves the view untouched.
                        if (null != commonResultModel && commonResultModel.getCode() == 200) {

                            List<StuWorkListModel> list = commonResultModel.getData();
                            if (list != null) {
                                list.size();
                            }
                            // The list can be null here when the response had no data.
                            iView.showDetailStuList(list);
                        }
                    }

                    @Override
                    public void onCookieSucceed(String response, String code) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic type, so Gson builds StuWorkListModel
                        // objects rather than maps. Without it the cast to the typed list would
                        // fail later.
                        Type listType = new TypeToken<JsonList<StuWorkListModel>>() {
                        }.getType();
                        JsonList<StuWorkListModel> commonResultModel = gson.fromJson(response, listType);
                        onSucceed(commonResultModel, code);
                    }
                }), argus);
    }
}
