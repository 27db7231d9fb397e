/*
 * Four view hooks that BasePresenter.init calls in declared order.
 */
package com.drarorel.stuEduApp.common.base;

/**
 * 实现后主要用于主动调用，在presenter的init中去加载数据注意顺序
 */
public interface IBaseView {
    void initTitle();

    void initView();

    void initData();
    void setListener();
}
