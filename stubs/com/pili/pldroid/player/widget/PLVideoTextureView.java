// Stand-in for the PLDroid player's TextureView widget: plays with android.media.MediaPlayer.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnImageCapturedListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.utils.BitmapUtils;

import java.io.IOException;

/**
 * Plays the path through one android.media.MediaPlayer drawn on this view's SurfaceTexture, unlike
 * the PLDroid player's own engine, so which files open and which info codes reach the
 * PLOnInfoListener are whatever MediaPlayer supports and reports.
 */
public class PLVideoTextureView extends TextureView
        implements TextureView.SurfaceTextureListener, IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private MediaPlayer player;
    private Surface surface;
    private String path;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean looping;
    private int bufferPercentage;
    private IMediaController mediaController;
    private PLOnInfoListener infoListener;
    private PLOnVideoSizeChangedListener videoSizeChangedListener;
    private PLOnImageCapturedListener imageCapturedListener;

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** See AVOptions.setInteger: no effect here. */
    public void setAVOptions(AVOptions options) {
    }

    /** The view keeps its laid-out size, so the ratio has no effect here. */
    public void setDisplayAspectRatio(int ratio) {
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        controller.setEnabled(prepared);
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener listener) {
        imageCapturedListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVideoPath(String path) {
        release();
        this.path = path;
        playWhenReady = false;
        player = new MediaPlayer();
        player.setLooping(looping);
        if (surface != null) player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (mediaController != null) mediaController.setEnabled(true);
            if (playWhenReady) mp.start();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (infoListener != null) infoListener.onInfo(what, extra);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (videoSizeChangedListener != null) videoSizeChangedListener.onVideoSizeChanged(width, height);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("PLVideoTextureView", "cannot open " + path, e);
        }
    }

    @Override
    public void start() {
        if (player == null && path != null) setVideoPath(path);
        playWhenReady = true;
        if (prepared) player.start();
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (prepared) player.pause();
    }

    public void stopPlayback() {
        release();
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
        bufferPercentage = 0;
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (prepared) player.seekTo((int) position);
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    /** Hands the frame on screen to the listener as JPEG bytes (a blank frame of the view's size where none is drawn). */
    public void captureImage(long delayMs) {
        // delayMs is not used: the frame on screen is grabbed at once, whereas the PLDroid
        // player's captureImage waits the given delay before capturing.
        if (imageCapturedListener == null) return;
        Bitmap frame = getBitmap();
        if (frame == null) frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        imageCapturedListener.onImageCaptured(BitmapUtils.bitmap2Bytes(frame, Bitmap.CompressFormat.JPEG));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mediaController == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mediaController.isShowing()) mediaController.hide();
            else mediaController.show();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
