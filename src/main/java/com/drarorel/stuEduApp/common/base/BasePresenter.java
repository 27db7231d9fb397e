/*
 * Holds the view, its context and the view cast to NetBase, so the constructor throws
 * ClassCastException unless the view also implements NetBase. init calls the view's hooks in
 * order. register adds Disposables to a CompositeDisposable and builds a fresh one once the
 * current one is disposed, so the presenter keeps working after unSubscribe.
 */
package com.drarorel.stuEduApp.common.base;

import android.content.Context;

import com.drarorel.stuEduApp.common.http.net.NetBase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends IBaseView> {
    protected T iView;
    protected NetBase mNetBase;
    protected Context context;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(Context context, T iView) {
        this.context = context;
        this.iView = iView;
        mNetBase = (NetBase) iView;
    }

    public void init(){
        iView.initTitle();
        iView.initView();
        iView.initData();
        iView.setListener();
    }

    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public void register(Disposable disposable) {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
