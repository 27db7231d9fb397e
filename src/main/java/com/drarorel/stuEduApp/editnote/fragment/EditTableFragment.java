/*
 * Asks for a table's row and column counts and, on confirm, reports them as ints to a listener
 * before removing itself. Invalid input closes the fragment without reporting.
 */
package com.drarorel.stuEduApp.editnote.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarorel.stuEduApp.R;

/**
 * 输入表格的行数和列数
 */
public class EditTableFragment extends Fragment {
    EditText etRows;
    EditText etCols;
    private Unbinder unbinder;
    private OnTableListener onTableListener;

    public interface OnTableListener {
        void onTableResult(int rows, int cols);
    }

    public void setOnTableListener(OnTableListener onTableListener) {
        this.onTableListener = onTableListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_table, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    void onClickBack() {
        close();
    }

    void onClickOK() {
        // Trimmed, so spaces around the numbers are accepted.
        String rows = etRows.getText().toString().trim();
        String cols = etCols.getText().toString().trim();
        // isDigitsOnly is true for an empty string, hence the separate isEmpty checks. A minus
        // sign or any other non-digit fails, so negative counts never pass. For example, " 3 " and
        // "4" report (3, 4), while "0" passes and is reported as 0.
        if (onTableListener != null && TextUtils.isDigitsOnly(rows) && TextUtils.isDigitsOnly(cols)
                && !rows.isEmpty() && !cols.isEmpty()) {
            int rowCount;
            int colCount;
            try {
                // Digit-only text too large for an int, such as "99999999999", throws here, and
                // the catch closes without reporting.
                rowCount = Integer.parseInt(rows);
                colCount = Integer.parseInt(cols);
            } catch (NumberFormatException e) {
                close();
                return;
            }
            onTableListener.onTableResult(rowCount, colCount);
        }
        // Closing happens whether or not a result was sent.
        close();
    }

    private void close() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
