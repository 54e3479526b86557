package com.gardafen.members.sdk.views;

import android.widget.SeekBar;

/**
 * Told of every progress change of a {@link TDSlider}'s seek bar, whether or not the user made it.
 */
public interface OnSeekBarProgressChangeListener
{
    void onProgressChanged(SeekBar seekBar, int progress);
}
