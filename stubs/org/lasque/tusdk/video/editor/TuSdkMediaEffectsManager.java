// Stand-in for the TuSDK media effects manager: the effects added to a processor.
package org.lasque.tusdk.video.editor;

import java.util.ArrayList;
import java.util.List;

public class TuSdkMediaEffectsManager {
    public interface LiveStickerPlayController {
        void pauseAllStickers();

        void resumeAllStickers();
    }

    private final List<TuSdkMediaEffectData> effects = new ArrayList<>();

    public synchronized void addMediaEffectData(TuSdkMediaEffectData data) {
        effects.add(data);
    }

    public synchronized List<TuSdkMediaEffectData> getAllMediaEffectData() {
        return new ArrayList<>(effects);
    }

    public synchronized List<TuSdkMediaEffectData> removeAllMediaEffects() {
        List<TuSdkMediaEffectData> removed = new ArrayList<>(effects);
        effects.clear();
        return removed;
    }

    /** Live stickers are not among the effects this stand-in plays. */
    public LiveStickerPlayController getLiveStickerPlayController() {
        return null;
    }
}
