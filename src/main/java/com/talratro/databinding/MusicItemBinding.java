/*
 * Binds one music row of a selection list. It writes a MusicViewModel's name, author and duration
 * into text views, swaps the play and collect icons and view visibility by the model's playing and
 * collected state, and routes four click targets to a SelectMusicActivity.MusicItemListener.
 * Setters and model change events only OR bits into mDirtyFlags and request a rebind;
 * executeBindings snapshots the bits and updates only the view groups whose masks they hit. Clicks
 * go through ClickListener objects that call back onClick with a source id, where the current
 * model and listener are read at click time.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.model.MusicViewModel;
import com.talratro.view.video.SelectMusicActivity;

public class MusicItemBinding extends MusicItemBindingBase  implements com.talratro.binding.listener.ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 new or changed model, 0x2 new listener, 0x4 change id 30 (re-reads playing state),
     * 0x8 change id 8 (re-reads collected state), 0x10 full invalidation. The initial -1 is
     * replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }


    public MusicItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setMusicViewModel, is watched; events from
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onMusicFieldChanged((MusicViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The model is accepted under BR.item and the listener under BR.presenter; any other id
        // returns false so the caller knows it was not consumed.
        if (com.talratro.BR.item == variableId) {

            setMusicViewModel((MusicViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {

            setSelectListener((SelectMusicActivity.MusicItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean musicViewModelIsCollect = false;
        boolean musicViewModelIsPalying = false;
        int viewModelIsPalyingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelMusicAuthor = null;
        int viewModelIsPalyingViewINVISIBLEViewVISIBLE = 0;
        android.graphics.drawable.Drawable collectIconDrawable = null;
        com.talratro.model.MusicViewModel musicViewModel = this.musicViewModel;
        java.lang.String viewModelMusicName = null;
        java.lang.String viewModelMusicDuration = null;
        android.graphics.drawable.Drawable playIconDrawable = null;
        android.graphics.drawable.Drawable playingCollectIconDrawable = null;

        // 0x1d is the union of the masks below (0x1, 0x4, 0x8, 0x10). A pass caused only by 0x2, a
        // new listener, reads and writes nothing, because the listener is fetched in onClick
        // instead.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Mask 0x15 is model, playing change or invalidation. Example: the model fires id 30,
            // onMusicFieldChanged sets 0x4, and 0x4 & 0x15 = 0x4, so the playing state is re-read,
            // while 0x4 & 0x11 and 0x4 & 0x19 are 0, leaving the texts and collect icons
            // untouched.
            if ((dirtyFlags & 0x15L) != 0) {

                    // A null model leaves playing false, so the play icon and the non-playing
                    // visibility are used.
                    if (musicViewModel != null) {
                        // read musicViewModel.palying
                        musicViewModelIsPalying = musicViewModel.getPalying();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(musicViewModelIsPalying) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(musicViewModelIsPalying) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // pause icon while playing, play icon otherwise
                playIconDrawable = ViewDataBinding.getDrawableFromResource(playIcon, musicViewModelIsPalying ? R.drawable.icon_music_pause : R.drawable.icon_music_play);
                    // read musicViewModel.palying ? View.INVISIBLE : View.VISIBLE
                    viewModelIsPalyingViewINVISIBLEViewVISIBLE = ((musicViewModelIsPalying) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read musicViewModel.palying ? View.VISIBLE : View.INVISIBLE
                    viewModelIsPalyingViewVISIBLEViewINVISIBLE = ((musicViewModelIsPalying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // Mask 0x11 covers only a new model or an invalidation; the text fields have no change
            // ids of their own in onMusicFieldChanged, so they refresh only when the model is set
            // again or a change event with id 0 arrives.
            if ((dirtyFlags & 0x11L) != 0) {


                    if (musicViewModel != null) {
                        // read musicViewModel.musicAuthor
                        viewModelMusicAuthor = musicViewModel.getMusicAuthor();
                        // read musicViewModel.musicDuration
                        viewModelMusicDuration = musicViewModel.getMusicDuration();
                        // read musicViewModel.musicName
                        viewModelMusicName = musicViewModel.getMusicName();
                    }
            }
            // Mask 0x19 is model, collected change (id 8) or invalidation; a null model leaves
            // collect false, so both collect icons get the normal drawable.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (musicViewModel != null) {
                        // read musicViewModel.collect
                        musicViewModelIsCollect = musicViewModel.getCollect();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(musicViewModelIsCollect) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // Both collect icons show the same collected state; which of them is visible is
                // decided by the playing state further down.
                collectIconDrawable = ViewDataBinding.getDrawableFromResource(collectIcon, musicViewModelIsCollect ? R.drawable.icon_music_collected : R.drawable.icon_music_collect_normal);
                playingCollectIconDrawable = ViewDataBinding.getDrawableFromResource(playingCollectIcon, musicViewModelIsCollect ? R.drawable.icon_music_collected : R.drawable.icon_music_collect_normal);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectIcon, collectIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playingCollectIcon, playingCollectIconDrawable);
        }
        // Listeners are attached only on invalidation, bit 0x10, which the constructor sets,
        // because the ClickListener objects never change and read the current model and listener
        // on each click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.collectIcon.setOnClickListener(mCallback2);
            this.playingCollectIcon.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback3);
        }
        // While playing, collectIcon hides and playingCollectIcon, actionText and durationText
        // show; when not playing it is the other way round. INVISIBLE keeps the hidden views'
        // space in the layout.
        if ((dirtyFlags & 0x15L) != 0) {

            this.collectIcon.setVisibility(viewModelIsPalyingViewINVISIBLEViewVISIBLE);
            this.playingCollectIcon.setVisibility(viewModelIsPalyingViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIconDrawable);
            this.actionText.setVisibility(viewModelIsPalyingViewVISIBLEViewINVISIBLE);
            this.durationText.setVisibility(viewModelIsPalyingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, viewModelMusicAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelMusicName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelMusicDuration);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x10, which lies in every mask of executeBindings, so the next pass rewrites all
     * views and reattaches the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private MusicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 4, 7, 1, 3, 5, 2, 6 must match the parameter order of
        // MusicItemBindingBase; the single observed field matches the one registration at index 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        // With no id table, mapBindings located these views by their tags, so the tags are cleared
        // afterwards.
        this.collectIcon.setTag(null);
        this.playingCollectIcon.setTag(null);
        this.playIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.authorText.setTag(null);
        this.actionText.setTag(null);
        this.nameText.setTag(null);
        this.durationText.setTag(null);

        setRootTag(root);
        // Each number is the sourceId handled in onClick: root 1, collectIcon 2,
        // actionText 3, playingCollectIcon 4.
        mCallback3 = new com.talratro.binding.listener.ClickListener(this, 3);
        mCallback1 = new com.talratro.binding.listener.ClickListener(this, 1);
        mCallback4 = new com.talratro.binding.listener.ClickListener(this, 4);
        mCallback2 = new com.talratro.binding.listener.ClickListener(this, 2);
        invalidateAll();
    }


    /**
     * This binding starts observing the new model at slot 0, dropping any earlier one. Bit 0x1
     * then makes the next pass refresh every model-driven view.
     */
    public void setMusicViewModel(@Nullable MusicViewModel MusicViewModel) {
        updateRegistration(0, MusicViewModel);
        this.musicViewModel = MusicViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * The listener is not observed, and its bit 0x2 triggers no view update; it only needs to be
     * stored for onClick.
     */
    public void setSelectListener(@Nullable SelectMusicActivity.MusicItemListener SelectListener) {
        this.selectListener = SelectListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Maps model change ids to dirty bits: 0 to 0x1 (everything model-driven), 30 to 0x4 (playing)
     * and 8 to 0x8 (collected). Returning true makes the base class request a rebind; any other id
     * returns false and is ignored.
     */
    private boolean onMusicFieldChanged(MusicViewModel Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 30: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 2 and 4 both report onCollectClick, so either collect icon produces the same call. A
        // null listener makes every click a no-op, and the model passed along may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.talratro.model.MusicViewModel musicViewModel = this.musicViewModel;
                SelectMusicActivity.MusicItemListener selectListener = this.selectListener;
                // selectListener != null
                boolean selectListenerJavaLangObjectNull = false;
                selectListenerJavaLangObjectNull = (selectListener) != (null);
                if (selectListenerJavaLangObjectNull) {

                    selectListener.onPlayClick(musicViewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.talratro.model.MusicViewModel musicViewModel = this.musicViewModel;
                SelectMusicActivity.MusicItemListener selectListener = this.selectListener;
                // selectListener != null
                boolean selectListenerJavaLangObjectNull = false;
                selectListenerJavaLangObjectNull = (selectListener) != (null);
                if (selectListenerJavaLangObjectNull) {

                    selectListener.onCollectClick(musicViewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.talratro.model.MusicViewModel musicViewModel = this.musicViewModel;
                SelectMusicActivity.MusicItemListener selectListener = this.selectListener;
                // selectListener != null
                boolean selectListenerJavaLangObjectNull = false;
                selectListenerJavaLangObjectNull = (selectListener) != (null);
                if (selectListenerJavaLangObjectNull) {

                    selectListener.onItemClick(musicViewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.talratro.model.MusicViewModel musicViewModel = this.musicViewModel;
                SelectMusicActivity.MusicItemListener selectListener = this.selectListener;
                // selectListener != null
                boolean selectListenerJavaLangObjectNull = false;
                selectListenerJavaLangObjectNull = (selectListener) != (null);
                if (selectListenerJavaLangObjectNull) {

                    selectListener.onCollectClick(musicViewModel);
                }
                break;
            }
        }
    }
}
