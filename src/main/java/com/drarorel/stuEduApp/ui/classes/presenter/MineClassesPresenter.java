/*
 * Loads the current student's class list and toggles likes on works, reporting results to a
 * MineClassesContract.View. Each request goes through HttpClient wrapped in a
 * NetProgressSubscriber whose listener drives the view. For the class list, the raw response is
 * first parsed in onCookieSucceed, then turned into typed models, then passed to onSucceed, which
 * picks list or empty layout. Both methods read the stored user from SpUtil and need it to hold a
 * user, because its id is put into the request path.
 */
package com.drarorel.stuEduApp.ui.classes.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.classes.contract.MineClassesContract;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 班级（我的）
 */

public class MineClassesPresenter extends BasePresenter<MineClassesContract.View> implements MineClassesContract.Presenter {

    public MineClassesPresenter(Context context, MineClassesContract.View view) {
        super(context, view);
    }

    /**
     * Neither pageIndex nor type reaches the request; the path depends only on the stored user,
     * and the caller's config sets the buffering mode.
     */
    public void getMineList(int pageIndex, String type, NetBufferConfig config) {
        UserData data = SpUtil.getUserInfo();
        // The path is the prefix plus the user id, so user id 42 gives
        // "CoEduMobile/course/getstudentcourse/42". FORBID_LOADING keeps the loading dialog from
        // showing.
        HttpClient.getInstance().mineCourse(new NetProgressSubscriber<>(mNetBase, "CoEduMobile" + "/course/getstudentcourse/" + data.getUser().getUserId(),
                NetDialogConfig.FORBID_LOADING, config, 750,
                new SimpleNetResponseListener<JsonList<MineClassesModel>>() {
                    @Override
                    public void onSucceed(JsonList<MineClassesModel> jsonList, String code) {
                        // A null result or any code other than 200 shows the empty layout instead
                        // of the list.
                        if (null != jsonList && jsonList.getCode() == 200) {
                            iView.showListData(jsonList);
                        } else {
                            iView.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onCookieSucceed(String response, String code) {
                        super.onCookieSucceed(response, code);
                        // Parsing into the raw JsonList class makes Gson turn each data element
                        // into a map, with every JSON number read as a Double. That is why
                        // classInt is cast to Double below.
                        JsonList commonResultModel = new Gson().fromJson(response, JsonList.class);
                        List<MineClassesModel> modelList = new ArrayList<>();
                        if (commonResultModel != null && (commonResultModel.getData() != null)) {
                            List<Map<String, Object>> list = commonResultModel.getData();
                            for (int i = 0; i < list.size(); i++) {
                                // Each element is converted on its own, so one malformed entry
                                // does not stop the rest.
                                try {
                                    MineClassesModel model = new MineClassesModel();
                                    String classType = (String) list.get(i).get("classType");
                                    double classInt = (Double) list.get(i).get("classInt");
                                    // The nested classList is still a list of maps here, so
                                    // MyTranceUtil converts it into ClassListBean objects.
                                    List classList = MyTranceUtil.mapToBean((List) list.get(i).get("classList"), MineClassesModel.ClassListBean.class);
                                    model.setClassType(classType);
                                    model.setclassInt(classInt);
                                    model.setClassList(classList);
                                    modelList.add(model);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The map data is swapped for the typed models before the same object
                            // is handed on.
                            commonResultModel.setData(modelList);
                        }
                        // If Gson returned null, onSucceed gets null and shows the empty layout.
                        onSucceed(commonResultModel, code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any network or parse failure also ends in the empty layout, after the
                        // base listener has handled the error.
                        iView.showEmptyLayout();
                    }
                }));
    }

    /**
     * The group and child positions are not sent; they are only passed back so the view can update
     * the matching row.
     */
    public void handleGood(int groupPosition, int childPosition, String workId) {
        UserData data = SpUtil.getUserInfo();
        // The user id and workId are appended straight after "getcourselist" with no separator
        // between them. The request is unbuffered and shows no loading dialog.
        HttpClient.getInstance().toggleLike(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile" + "/course/getcourselist" +
                        data.getUser().getUserId() + workId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 0,
                new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onSucceed(JsonData jsonData, String msg) {
                        // Codes other than 200 do nothing, and there is no error override, so a
                        // failed toggle leaves the view as it was.
                        if (jsonData.getCode() == 200) {
                            iView.handleLikeSuccess(groupPosition, childPosition);
                        }
                    }
                }), workId);
    }
}
