// Stand-in for the TuSDK video processor base: input size and orientation, the on-draw task queue,
// an FBO for the input frame, and the media effects applied along the time line.
package org.lasque.tusdk.api.video.preproc.filter;

import org.lasque.tusdk.core.face.FaceAligment;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.seles.filters.SelesFilter;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.TuSdkTimeRange;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.video.editor.TuSdkMediaEffectData;
import org.lasque.tusdk.video.editor.TuSdkMediaEffectsManager;

import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

public abstract class TuSDKVideoProcesser {
    public interface TuSDKVideoProcessorMediaEffectDelegate {
        void didApplyingMediaEffect(TuSdkMediaEffectData mediaEffectData);

        void didRemoveMediaEffect(List<TuSdkMediaEffectData> removedEffectDatas);
    }

    protected FilterWrap mFilterWrap;
    protected SelesFilter mOutputFilter;
    protected final TuSdkMediaEffectsManager mMediaEffectsManager = new TuSdkMediaEffectsManager();
    protected TuSdkSize mInputTextureSize = new TuSdkSize(0, 0);
    protected ImageOrientation mInputImageOrientation = ImageOrientation.Up;
    protected ImageOrientation mOutputImageOrientation = ImageOrientation.Up;
    protected ImageOrientation mOutputRotation = ImageOrientation.Up;
    protected boolean mIsOutputOriginalImageOrientation;
    protected boolean mIsOutputCaptureMirrorEnabled;
    protected CameraConfigs.CameraFacing mCameraFacing;
    protected float mDeviceAngle;
    protected volatile boolean mIsProcessingPictureData;
    protected EGLContext mCurrentEGLContext;
    private SelesFramebuffer framebuffer;
    private final LinkedList<Runnable> onDrawTasks = new LinkedList<>();
    private TuSDKVideoProcessorMediaEffectDelegate mediaEffectDelegate;

    protected void init() {
        updateOutputFilterOutputOrientation();
    }

    protected abstract void onDestroy();

    protected abstract void updateOutputFilterOutputOrientation();

    public void setMediaEffectDelegate(TuSDKVideoProcessorMediaEffectDelegate delegate) {
        mediaEffectDelegate = delegate;
    }

    public void addMediaEffectData(TuSdkMediaEffectData data) {
        if (data != null && data.isVaild()) mMediaEffectsManager.addMediaEffectData(data);
    }

    public void removeAllMediaEffects() {
        List<TuSdkMediaEffectData> removed = mMediaEffectsManager.removeAllMediaEffects();
        for (TuSdkMediaEffectData data : removed) data.setIsApplied(false);
        onFilterChanged(null);
        if (!removed.isEmpty() && mediaEffectDelegate != null) mediaEffectDelegate.didRemoveMediaEffect(removed);
    }

    /** Applies the effects whose time range holds the frame time, and lifts those it has left. */
    protected void updateEffectTimeLine(long timestampNs, TuSDKVideoProcesser processer) {
        double seconds = timestampNs / 1e9;
        for (TuSdkMediaEffectData data : mMediaEffectsManager.getAllMediaEffectData()) {
            TuSdkTimeRange range = data.getAtTimeRange();
            boolean inRange = range == null || range.contains(seconds);
            if (inRange && !data.isApplied()) {
                data.setIsApplied(true);
                processer.onFilterChanged(data.getFilterWrap());
                if (mediaEffectDelegate != null) mediaEffectDelegate.didApplyingMediaEffect(data);
            } else if (!inRange && data.isApplied()) {
                data.setIsApplied(false);
                if (processer.mFilterWrap == data.getFilterWrap()) processer.onFilterChanged(null);
            }
        }
    }

    public void onFilterChanged(FilterWrap filterWrap) {
        mFilterWrap = filterWrap;
        mOutputFilter = filterWrap == null ? null : filterWrap.getFilter();
        updateOutputFilterOutputOrientation();
    }

    protected TuSdkSize getTargetInputImageSize() {
        return mInputImageOrientation.isTransposed()
                ? TuSdkSize.create(mInputTextureSize.height, mInputTextureSize.width)
                : TuSdkSize.create(mInputTextureSize);
    }

    public TuSdkSize getOutputImageSize() {
        return getTargetInputImageSize();
    }

    public void setInputImageSize(TuSdkSize size) {
        mInputTextureSize = TuSdkSize.create(size);
    }

    public boolean isIsOriginalCaptureOrientation() {
        return mIsOutputOriginalImageOrientation;
    }

    /** Face detection is not part of this stand-in. */
    public FaceAligment[] getFaceFeatures() {
        return null;
    }

    /** Binds an FBO of the target input size as the render target. */
    protected void activateFramebuffer() {
        TuSdkSize size = getTargetInputImageSize();
        if (framebuffer != null && !framebuffer.getSize().equals(size)) {
            framebuffer.destroy();
            framebuffer = null;
        }
        if (framebuffer == null) framebuffer = new SelesFramebuffer(size);
        framebuffer.activate();
    }

    /** Hands the rendered frame to the current filter and its outputs. */
    protected void updateTargetsForVideoCameraUsingCacheTexture(long timestampNs) {
        if (mFilterWrap != null && framebuffer != null) mFilterWrap.newFrameReady(framebuffer, timestampNs);
    }

    protected void runOnDraw(Runnable task) {
        synchronized (onDrawTasks) {
            onDrawTasks.add(task);
        }
    }

    protected void runPendingOnDrawTasks() {
        while (true) {
            Runnable task;
            synchronized (onDrawTasks) {
                task = onDrawTasks.poll();
            }
            if (task == null) return;
            task.run();
        }
    }

    /** Nothing is queued for the end of a frame in this stand-in. */
    protected void runPendingOnDrawEndTasks() {
    }

    public void removeAllTargets() {
        mOutputFilter = null;
    }

    protected void reset() {
        synchronized (onDrawTasks) {
            onDrawTasks.clear();
        }
        if (framebuffer != null) framebuffer.destroy();
        framebuffer = null;
        mInputTextureSize = new TuSdkSize(0, 0);
    }
}
