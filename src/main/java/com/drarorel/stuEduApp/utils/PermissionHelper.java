/*
 * Requests runtime permissions for either an activity or a fragment and turns the system's result
 * arrays into one of two listener callbacks. A request stores its listener, may show the rationale
 * text once, and is sent with a fixed code; only results carrying that code are handled. Each new
 * request replaces the listener of the previous one.
 */
package com.drarorel.stuEduApp.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：总是向系统申请（已授予的权限系统会直接回调授予），
 * 结果经宿主的 onRequestPermissionsResult 交给 {@link #handleRequestPermissionsResult}
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 100;
    private Activity mActivity;
    private Fragment mFragment;
    private PermissionListener mListener;

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public PermissionHelper(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * @param rationale 用户曾拒绝过这些权限时提示的说明
     */
    public void requestPermissions(String rationale, PermissionListener listener, String... permissions) {
        mListener = listener;
        // A fragment-based helper takes the fragment's current activity here, so the fragment must
        // be attached.
        Activity activity = mActivity != null ? mActivity : mFragment.getActivity();
        for (String permission : permissions) {
            // The toast appears at most once per request, on the first permission the system says
            // needs an explanation.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Toast.makeText(activity, rationale, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        if (mFragment != null) {
            // Requesting through the fragment makes the result arrive in the fragment's callback
            // instead of the activity's.
            mFragment.requestPermissions(permissions, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // The loop stops at the shorter array. Only refused permissions go to doAfterDenied, while
        // full success passes the whole requested array: asking for camera and storage with
        // storage refused calls doAfterDenied(storage).
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            mListener.doAfterGrand(permissions);
        } else {
            mListener.doAfterDenied(denied.toArray(new String[0]));
        }
    }

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }
}
