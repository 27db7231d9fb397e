/*
 * Pairs a view with no methods of its own and a presenter that returns an asset's text by name.
 */
package com.drarorel.stuEduApp.down.ui.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

/**
 * 离线章节页：读取 assets 中的页面模板
 */
public interface DownBookContract {

    interface View extends IBaseView {

    }

    interface Presenter {
        String loadAssets(String assetName);
    }
}
