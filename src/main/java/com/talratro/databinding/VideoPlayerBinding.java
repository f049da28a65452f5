/*
 * Abstract base for a video player binding. It receives eight views from a subclass constructor
 * and exposes four of them as public final fields: the icon image, the MediaController, the
 * content text and the PLVideoTextureView, for callers to use directly.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.view.widget.MediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MediaController mediaController;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final PLVideoTextureView videoTextureView;

    /**
     * Parameters arrive in the subclass's slot order. The anchor and duration text views, the seek
     * bar and the image button are accepted, but only the last four parameters are assigned to
     * fields.
     */
    protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount
                                 , TextView anchor
                                 , TextView duration
                                 , SeekBar progress
                                 , ImageButton imageButton4
                                 , ImageView ImageView
                                 , MediaController MediaController
                                 , TextView TextView
                                 , PLVideoTextureView PLVideoTextureView
    ) {
        super(bindingComponent, root, localFieldCount);
        // The ImageView parameter becomes iconView and the TextView parameter becomes tvContent,
        // which are different views from anchor and duration.
        this.iconView = ImageView;
        this.mediaController = MediaController;
        this.tvContent = TextView;
        this.videoTextureView = PLVideoTextureView;
    }
}
