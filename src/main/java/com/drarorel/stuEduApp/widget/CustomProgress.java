package com.drarorel.stuEduApp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;

/**
 * Loading dialog: a spinner and an optional message. The flag says whether Back may cancel it;
 * touching outside never does.
 */
public class CustomProgress extends Dialog {
    private TextView mMessage;

    public CustomProgress(Context context, boolean cancelable) {
        super(context, R.style.WidgetDialog);
        setContentView(R.layout.dialog_custom_progress);
        mMessage = findViewById(R.id.tv_progress_message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
    }
}
