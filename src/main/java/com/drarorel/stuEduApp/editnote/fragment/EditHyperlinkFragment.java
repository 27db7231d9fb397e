/*
 * Shows a link form and, on confirm, hands the address and display text to a registered listener,
 * then removes itself from its fragment manager. Back removes it without reporting anything.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;

/**
 * 输入链接地址和显示文字
 */
public class EditHyperlinkFragment extends Fragment {
    EditText etAddress;
    EditText etDisplayText;
    private Unbinder unbinder;
    private OnHyperlinkListener onHyperlinkListener;

    public interface OnHyperlinkListener {
        void onLinkResult(String address, String text);
    }

    public void setOnHyperlinkListener(OnHyperlinkListener onHyperlinkListener) {
        this.onHyperlinkListener = onHyperlinkListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_hyperlink, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    void onClickBack() {
        close();
    }

    void onClickOK() {
        if (onHyperlinkListener != null) {
            // Both texts are passed as typed, untrimmed and possibly empty. With no listener the
            // form just closes.
            onHyperlinkListener.onLinkResult(etAddress.getText().toString(), etDisplayText.getText().toString());
        }
        close();
    }

    private void close() {
        // getFragmentManager is null once the fragment is detached, and then nothing is removed.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }
}
