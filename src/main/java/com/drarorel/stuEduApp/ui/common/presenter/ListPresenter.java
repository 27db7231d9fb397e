/*
 * Sends the course-list and like-toggle requests for list screens and turns their responses into
 * ListContract.View calls. It also has two helpers that turn raw JSON or map data into model
 * lists. Both requests read the logged-in user from SpUtil and hand a NetProgressSubscriber,
 * wrapping a SimpleNetResponseListener, to an HttpClient call. The listener callbacks then drive
 * iView. fromJsonList and mapToBean touch neither the network nor the view.
 */
package com.drarorel.stuEduApp.ui.common.presenter;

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
import com.drarorel.stuEduApp.ui.classes.model.ClassesModel;
import com.drarorel.stuEduApp.ui.common.contract.ListContract;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListPresenter extends BasePresenter<ListContract.View> implements ListContract.Presenter {


    public ListPresenter(Context context, ListContract.View view) {
        super(context, view);
    }


    public void getLessonList(final int pageindex, final String keyword, NetBufferConfig config) {
      UserData userInfo =  SpUtil.getUserInfo();
      // The subscriber's string joins the course-list path, user id, keyword, the literal "false"
      // and the page index, so each user, keyword and page gets a different string. The "false"
      // matches the false argument passed to courSelect.
      HttpClient.getInstance().courSelect(
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/course/getcourselist" + userInfo.getUser().getUserId() + keyword + "false" + pageindex
                        , NetDialogConfig.FORBID_LOADING, config, 500, new SimpleNetResponseListener<JsonList>() {
                    @Override
                    public void onSucceed(JsonList jsonData, String message) {
                        if (jsonData != null && jsonData.getCode() == 200) {
                            iView.showListData(jsonData);
                        } else {
                            // A non-200 or null result on page 1 means nothing exists, so the
                            // empty view is shown. On any later page it only ends paging, so the
                            // loaded rows stay. For example, a failure on page 3 calls
                            // showLoadFinish.
                            if (pageindex == 1) {
                                iView.showEmptyView();
                            } else {
                                iView.showLoadFinish();
                            }
                        }
                    }

                    @Override
                    public void onCookieSucceed(String json, String message) {
                        super.onCookieSucceed(json, message);
                        Gson gson = new Gson();
                        // The raw JSON string is parsed into a JsonList with Gson and sent through
                        // onSucceed, so both response paths share the same code check and page-1
                        // branching.
                        JsonList jsonData = gson.fromJson(json, JsonList.class);
                        onSucceed(jsonData, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors always reach the view with an empty message string.
                        iView.showErrorView("");
                    }
                }), false, keyword, pageindex);
    }

    /**
     * json 转换为 list<object>
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<T> mList = new ArrayList<T>();
        // The input must be a JSON array at the top level; Gson's getAsJsonArray throws
        // IllegalStateException otherwise. Each element is converted to cls in order.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for(final JsonElement elem : array){
            mList.add(gson.fromJson(elem, cls));
        }
        return mList;
    }

    public void handleGood(final int pos, String courseCode) {
        UserData userInfo =  SpUtil.getUserInfo();
        // The subscriber string joins the like path, user id and course code. It uses UN_BUFFER
        // and 0 instead of the caller-supplied config used by getLessonList.
        HttpClient.getInstance().toggleLike(new NetProgressSubscriber<>(mNetBase, "CoEduMobile/course/togglelikeasync"+ userInfo.getUser().getUserId() +courseCode
                , NetDialogConfig.FORBID_LOADING
                , NetBufferConfig.UN_BUFFER, 0, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData jsonData, String message) {
                // Only a 200 code reaches the view, through handleLikeSuccess with the position
                // the caller passed in. Other codes produce no view call.
                if (jsonData.getCode() == 200){
                    iView.handleLikeSuccess(pos);
                }
            }
        }),courseCode);
    }

    public  List<ClassesModel> mapToBean(List<Map<String,Object>> map ,Class<ClassesModel> bean){
        List<ClassesModel>  models = new ArrayList<>();
        for(int i =0 ;i<map.size(); i++){
            ClassesModel  model = new ClassesModel();
            Map<String, Object> stringObjectMap = map.get(i);
            // Every status field below is read from this nested "Result" map, not from the outer
            // entry. The numeric fields are cast to Double, so the map must hold Double values
            // there.
            Map<String,Object> resultMap = (Map<String, Object>) stringObjectMap.get("Result");
            try {
                ClassesModel.ResultBean resultBean = (ClassesModel.ResultBean) MyTranceUtil.map2Bean(resultMap,ClassesModel.ResultBean.class);
                List<Map<String,Object>> list = (List<Map<String, Object>>) resultMap.get("SchoolNames");
                // SchoolNames is converted on its own and set on resultBean, since map2Bean is
                // used only for the flat ResultBean fields.
                List<ClassesModel.ResultBean.SchoolNamesBean> schoolNamesBeens = MyTranceUtil.mapToBean(list,ClassesModel.ResultBean.SchoolNamesBean.class);
                resultBean.setSchoolNames(schoolNamesBeens);
                model.setResult(resultBean);
                model.setAsyncState(((String)resultMap.get("AsyncState")));
                model.setId((Double) resultMap.get("Id"));
                model.setIsFaulted((Boolean) resultMap.get("IsFaulted"));
                model.setIsCanceled((Boolean) resultMap.get("IsCanceled"));
                model.setIsCompleted((Boolean) resultMap.get("IsCompleted"));
                model.setStatus((Double) resultMap.get("Status"));
                model.setException((String) resultMap.get("Exception"));
                model.setCreationOptions((Double) resultMap.get("CreationOptions"));
            } catch (Exception e) {
                // On any cast or conversion failure the trace is printed, but the model is still
                // added below, keeping whatever fields were set before the failure.
                e.printStackTrace();
            }
            models.add(model);
        }
      return   models;
    }
}
