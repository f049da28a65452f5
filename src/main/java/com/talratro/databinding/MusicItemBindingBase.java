/*
 * Holds the views of one track row as final fields and declares the two bindable variables that a
 * concrete subclass reads when it binds. A subclass passes each view it found in the layout to the
 * constructor, which stores them unchanged so callers can reach them directly.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item_music: one track with play and collect icons, name, author, duration and action
 * text, the music model and the screen's item listener.
 */
public abstract class MusicItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView playingCollectIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView durationText;

    @Bindable
    protected com.talratro.model.MusicViewModel musicViewModel;
    /**
     * Receives the row's actions; it is protected with no accessor here, so only subclasses or
     * this package can assign it.
     */
    @Bindable
    protected com.talratro.view.video.SelectMusicActivity.MusicItemListener selectListener;

    protected MusicItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView collectIcon, ImageView playingCollectIcon, ImageView playIcon, TextView authorText,
            TextView actionText, TextView nameText, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.collectIcon = collectIcon;
        this.playingCollectIcon = playingCollectIcon;
        this.playIcon = playIcon;
        this.authorText = authorText;
        this.actionText = actionText;
        this.nameText = nameText;
        this.durationText = durationText;
    }
}
