/*
 * An empty, serializable model for audio playback that holds no state.
 */
package com.drarorel.stuEduApp.ui.audioplay.model;

import com.drarorel.stuEduApp.ui.audioplay.contract.AudioPlayContract;

public class AudioPlayModel implements AudioPlayContract.Model{
    public AudioPlayModel() {
    }
}
