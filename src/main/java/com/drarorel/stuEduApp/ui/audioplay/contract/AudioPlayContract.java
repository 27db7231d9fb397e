/*
 * Declares empty view, presenter and model roles for audio playback; the model role must be
 * Serializable.
 */
package com.drarorel.stuEduApp.ui.audioplay.contract;

import com.drarorel.stuEduApp.common.base.IBaseView;

import java.io.Serializable;

public interface AudioPlayContract {
    interface View extends IBaseView{

    }

    interface Presenter{

    }

    interface Model extends Serializable {

    }
}
