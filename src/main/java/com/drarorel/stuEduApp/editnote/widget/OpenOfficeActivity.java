/*
 * Lists files the user can pick and returns a result to the caller, in one of three modes chosen
 * by the searchType extra. Audio comes from the presenter's media search; documents come from a
 * background walk of external storage, filtered by extension. A tap on an audio file returns its
 * path at once, while Word files and other documents go to the presenter. For those, the activity
 * finishes only when uploadSuccess or transHtml receives a usable response; failures show a toast
 * and keep the list open. READ_EXTERNAL_STORAGE is requested through EasyPermissions before any
 * list is loaded.
 */
package com.drarorel.stuEduApp.editnote.widget;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.editnote.adapter.OpenOfficeAdapter;
import com.drarorel.stuEduApp.editnote.contract.OpenOfficeContract;
import com.drarorel.stuEduApp.editnote.model.HtmlTextModel;
import com.drarorel.stuEduApp.editnote.presenter.OpenOfficePresenter;
import com.drarorel.stuEduApp.ui.minework.model.UploadModel;
import com.drarorel.stuEduApp.utils.MyTranceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 从本机选择文件。extra "searchType"：
 * 1024 文档，上传后返回服务器地址（"offlicePath"、"officeName"、"officeSize"、"fileCode"）；
 * 1026 Word 文档，转成 HTML 后以结果码 1027 返回（"htmlstr"、"htmltitle"）；
 * 1028 音频，以结果码 1029 返回本机路径（"offlicePath"、"officeName"）
 */
public class OpenOfficeActivity extends BaseActivity<OpenOfficePresenter> implements OpenOfficeContract.View,
        EasyPermissions.PermissionCallbacks {

    /**
     * Matched against lowercased names with endsWith, so ".doc" does not match "a.docx" and both
     * forms are listed.
     */
    private static final String[] OFFICE_TYPES = {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf", ".txt"};
    private static final String[] WORD_TYPES = {".doc", ".docx"};
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private OpenOfficePresenter mPresenter;
    private OpenOfficeAdapter adapter;
    private RecyclerView rvOffice;
    private TextView tvEmpty;
    private int searchType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_open_office;
    }

    @Override
    protected void initPresenter() {
        // A missing extra means the general document mode, and any value other than the audio and
        // Word codes also behaves as a document search.
        searchType = getIntent().getIntExtra("searchType", DataCommon.REQUEST_OPEN_OFFICE);
        mPresenter = new OpenOfficePresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        if (searchType == DataCommon.REQUEST_OPEN_AUDIO) {
            setActTitle("选择音频");
        } else if (searchType == DataCommon.REQUEST_OPEN_WORD) {
            setActTitle("选择Word文档");
        } else {
            setActTitle("选择文档");
        }
    }

    @Override
    public void initView() {
        rvOffice = findViewById(R.id.rv_open_office);
        tvEmpty = findViewById(R.id.tv_open_office_empty);
        initRecycleView(rvOffice);
        adapter = new OpenOfficeAdapter(rvOffice);
        rvOffice.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Without the permission, loading waits for onPermissionsGranted; request code 1 is the
        // only one used.
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            loadFiles();
        } else {
            EasyPermissions.requestPermissions(this, "需要读取手机存储中的文件", 1, PERMISSIONS);
        }
    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            AddFileInfo info = adapter.getData().get(position);
            File file = new File(info.getAbsolutePath());
            // Audio returns the local path without uploading, using result code
            // RESPONSE_OPEN_AUDIO.
            if (searchType == DataCommon.REQUEST_OPEN_AUDIO) {
                Intent data = new Intent();
                data.putExtra("offlicePath", info.getAbsolutePath());
                data.putExtra("officeName", info.getName());
                setResult(DataCommon.RESPONSE_OPEN_AUDIO, data);
                finish();
            } else if (searchType == DataCommon.REQUEST_OPEN_WORD) {
                mPresenter.uploadWord2Html(file);
            } else {
                mPresenter.uploadOffice(file);
            }
        });
    }

    /**
     * 音频取自媒体库；文档在外部存储中按扩展名查找，放到后台线程里做
     */
    private void loadFiles() {
        if (searchType == DataCommon.REQUEST_OPEN_AUDIO) {
            // Runs on the UI thread, unlike the document walk below.
            showFiles(mPresenter.searchAllAudio());
            return;
        }
        final String[] types = searchType == DataCommon.REQUEST_OPEN_WORD ? WORD_TYPES : OFFICE_TYPES;
        final File root = Environment.getExternalStorageDirectory();
        // The walk can visit many directories, so it runs off the UI thread and hands the sorted
        // list back through runOnUiThread.
        new Thread(() -> {
            final List<AddFileInfo> files = new ArrayList<>();
            collect(root, types, files, 0);
            // Sorted by file name, ignoring case, so "apple.pdf" comes before "Banana.pdf".
            Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            runOnUiThread(() -> showFiles(files));
        }).start();
    }

    private void collect(File dir, String[] types, List<AddFileInfo> out, int depth) {
        // Root is depth 0 and any depth above 8 stops, so files in directories up to eight levels
        // below root are listed. listFiles returns null for unreadable paths and non-directories,
        // which also ends this branch.
        File[] children = dir == null || depth > 8 ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Names starting with a dot are skipped, for files and for whole directories.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, types, out, depth + 1);
            } else {
                // Lowercasing with Locale.ROOT lets "REPORT.DOCX" match ".docx"; break keeps a
                // file from being added twice.
                String name = child.getName().toLowerCase(Locale.ROOT);
                for (String type : types) {
                    if (name.endsWith(type)) {
                        AddFileInfo info = new AddFileInfo();
                        info.setName(child.getName());
                        info.setAbsolutePath(child.getAbsolutePath());
                        out.add(info);
                        break;
                    }
                }
            }
        }
    }

    private void showFiles(List<AddFileInfo> files) {
        // The background walk can finish after the activity has started closing, so late results
        // are dropped.
        if (isFinishing() || adapter == null) {
            return;
        }
        adapter.setData(files);
        // The empty label shows whenever the list is empty, including after a denied permission.
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void uploadFail() {
        Toast.makeText(this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadSuccess(JsonData data, File file) {
        UploadModel model = null;
        try {
            // The response data is read as a Map and converted to UploadModel; an exception leaves
            // model null, which is handled as a failed upload.
            model = MyTranceUtil.map2Bean((Map<String, Object>) data.getData(), UploadModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            uploadFail();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("offlicePath", model.getFilePath());
        // Name and size come from the local file, while the path and file code come from the
        // server response.
        intent.putExtra("officeName", file.getName());
        intent.putExtra("officeSize", file.length());
        intent.putExtra("fileCode", model.getFileCode());
        setResult(DataCommon.RESPONSE_OPEN_OFFICE, intent);
        finish();
    }

    @Override
    public void transHtml(JsonData<HtmlTextModel> data, String htmlpath) {
        HtmlTextModel model = null;
        // Only a non-null response with code 200 is converted; anything else goes to
        // transHtmlFail.
        if (data != null && data.getCode() == 200) {
            try {
                // 上传接口按原始 JsonData 解析，Data 是 Map
                model = MyTranceUtil.map2Bean((Map<String, Object>) (Object) data.getData(), HtmlTextModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (model == null) {
            transHtmlFail();
            return;
        }
        // Drops the last extension when the dot is not the first character: "notes.docx" gives
        // "notes", while ".docx" stays as it is.
        String title = htmlpath.lastIndexOf('.') > 0 ? htmlpath.substring(0, htmlpath.lastIndexOf('.')) : htmlpath;
        Intent intent = new Intent();
        intent.putExtra("htmlstr", model.getHtmlText());
        intent.putExtra("htmltitle", title);
        setResult(DataCommon.RESPONSE_OPEN_WORD, intent);
        finish();
    }

    @Override
    public void transHtmlFail() {
        Toast.makeText(this, getString(R.string.trans_html_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the outcome on to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadFiles();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
        // An empty list is shown so the empty label takes the list's place.
        showFiles(new ArrayList<>());
    }
}
