/*
 * magicModels is the single list of effects and is kept apart from the engines. Adding an effect
 * also pushes it into the preview engine if one exists. Removing one rebuilds the preview engine's
 * effects from the list. A newly set-up preview engine is given the whole list. The save engine
 * starts empty, and getAllMediaEffects hands out a copy of the list. Each setup replaces the
 * stored engine; each destroy releases its surface and clears the reference, so a getter returns
 * null between them.
 */
package com.talratro.tusdk;

import android.content.Context;

import org.lasque.tusdk.api.video.preproc.filter.TuSDKFilterEngine;
import org.lasque.tusdk.core.utils.TuSdkTimeRange;
import org.lasque.tusdk.video.editor.TuSdkMediaEffectData;
import org.lasque.tusdk.video.editor.TuSdkMediaSceneEffectData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the scene effects ("magic models") laid on the clip and the two TuSDK filter engines: one
 * for the preview and one for saving, each living with its GL surface.
 */
public class TuSDKManager {
    private final Context context;
    private TuSDKFilterEngine previewFilterEngine;
    private TuSDKFilterEngine saveFilterEngine;
    /**
     * Kept in the order added, so the last entry is the most recent effect.
     */
    private final List<TuSdkMediaEffectData> magicModels = new ArrayList<>();

    public TuSDKManager(Context context) {
        this.context = context;
    }

    public TuSDKFilterEngine getPreviewFilterEngine() {
        return previewFilterEngine;
    }

    public TuSDKFilterEngine getSaveFilterEngine() {
        return saveFilterEngine;
    }

    public void setupPreviewFilterEngine() {
        previewFilterEngine = new TuSDKFilterEngine(context, false);
        // Replays every effect already held, so a rebuilt preview shows them all again.
        for (TuSdkMediaEffectData data : magicModels) {
            previewFilterEngine.addMediaEffectData(data);
        }
    }

    public void setupSaveFilterEngine() {
        saveFilterEngine = new TuSDKFilterEngine(context, false);
    }

    public void destroyPreviewFilterEngine() {
        if (previewFilterEngine != null) {
            previewFilterEngine.onSurfaceDestroy();
            previewFilterEngine = null;
        }
    }

    public void destroySaveFilterEngine() {
        if (saveFilterEngine != null) {
            saveFilterEngine.onSurfaceDestroy();
            saveFilterEngine = null;
        }
    }

    public List<TuSdkMediaEffectData> getAllMediaEffects() {
        // Returns a copy, so the caller can go through it while effects are added or removed.
        return new ArrayList<>(magicModels);
    }

    /**
     * A scene effect from startTime (seconds) on; its end is set when the user lets go.
     */
    public TuSdkMediaSceneEffectData createSceneEffectData(String effectCode, double startTime) {
        TuSdkMediaSceneEffectData data = new TuSdkMediaSceneEffectData(effectCode);
        // The end is Double.MAX_VALUE, so the effect runs to the end of the clip until its range
        // is changed.
        data.setAtTimeRange(new TuSdkTimeRange(startTime, Double.MAX_VALUE));
        return data;
    }

    public void addMagicModel(TuSdkMediaEffectData data) {
        // Null is ignored rather than stored.
        if (data == null) {
            return;
        }
        magicModels.add(data);
        if (previewFilterEngine != null) {
            previewFilterEngine.addMediaEffectData(data);
        }
    }

    public TuSdkMediaEffectData getLastMagicModel() {
        // Needs at least one effect; on an empty list, get(-1) throws IndexOutOfBoundsException.
        return magicModels.get(magicModels.size() - 1);
    }

    public void removeMagicModel(TuSdkMediaEffectData data) {
        // Removes only the first entry equal to data.
        magicModels.remove(data);
        if (previewFilterEngine != null) {
            // Clears the engine and re-adds the remaining effects in list order, keeping the
            // engine and the list in step.
            previewFilterEngine.removeAllMediaEffects();
            for (TuSdkMediaEffectData left : magicModels) {
                previewFilterEngine.addMediaEffectData(left);
            }
        }
    }

    /**
     * Drops every effect.
     */
    public void reset() {
        magicModels.clear();
        // The save engine is not touched here.
        if (previewFilterEngine != null) {
            previewFilterEngine.removeAllMediaEffects();
        }
    }
}
