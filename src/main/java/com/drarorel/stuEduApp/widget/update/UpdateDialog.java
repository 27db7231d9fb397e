/*
 * Shows a new-version prompt that its owner drives. The constructor fills every view once and
 * wires both buttons to one listener. The owner then calls updateProgress and updateButtonState as
 * the download moves on. The dialog holds no download logic: it only mirrors the progress value
 * and the DownInfo state it is given.
 */
package com.drarorel.stuEduApp.widget.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.xm.xdownload.net.buffer.DownInfo;
import com.xm.xdownload.net.buffer.DownState;

/**
 * New-version dialog: image, version, release notes, download button with a progress bar and a
 * close button; both buttons go to the click listener given. A forced upgrade has no close button
 * and can't be cancelled.
 */
public class UpdateDialog extends Dialog {
    private Button mDownload;
    private ProgressBar mProgress;

    public UpdateDialog(Context context, int imageRes, String version, String text,
                        View.OnClickListener listener, boolean forceUpgrade) {
        super(context, R.style.WidgetDialog);
        setContentView(R.layout.dialog_update);
        ((ImageView) findViewById(R.id.iv_update_image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.tv_update_version)).setText("最新版本：" + version);
        ((TextView) findViewById(R.id.tv_update_content)).setText(text);
        mProgress = findViewById(R.id.pb_update);
        mDownload = findViewById(R.id.btn_download);
        // The download button and the close view share one listener, so the listener must tell
        // them apart by the view it receives.
        mDownload.setOnClickListener(listener);
        View close = findViewById(R.id.iv_update_close);
        close.setOnClickListener(listener);
        // With a forced upgrade the close view is gone and Back does nothing, and outside taps
        // never cancel, so the dialog itself offers no way out.
        close.setVisibility(forceUpgrade ? View.GONE : View.VISIBLE);
        setCancelable(!forceUpgrade);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the download progress, in percent.
     */
    public void updateProgress(int progress) {
        // The bar is made visible on each call, so it appears with the first progress value.
        mProgress.setVisibility(View.VISIBLE);
        mProgress.setProgress(progress);
    }

    public void updateButtonState(DownInfo downInfo) {
        DownState state = downInfo.getState();
        if (state == DownState.NORMAL) {
            mDownload.setText("立即更新");
            mDownload.setEnabled(true);
        } else if (state == DownState.ERROR) {
            mDownload.setText("重新下载");
            mDownload.setEnabled(true);
        } else if (state == DownState.FINISH) {
            mDownload.setText("下载完成");
            mDownload.setEnabled(true);
        } else {
            mDownload.setText("正在下载");
            mDownload.setEnabled(false);
        }
    }
}
