/*
 * Binds one item view to a PrevueViewModel and a PrevueActionListener. It shows an avatar, names,
 * a formatted time, comment and praise counts, a like icon and a play icon whose visibility
 * depends on auth. Six clickable views are routed to six listener actions. Setters and
 * observed-property callbacks only OR bits into dirtyFlags under a lock and request a rebind.
 * executeBindings snapshots and clears the bits, computes values for each set group and updates
 * only those views. The bits are 0x1 model, 0x2 listener, 0x4 icon drawable, 0x8 praise, 0x10
 * praise count, 0x20 comment count, 0x40 attention and 0x80 full refresh.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

/**
 * Implements ClickCallback so each of the six ClickListener instances reports back to onClick with
 * its own id.
 */
public class PrevueItemBinding extends PrevueBindingBase implements com.talratro.binding.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id land at slots 12, 13 and 14 of the bindings array; every other slot is
     * filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_texture_view, 12);
        sViewsWithIds.put(R.id.view_top, 13);
        sViewsWithIds.put(R.id.iv_play, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public PrevueItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns a 15-slot array in which slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PrevueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model, is tracked. The casts fix which array slot feeds
        // each base-class view parameter, so slot numbers must stay in step with the layout's tags
        // and sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (com.talratro.view.widget.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.pili.pldroid.player.widget.PLVideoTextureView) bindings[12]
            , (android.view.View) bindings[13]
            );
        // The mapping tags are no longer needed once the views are found, so they are cleared from
        // every bound view.
        this.ivCover.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.ivRight.setTag(null);
        this.ivShare.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvIndex.setTag(null);
        this.tvTime.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.talratro.binding.listener.ClickListener(this, 3);
        mCallback1 = new com.talratro.binding.listener.ClickListener(this, 1);
        mCallback6 = new com.talratro.binding.listener.ClickListener(this, 6);
        mCallback4 = new com.talratro.binding.listener.ClickListener(this, 4);
        mCallback2 = new com.talratro.binding.listener.ClickListener(this, 2);
        mCallback5 = new com.talratro.binding.listener.ClickListener(this, 5);
        // This must follow listener creation, because the first pass, driven by 0x80, attaches all
        // six listeners.
        invalidateAll();
    }

    /**
     * Any leftover bit counts as pending until the next executeBindings clears it, including 0x2,
     * which changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x80 alone. Every refresh mask below includes 0x80, and only 0x80 attaches the
     * listeners, so one call redraws the whole item.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80;
        }
        requestRebind();
    }

    /**
     * Returns false for any variable id other than item and presenter, meaning the variable is not
     * one of this layout's.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talratro.BR.item == variableId) {
            setModel((com.talratro.model.PrevueViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setListener((com.talratro.view.main.HomeFragment.PrevueActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model as observed local field 0, replacing any earlier registration. It then
     * sets 0x1, which is part of every model mask and so rereads all values.
     */
    public void setModel(@Nullable com.talratro.model.PrevueViewModel Model) {
        updateRegistration(0, Model);
        this.prevueViewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * 0x2 is tested by no view update; onClick reads presenter when a click happens.
     */
    public void setListener(@Nullable com.talratro.view.main.HomeFragment.PrevueActionListener Listener) {
        this.presenter = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Local field 0 is the model; true tells the base class that the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.talratro.model.PrevueViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property id to its own bit so executeBindings rereads only that property.
     * The ids are 18 icon drawable (0x4), 31 praise (0x8), 32 praise count (0x10), 14 comment
     * count (0x20) and 2 attention (0x40). Id 0 counts as a new model. Unknown ids return false
     * and cause no rebind.
     */
    private boolean onModelFieldChanged(com.talratro.model.PrevueViewModel Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        // iconDrawable
        else if (fieldId == 18) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        // praise
        else if (fieldId == 31) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
            return true;
        }
        // praiseCount
        else if (fieldId == 32) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
            return true;
        }
        // commentCount
        else if (fieldId == 14) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
            return true;
        }
        // attention
        else if (fieldId == 2) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set by changes during this pass stay in the
        // field and drive the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelAttention = 0;
        boolean prevueViewModelGetAttention = false;
        java.lang.String prevueViewModelPraiseCount = null;
        android.graphics.drawable.Drawable prevueViewModelGetIconDrawable = null;
        java.lang.String commentCountString = null;
        int prevueViewModelAuthVisibility = 0;
        java.lang.String prevueViewModelTime = null;
        boolean prevueViewModelAuth = false;
        java.lang.String prevueViewModelUserName = null;
        android.graphics.drawable.Drawable JavaLangObjectRDrawableIvRightDrawableIcLikeNormalDrawableIvRightDrawableIcLikeSelectAndroidxDatabindingViewDataBindingSafeUnboxPrevueViewModelPraise = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelPraise = false;
        java.lang.String ComAmeBRPrevuePraise_TimeJavaLangObject = null;
        int prevueViewModelCommentCount = 0;
        java.lang.String prevueViewModelPrevueName = null;
        java.lang.String prevueViewModelAvatar = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelTime = null;
        android.content.res.Resources tvIndexResources = null;

        com.talratro.model.PrevueViewModel prevueViewModel = this.prevueViewModel;
        // 0xfd is every bit except 0x2, so a listener change alone reads and writes nothing.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0x81 means model replaced or full refresh. These five values have no property ids of
            // their own, so only these bits reread them. With a null model they stay null or
            // false.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (prevueViewModel != null) {
                        // read model.prevueName
                        prevueViewModelPrevueName = prevueViewModel.getPrevueName();
                        // read model.avatar
                        prevueViewModelAvatar = prevueViewModel.getAvatar();
                        // read model.userName
                        prevueViewModelUserName = prevueViewModel.getUserName();
                        // read model.time
                        prevueViewModelTime = prevueViewModel.getTime();
                        // read model.auth
                        prevueViewModelAuth = prevueViewModel.getAuth();
                    }


                    // The branch bits 0x800 and 0x400 go into the local snapshot only, so they
                    // never reach the field or hasPendingBindings.
                    if((dirtyFlags & 0x81L) != 0) {
                        if(prevueViewModelAuth) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelTime = prevueViewModelTime;
                    // read PrevueViewModel.auth ? View.VISIBLE : View.GONE
                    prevueViewModelAuthVisibility = ((prevueViewModelAuth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // The time text is built from the R.string.prevue_time resource with the
                        // raw time as its format argument, using tvIndex's resources.
                        tvIndexResources = this.tvIndex.getResources();
                        ComAmeBRPrevuePraise_TimeJavaLangObject = tvIndexResources.getString(R.string.prevue_time, androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelTime);
            }



            // 0xa1 covers comment count, model or full refresh. A count of 12 becomes "12", and a
            // null model counts as 0, so tvTitle shows "0".
            if ((dirtyFlags & 0xa1L) != 0) {


                    // read model.commentCount
                    prevueViewModelCommentCount = (prevueViewModel != null) ? prevueViewModel.getCommentCount() : 0;
                    // read String.valueOf(model.commentCount)
                    commentCountString = java.lang.String.valueOf(prevueViewModelCommentCount);
            }
            // 0x85 covers icon drawable changes. A null model gives a null drawable, which clears
            // ivPlay's image.
            if ((dirtyFlags & 0x85L) != 0) {


                    // read PrevueViewModel.iconDrawable
                    prevueViewModelGetIconDrawable = (prevueViewModel != null) ? prevueViewModel.getIconDrawable() : null;
            }
            // 0x89 covers praise changes. True picks icon_like_select; false or a null model picks
            // icon_like_normal, loaded through ivRight's context.
            if ((dirtyFlags & 0x89L) != 0) {


                    // read model.praise
                    androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelPraise = (prevueViewModel != null) ? prevueViewModel.getPraise() : false;


                    if((dirtyFlags & 0x89L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelPraise) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read model.praise ? @drawable/icon_like_select : @drawable/icon_like_normal
                    JavaLangObjectRDrawableIvRightDrawableIcLikeNormalDrawableIvRightDrawableIcLikeSelectAndroidxDatabindingViewDataBindingSafeUnboxPrevueViewModelPraise = androidx.databinding.ViewDataBinding.getDrawableFromResource(ivRight, (androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelPraise) ? (R.drawable.icon_like_select) : (R.drawable.icon_like_normal));
            }
            // 0xc1 covers attention changes. True hides ivCover with GONE; false or a null model
            // shows it with VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read model.attention
                    prevueViewModelGetAttention = (prevueViewModel != null) ? prevueViewModel.getAttention() : false;


                    if((dirtyFlags & 0xc1L) != 0) {
                        if(prevueViewModelGetAttention) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read model.attention ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelAttention = ((prevueViewModelGetAttention) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x91 covers praise count changes; the value stays null with a null model.
            if ((dirtyFlags & 0x91L) != 0) {


                    // read model.praiseCount
                    prevueViewModelPraiseCount = (prevueViewModel != null) ? prevueViewModel.getPraiseCount() : null;
            }
        }
        // These view-to-listener pairs must match the ids handled in onClick's switch.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivCover.setOnClickListener(mCallback6);
            this.ivAvatar.setOnClickListener(mCallback5);
            this.ivBack.setOnClickListener(mCallback4);
            this.ivRight.setOnClickListener(mCallback3);
            this.ivShare.setOnClickListener(mCallback2);
            this.tvIndex.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.ivCover.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPrevueViewModelAttention);
        }
        // ivPlay takes its visibility from auth here and its image from the icon drawable under
        // 0x85, so two separate bits update the same view.
        if ((dirtyFlags & 0x81L) != 0) {

            com.talratro.adapter.ImageBindingKt.loadAvatar(this.ivAvatar, prevueViewModelAvatar);
            this.ivPlay.setVisibility(prevueViewModelAuthVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, prevueViewModelPrevueName);
            // tvIndex shows the resource-formatted time string, not the raw time field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, ComAmeBRPrevuePraise_TimeJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, prevueViewModelUserName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlay, prevueViewModelGetIconDrawable);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRight, JavaLangObjectRDrawableIvRightDrawableIcLikeNormalDrawableIvRightDrawableIcLikeSelectAndroidxDatabindingViewDataBindingSafeUnboxPrevueViewModelPraise);
        }
        // tvTitle shows the comment count, and tvTime below shows the praise count.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, commentCountString);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, prevueViewModelPraiseCount);
        }
    }
    /**
     * Each case reads presenter and model at click time. If no presenter is set the click does
     * nothing, and the model is passed on even when null. Ids outside 1 to 6 fall through the
     * switch and are ignored.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {

                    // data binding null check
                    boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNull = false;
                // listener
                com.talratro.view.main.HomeFragment.PrevueActionListener presenter = this.presenter;
                // model
                com.talratro.model.PrevueViewModel prevueViewModel = this.prevueViewModel;
                // presenter != null
                androidxDatabindingViewDataBindingSafeUnboxPresenterNull = (presenter) != (null);


                if (androidxDatabindingViewDataBindingSafeUnboxPresenterNull) {



                    presenter.onPraise(prevueViewModel);
                }
                break;
            }
            case 1: {

                    // data binding null check
                    boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNull = false;
                // listener
                com.talratro.view.main.HomeFragment.PrevueActionListener presenter = this.presenter;
                // model
                com.talratro.model.PrevueViewModel prevueViewModel = this.prevueViewModel;
                // presenter != null
                androidxDatabindingViewDataBindingSafeUnboxPresenterNull = (presenter) != (null);


                if (androidxDatabindingViewDataBindingSafeUnboxPresenterNull) {



                    presenter.onPlay(prevueViewModel);
                }
                break;
            }
            case 6: {

                    // data binding null check
                    boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNull = false;
                // listener
                com.talratro.view.main.HomeFragment.PrevueActionListener presenter = this.presenter;
                // model
                com.talratro.model.PrevueViewModel prevueViewModel = this.prevueViewModel;
                // presenter != null
                androidxDatabindingViewDataBindingSafeUnboxPresenterNull = (presenter) != (null);


                if (androidxDatabindingViewDataBindingSafeUnboxPresenterNull) {



                    presenter.onAttention(prevueViewModel);
                }
                break;
            }
            case 4: {

                    // data binding null check
                    boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNull = false;
                // listener
                com.talratro.view.main.HomeFragment.PrevueActionListener presenter = this.presenter;
                // model
                com.talratro.model.PrevueViewModel prevueViewModel = this.prevueViewModel;
                // presenter != null
                androidxDatabindingViewDataBindingSafeUnboxPresenterNull = (presenter) != (null);


                if (androidxDatabindingViewDataBindingSafeUnboxPresenterNull) {



                    presenter.onComment(prevueViewModel);
                }
                break;
            }
            case 5: {

                    // data binding null check
                    boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNull = false;
                // listener
                com.talratro.view.main.HomeFragment.PrevueActionListener presenter = this.presenter;
                // model
                com.talratro.model.PrevueViewModel prevueViewModel = this.prevueViewModel;
                // presenter != null
                androidxDatabindingViewDataBindingSafeUnboxPresenterNull = (presenter) != (null);


                if (androidxDatabindingViewDataBindingSafeUnboxPresenterNull) {



                    presenter.onUserClick(prevueViewModel);
                }
                break;
            }
            case 2: {

                    // data binding null check
                    boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNull = false;
                // listener
                com.talratro.view.main.HomeFragment.PrevueActionListener presenter = this.presenter;
                // model
                com.talratro.model.PrevueViewModel prevueViewModel = this.prevueViewModel;
                // presenter != null
                androidxDatabindingViewDataBindingSafeUnboxPresenterNull = (presenter) != (null);


                if (androidxDatabindingViewDataBindingSafeUnboxPresenterNull) {



                    presenter.onShare(prevueViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
