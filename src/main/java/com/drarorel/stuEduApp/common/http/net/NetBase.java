/*
 * Declares adding Disposable requests to a queue, removing them, and a netGc hook.
 */
package com.drarorel.stuEduApp.common.http.net;

import io.reactivex.disposables.Disposable;

public interface NetBase {
    void netGc();

    boolean addRequestQueue(Disposable bind);

    void removeRequestQueue(Disposable RequestCode);
}
