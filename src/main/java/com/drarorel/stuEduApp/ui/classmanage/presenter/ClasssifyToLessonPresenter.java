/*
 * Presenter for this screen that only hands its context and view to BasePresenter and adds no
 * behavior of its own here.
 */
package com.drarorel.stuEduApp.ui.classmanage.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.classmanage.contract.ClasssifyToLessonContract;

public class ClasssifyToLessonPresenter extends BasePresenter<ClasssifyToLessonContract.View> implements ClasssifyToLessonContract.Presenter{

    public ClasssifyToLessonPresenter(Context context, ClasssifyToLessonContract.View view) {
        super(context, view);
    }

}
