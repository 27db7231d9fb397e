package com.drarorel.stuEduApp.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.CalendarView;

import com.drarorel.stuEduApp.R;

import java.util.Calendar;

/**
 * Date picker dialog: tapping a day, or "确定" for the day shown, hands the date to the
 * OnCalenderSelect with the month counted from 1. The caller hides the dialog.
 */
public class CalendarDialog extends Dialog {
    private OnCalenderSelect mOnCalenderSelect;
    private int mYear, mMonth, mDay;

    public CalendarDialog(Context context) {
        super(context, R.style.WidgetDialog);
        setContentView(R.layout.dialog_calendar);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        mDay = today.get(Calendar.DAY_OF_MONTH);
        CalendarView calendarView = findViewById(R.id.cv_calendar);
        calendarView.setOnDateChangeListener((view, year, month, day) -> {
            mYear = year;
            mMonth = month + 1;
            mDay = day;
            select();
        });
        findViewById(R.id.tv_calendar_ok).setOnClickListener(v -> select());
    }

    private void select() {
        if (mOnCalenderSelect != null) {
            mOnCalenderSelect.selectDate(mYear, mMonth, mDay);
        }
    }

    public void setOnCalenderSelect(OnCalenderSelect onCalenderSelect) {
        mOnCalenderSelect = onCalenderSelect;
    }

    public interface OnCalenderSelect {
        void selectDate(int year, int month, int day);
    }
}
