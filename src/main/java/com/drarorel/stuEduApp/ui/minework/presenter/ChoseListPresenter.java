/*
 * Presenter for picking work-group candidates. It fetches class students, teachers, departments
 * and classes over HTTP and maps each raw list into ClassModel or SchoolModel objects. Students
 * are tagged type 1 and teachers type 2, each stamped with the class or department they came from,
 * and the result is handed to the view. Two dialogs return a chosen department or class through
 * the view. fillData and transFormModel turn a fetched ClassModel list into letter-indexed entries
 * or CoStudentWorkMember records. The field classPos is shared across calls to showAllClassDialog.
 */
package com.drarorel.stuEduApp.ui.minework.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.adapter.AllClassAdapter;
import com.drarorel.stuEduApp.adapter.AllSchoolAdapter;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.minework.contract.ChoseListContract;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.ClassModel;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SchoolModel;
import com.drarorel.stuEduApp.ui.minework.model.UserClass;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.PinyinUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.sorta_z.AZItemEntity;
import com.drarorel.stuEduApp.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员或导师Presenter
 */
public class ChoseListPresenter extends BasePresenter<ChoseListContract.View> implements ChoseListContract.Presenter {


    /**
     * The callbacks below use the inherited iView, context and mNetBase.
     */
    public ChoseListPresenter(Context context, ChoseListContract.View iView) {
        super(context, iView);
    }

    /**
     * 获取班级成员列表
     */
    public void getClassList(String commandType) {
        // Requires a logged-in user in SpUtil, since getUser().getUserId() is dereferenced without
        // a check.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        // The subscriber gets the endpoint path with commandType and the user id appended, plus
        // FORBID_LOADING, NORMAL_BUFFER and 500. commandType is also passed to HttpClient as the
        // request argument.
        HttpClient.getInstance().getClassList(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetClassMemberList" + commandType + userId, NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.NORMAL_BUFFER, 500, new SimpleNetResponseListener<JsonList>() {
            @Override
            public void onSucceed(JsonList data, String arg) {
                // The raw JsonList holds an untyped list, so it must go through mapToBean before
                // any field can be set.
                List dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    try {
                        List<ClassModel> datas = MyTranceUtil.mapToBean(dataList, ClassModel.class);
                        for (int i = 0; i < datas.size(); i++) {
                            // The class id and name come from the response envelope, not from each
                            // item, so every member in this batch is stamped with the same class.
                            datas.get(i).setClassId(data.getClassId());
                            datas.get(i).setClassName(data.getClassName());
                            datas.get(i).setType(1);
                        }
                        // Both an empty response and a mapping failure end in showErrorView, so
                        // the view always gets exactly one callback per successful response.
                        iView.showClassList(datas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        iView.showErrorView();
                    }
                } else {
                    iView.showErrorView();
                }
            }


            @Override
            public void onCookieSucceed(String json, String arg) {
                // Parses the raw JSON into a JsonList and reuses onSucceed, so both success paths
                // share the same empty check and mapping.
                onSucceed(new Gson().fromJson(json, JsonList.class), arg);
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView();
            }

        }), commandType);
    }

    /**
     * 单个班级中的班级成员
     */
    public void getClassMemberById(String command, AllClassesModel model) {
        // Unlike getClassList, this request uses UN_BUFFER, and the class identity is taken from
        // the AllClassesModel the caller picked.
        HttpClient.getInstance().getAllClassById(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetClassMemberByClassId" + command, NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList>() {
            @Override
            public void onSucceed(JsonList data, String arg) {
                List dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    try {
                        List<ClassModel> datas = MyTranceUtil.mapToBean(dataList, ClassModel.class);
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setClassName(model.getName());
                            datas.get(i).setClassId(model.getID());
                            datas.get(i).setType(1);
                        }
                        iView.showClassListById(datas);
                    } catch (Exception e) {
                        // A mapping exception here is only printed. Only a null or empty list
                        // reaches showErrorView.
                        e.printStackTrace();
                    }
                } else {
                    iView.showErrorView();
                }
            }


            @Override
            public void onCookieSucceed(String json, String arg) {
                onSucceed(new Gson().fromJson(json, JsonList.class), arg);
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView();
            }

        }), command);
    }


    /**
     * 获取所有班级
     */
    public void getALLClass(String oragId) {
        // The listener is typed JsonList<AllClassesModel>, so getData() already yields models and
        // no mapToBean step is needed. onCookieSucceed is not overridden here.
        HttpClient.getInstance().getAllClass(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetClassList" + oragId, NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<AllClassesModel>>() {
            @Override
            public void onSucceed(JsonList<AllClassesModel> data, String arg) {
                try {
                    // There is no empty check, so a null or empty list is passed to
                    // showAllClassList as is.
                    List<AllClassesModel> allClassesModels = data.getData();
                    iView.showAllClassList(allClassesModels);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView();
            }
        }), oragId);

    }


    /**
     * 获取所有部门
     */
    public void getAllSchoolList(String schoolId) {
        // On a null or empty list, or a mapping failure, the view receives no callback at all.
        // Only onError calls showErrorView.
        HttpClient.getInstance().getSchoolList(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetTeacherList" + schoolId, NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 500, new SimpleNetResponseListener<JsonList>() {
            @Override
            public void onSucceed(JsonList data, String arg) {
                List dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    try {
                        List<SchoolModel> schoolModels = MyTranceUtil.mapToBean(dataList, SchoolModel.class);
                        iView.showAllSchool(schoolModels);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCookieSucceed(String json, String arg) {
                onSucceed(new Gson().fromJson(json, JsonList.class), arg);

            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView();

            }
        }), schoolId);
    }

    /**
     * 获取选择的学院的所有老师
     */
    public void getTeacherList(String comType) {
        // This uses the same endpoint path as getAllSchoolList, but the response is mapped to
        // ClassModel teachers rather than SchoolModel departments.
        HttpClient.getInstance().getTeacherList(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetTeacherList" + comType, NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 500, new SimpleNetResponseListener<JsonList>() {
            @Override
            public void onSucceed(JsonList data, String arg) {
                List dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    try {
                        List<ClassModel> datas = MyTranceUtil.mapToBean(dataList, ClassModel.class);
                        for (int i = 0; i < datas.size(); i++) {
                            // Type 2 marks teachers. No class or department is stamped, so those
                            // fields keep whatever the response supplied.
                            datas.get(i).setType(2);
                        }
                        // Teachers are shown through showClassList, the same view method used for
                        // class members.
                        iView.showClassList(datas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        iView.showErrorView();
                    }
                } else {
                    iView.showErrorView();
                }
            }

            @Override
            public void onCookieSucceed(String json, String arg) {
                onSucceed(new Gson().fromJson(json, JsonList.class), arg);
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView();
            }

        }), comType);

    }

    /**
     * 根据选的部门获取相应部们的老师
     */
    public void getTeacherById(String commandType, SchoolModel schoolModel) {
        HttpClient.getInstance().getTeacherListByID(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetTeachersByDepartmentId" + commandType, NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.NORMAL_BUFFER, 500, new SimpleNetResponseListener<JsonList>() {
            @Override
            public void onSucceed(JsonList data, String arg) {
                List dataList = data.getData();
                if (dataList != null && dataList.size() > 0) {
                    try {
                        List<ClassModel> datas = MyTranceUtil.mapToBean(dataList, ClassModel.class);
                        for (int i = 0; i < datas.size(); i++) {
                            // The department id and name come from the chosen SchoolModel.
                            // transFormModel later copies them into the member record when memType
                            // is TYPE_TEAC.
                            datas.get(i).setDepartmentId(schoolModel.getDeptId());
                            datas.get(i).setDepartmentName(schoolModel.getFullName());
                            datas.get(i).setType(2);
                        }
                        iView.showClassListById(datas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    iView.showErrorView();
                }
            }

            @Override
            public void onCookieSucceed(String json, String arg) {
                onSucceed(new Gson().fromJson(json, JsonList.class), arg);
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView();
            }

        }), commandType);
    }

    /**
     * 获取用户的有的班级
     */
    public void getUserClass(String command) {
        // UN_LOADING is passed, and only onSucceed is overridden, so this listener adds no error
        // or cookie handling of its own.
        HttpClient.getInstance().getUserClass(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetAuthorClass" + command, NetDialogConfig.UN_LOADING,
                NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData<UserClass>>() {
            @Override
            public void onSucceed(JsonData<UserClass> data, String s) {
                UserClass userClasses = data.getData();
                iView.showUserClass(userClasses);
            }
        }), command);
    }


    /**
     * 显示所有部门的Dialog
     */
    public void showAllSchoolDialog(List<SchoolModel> data) {
        // A one-element array lets the click listeners, which need an effectively final reference,
        // update the picked department.
        final SchoolModel[] schoolModel = new SchoolModel[1];
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_all_class_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // An empty BitmapDrawable replaces the dialog window's default background, so only the
        // inflated layout draws.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        Window window = dialog.getWindow();
        // The width is 80% of the screen, truncated to int. For example, a 1080 px wide screen
        // gives 864 px. The height wraps its content.
        window.setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_all_class);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        wrapContentLinearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        AllSchoolAdapter allSchoolAdapter = new AllSchoolAdapter(recyclerView);
        recyclerView.setAdapter(allSchoolAdapter);
        allSchoolAdapter.setData(data);
        allSchoolAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                // Mark the tapped row as selected and redraw the list so the highlight moves. Then
                // remember the matching SchoolModel for the OK button.
                allSchoolAdapter.setSelectItem(i);
                schoolModel[0] = (SchoolModel) allSchoolAdapter.getData().get(i);
                allSchoolAdapter.notifyDataSetChanged();
            }
        });
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView ok = dialogView.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Nothing is preselected here. If OK is pressed before any row is tapped,
            // returnSchoolData receives null.
            iView.returnSchoolData(schoolModel[0]);

        });
    }

    /**
     * Index of the last chosen class. It is not reset when showAllClassDialog starts, so if no id
     * matches on a later call, the previous pick is reused.
     */
    private int classPos = 0;

    /**
     * 选择所有班级的dialog
     */
    public void showAllClassDialog(String classname, List<AllClassesModel> data) {
        // Holds the class that OK will return. It is preset below, so OK without a tap still
        // returns a class.
        final AllClassesModel[] classesModel = new AllClassesModel[1];
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_all_class_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_all_class);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        wrapContentLinearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        AllClassAdapter allClassAdapter = new AllClassAdapter(recyclerView);
        recyclerView.setAdapter(allClassAdapter);
        // The classname argument is compared with each item's getID(). If several items match, the
        // last one wins.
        for (int i = 0; i < data.size(); i++) {
            if (classname != null && classname.equals(data.get(i).getID())) {
                classPos = i;
            }
        }
        // If a stale classPos is past the end of a shorter list, the preset falls back to item 0.
        // With 3 items and classPos 4, for example, data.get(0) is used. data must be non-empty,
        // because with size 0 the fallback data.get(0) throws IndexOutOfBoundsException.
        if (classPos <= data.size() - 1) {
            classesModel[0] = data.get(classPos);
        } else {
            classesModel[0] = data.get(0);
        }
        allClassAdapter.setData(data);
        // The highlight is set from classPos even when the preset fell back to item 0.
        allClassAdapter.setSelectItem(classPos);
        allClassAdapter.notifyDataSetChanged();
        // A tap updates classPos as well as the pick, so the next time this dialog opens, the
        // tapped class is preselected unless classname matches another id.
        allClassAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                allClassAdapter.setSelectItem(i);
                classPos = i;
                classesModel[0] = allClassAdapter.getData().get(i);
                allClassAdapter.notifyDataSetChanged();
            }
        });
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView ok = dialogView.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The dialog is dismissed first, then the view gets the current pick.
            iView.returnClassData(classesModel[0]);
        });
    }


    /**
     * 为列表填充按首字母排序的数据
     */
    public List<AZItemEntity<ClassModel>> fillData(List<ClassModel> data) {
        // Input order is kept. This only attaches a sort letter to each model and does no sorting.
        List<AZItemEntity<ClassModel>> mSortList = new ArrayList<AZItemEntity<ClassModel>>();
        for (ClassModel model : data) {
            AZItemEntity<ClassModel> sortModel = new AZItemEntity<>();
            sortModel.setValue(model);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(model.getRealName());
            // Takes the first pinyin character of the real name, uppercased. A pinyin of
            // "zhangsan" gives "Z", while one starting with "1" fails the [A-Z] test and becomes
            // "#". An empty pinyin string would make substring(0, 1) throw.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    /**
     * 数据格式传换
     */
    public List<CoStudentWorkMember> transFormModel(List<ClassModel> data, int memType) {
        // Builds one CoStudentWorkMember per ClassModel, in the same order.
        List<CoStudentWorkMember> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The logged-in user's organization is read on every iteration. It is only used for
            // the TYPE_MEM department fields.
            UserData.OrganizationBean organizationBean = SpUtil.getUserInfo().getOrganization();
            CoStudentWorkMember model = new CoStudentWorkMember();
            model.setUserId(data.get(i).getUserId());
            model.setRealName(data.get(i).getRealName());
            // Section fields and the work code are always blank strings here, whatever memType is.
            model.setSectionName("");
            model.setSectionId("");
            model.setStudentWorkCode("");
            // Teachers keep the department stamped on their ClassModel and get blank class fields
            // with type 2.
            if (memType == DataCommon.TYPE_TEAC) {
                model.setClassId("");
                model.setClassName("");
                model.setDepartmentId(data.get(i).getDepartmentId());
                model.setDepartmentName(data.get(i).getDepartmentName());
                model.setType(2);
            } else if (memType == DataCommon.TYPE_MEM) {
                model.setClassId(data.get(i).getClassId());
                model.setClassName(data.get(i).getClassName());
                model.setDepartmentId(organizationBean.getOrgId());
                model.setDepartmentName(organizationBean.getFullName());
                model.setType(1);
            }
            datas.add(model);
        }
        return datas;
    }

}
