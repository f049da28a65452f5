/*
 * A popup with two seek bars, one for the original audio and one for music, that keeps both
 * current percentages and reports the pair on every change. Each bar's change updates its own
 * field and percent label, then calls the listener with both values. That way the other channel's
 * last known value always goes along with the one that changed.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talratro.R;

import razerdp.basepopup.BasePopupWindow;

public class VolumeMixPopup extends BasePopupWindow {
    private SeekBar originSeekBar;
    private SeekBar musicSeekBar;
    private VolumeListener listener;
    private TextView originPercentText;
    private TextView musicPercentText;
    /**
     * Both values start at 100 regardless of the bars' initial progress, and each stays so until
     * its bar moves. Example: moving only the original bar to 40 reports (40, 100).
     */
    private int originVolume = 100;
    private int musicVolume = 100;

    public VolumeMixPopup(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createPopupById(R.layout.popup_audio_mix));
        originPercentText = (TextView) findViewById(R.id.tv_origin_percent);
        musicPercentText = (TextView) findViewById(R.id.tv_music_percent);
        musicSeekBar = (SeekBar) findViewById(R.id.sb_music);
        originSeekBar = (SeekBar) findViewById(R.id.sb_origin);

        originSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                originVolume = progress;
                originPercentText.setText("" + progress + "%");
                // The listener is called without a null check, and on programmatic changes as well
                // as user drags, since fromUser is ignored. So setListener must come before any
                // progress change.
                listener.onVolumeChanged(originVolume, musicVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                musicVolume = progress;
                musicPercentText.setText("" + progress + "%");
                // Same flow as the original bar: the music value changes and the original value is
                // passed along unchanged.
                listener.onVolumeChanged(originVolume, musicVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        setOutSideDismiss(true);
        setPopupFadeEnable(true);
        // The popup is anchored on the right; an outside tap closes it, and showing and closing
        // fade.
        setPopupGravity(Gravity.RIGHT);
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }


    public interface VolumeListener {
        void onVolumeChanged(int originVolume, int musicVolume);
    }
}
