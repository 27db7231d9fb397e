/*
 * Process-wide singleton created lazily with double-checked locking; the volatile field lets other
 * threads see a fully built instance. post may be called from several threads because the subject
 * is serialized. toObservable filters by class with ofType, so subscribers also receive subclasses
 * of their type.
 */
package com.drarorel.stuEduApp.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 应用内事件总线：post 的事件发给当时已订阅该类型的观察者
 */
public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * 取消调用方收集的订阅
     */
    public static void rxBusUnbund(CompositeDisposable compositeDisposable) {
        // clear disposes every collected subscription but, unlike dispose, leaves the container
        // usable for new ones. A null container is ignored.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
