/*
 * Presenter for audio playback that only passes its context and view to BasePresenter and adds no
 * behavior of its own.
 */
package com.drarorel.stuEduApp.ui.audioplay.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.audioplay.contract.AudioPlayContract;

public class AudioPlayPresenter extends BasePresenter<AudioPlayContract.View>implements AudioPlayContract.Presenter{


    public AudioPlayPresenter(Context context, AudioPlayContract.View mView) {
        super(context, mView);
    }
}
