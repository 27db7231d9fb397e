/*
 * Reads a bundled asset file, named by the class code, and returns its whole text decoded as UTF-8
 * for the book-download view.
 */
package com.drarorel.stuEduApp.down.ui.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.down.ui.contract.DownBookContract;

import java.io.IOException;
import java.io.InputStream;

public class DownBookPresenter extends BasePresenter<DownBookContract.View> implements DownBookContract.Presenter {


    public DownBookPresenter(Context context, DownBookContract.View view) {
        super(context, view);
    }

    @Override
    public String loadAssets(String classCode) {
        // Stays empty if the asset cannot be opened or read, so callers get "" rather than an
        // exception.
        String msg = "";
        try (InputStream is = context.getAssets().open(classCode)) {
            // The buffer is sized from available() and filled by a single read before decoding.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            msg = new String(buffer, "utf8");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return msg;
    }
}
