/*
 * Binds a UserViewModel to the views of a user profile screen and sends taps on those views to a
 * MineActivity.MineActionHandler. Three things set bits in mDirtyFlags and request a rebind:
 * replacing the model, a property change the model reports, and invalidateAll. executeBindings
 * then takes and clears those bits, calls only the model getters the bits require, and pushes the
 * values into text, text colors, drawables, visibility and the avatar loader. Fifteen
 * ClickListener objects are built once in the constructor and attached on a pass that follows
 * invalidateAll. Each one reports back to onClick, which switches on the listener's source id and
 * calls the current handler with the current model.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.adapter.ImageBindingKt;
import com.talratro.binding.listener.ClickListener;
import com.talratro.view.user.MineActivity;

/**
 * Implements ClickCallback so that every ClickListener field can report a tap back here along with
 * its fixed source id.
 */
public class MineBindingImpl extends MineBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts and no views found only by id, so every one of the 22 mapped
     * views comes from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout;
    /**
     * This circle avatar comes from bindings[2] and is held only by this class. It receives the
     * loadAvatar image and the avatar click listener.
     */
    @NonNull
    private final com.talratro.view.widget.CircleImageView avatarView;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener movieClickListener;
    /**
     * This field and the other ClickListener fields are built once with a fixed source id. The id,
     * not the field name, decides which handler call a tap makes in onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener attentClickListener;
    @Nullable
    private final android.view.View.OnClickListener prevueClickListener;
    @Nullable
    private final android.view.View.OnClickListener likeClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener collectClickListener;
    @Nullable
    private final android.view.View.OnClickListener fansClickListener;
    @Nullable
    private final android.view.View.OnClickListener hobbyClickListener;
    @Nullable
    private final android.view.View.OnClickListener infoClickListener;
    @Nullable
    private final android.view.View.OnClickListener hotClickListener;
    @Nullable
    private final android.view.View.OnClickListener ageClickListener;
    @Nullable
    private final android.view.View.OnClickListener dutyClickListener;
    @Nullable
    private final android.view.View.OnClickListener cityClickListener;
    @Nullable
    private final android.view.View.OnClickListener introClickListener;

    /**
     * Bit set of pending work. 0x1 is the whole model and 0x2 the listener. 0x4 through 0x4000 are
     * single properties, in this order: bgAvatar, userAvatar, iconDrawable, genderMineDrawable,
     * uploadString, movieDrawable, movieColor, collectDrawable, collectColor, prevueDrawable,
     * prevueColor, likeDrawable, likeColor. 0x8000 is a full invalidate. Starting at -1L sets
     * every bit, so hasPendingBindings is true even before the constructor's invalidateAll narrows
     * the value to 0x8000. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns an array of 22 views indexed by binding
     * position. The private constructor then casts each entry into place.
     */
    public MineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22,
                sIncludes, sViewsWithIds));
    }

    private MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the view model that setViewModel
        // registers and that onFieldChange reports back. The array indices pair views with the
        // superclass parameters in order, so any renumbering of the layout's views must be matched
        // in these casts.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (com.talratro.view.widget.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (com.talratro.view.widget.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view, so no bound
        // view keeps that marker.
        this.uploadView.setTag(null);
        this.settingsView.setTag(null);
        this.bgAvatarView.setTag(null);
        this.collectIcon.setTag(null);
        this.genderIcon.setTag(null);
        this.authIcon.setTag(null);
        this.likeIcon.setTag(null);
        this.prevueIcon.setTag(null);
        this.movieIcon.setTag(null);
        // The root layout and the avatar are the only two views stored in this class instead of in
        // the superclass.
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.avatarView = (com.talratro.view.widget.CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.attentView.setTag(null);
        this.collectView.setTag(null);
        this.fansView.setTag(null);
        this.hotView.setTag(null);
        this.likeView.setTag(null);
        this.locationView.setTag(null);
        this.infoView.setTag(null);
        this.prevueView.setTag(null);
        this.introView.setTag(null);
        this.userNameView.setTag(null);
        this.movieView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        movieClickListener = new com.talratro.binding.listener.ClickListener(this, 8);
        // Ids 1 to 15 are each used exactly once, and they must stay in step with the case labels
        // in onClick.
        attentClickListener = new com.talratro.binding.listener.ClickListener(this, 4);
        prevueClickListener = new com.talratro.binding.listener.ClickListener(this, 12);
        likeClickListener = new com.talratro.binding.listener.ClickListener(this, 11);
        nameClickListener = new com.talratro.binding.listener.ClickListener(this, 5);
        avatarClickListener = new com.talratro.binding.listener.ClickListener(this, 1);
        collectClickListener = new com.talratro.binding.listener.ClickListener(this, 13);
        fansClickListener = new com.talratro.binding.listener.ClickListener(this, 6);
        hobbyClickListener = new com.talratro.binding.listener.ClickListener(this, 14);
        infoClickListener = new com.talratro.binding.listener.ClickListener(this, 2);
        hotClickListener = new com.talratro.binding.listener.ClickListener(this, 9);
        ageClickListener = new com.talratro.binding.listener.ClickListener(this, 7);
        dutyClickListener = new com.talratro.binding.listener.ClickListener(this, 3);
        cityClickListener = new com.talratro.binding.listener.ClickListener(this, 15);
        introClickListener = new com.talratro.binding.listener.ClickListener(this, 10);
        // Sets 0x8000 and requests a pass. The first executeBindings therefore attaches every
        // listener and writes every view, using default values if no model has been set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags instead of OR-ing into them. 0x8000 alone is enough because every mask in
     * executeBindings contains that bit, so one pass refreshes all views and re-attaches the
     * listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Generic setter keyed by layout variable id: BR.item takes the view model and BR.presenter
     * takes the click handler. A value of the wrong type fails at the cast with
     * ClassCastException. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.talratro.BR.item == variableId) {
            setViewModel((com.talratro.model.UserViewModel) variable);
        } else if (com.talratro.BR.presenter == variableId) {
            setListener((MineActivity.MineActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observable slot 0 to the new model before storing it, so change callbacks follow the
     * new object and a null argument leaves nothing observed. Flag 0x1 then makes the next pass
     * re-read every getter.
     */
    public void setViewModel(@Nullable com.talratro.model.UserViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // requestRebind schedules a pass rather than running one now, so several setter calls in a
        // row merge their bits into a single executeBindings.
        super.requestRebind();
    }

    /**
     * Only stores the handler and flags 0x2. No view depends on the handler, because onClick reads
     * the field when a tap arrives, so a new handler takes effect on the next tap even before any
     * rebind.
     */
    public void setListener(@Nullable MineActivity.MineActionHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.talratro.model.UserViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a model property id to its dirty bit. Field id 0 means the whole object changed and
     * sets 0x1, the same bit as replacing the model. Each named property sets only its own bit: a
     * likeColor change (id 22) sets 0x4000, and the next pass recolors likeView alone. Any other
     * id returns false. The counts, name, intro, city, duty, age and auth have no bit of their
     * own, so they refresh only through 0x1 or 0x8000.
     */
    private boolean onChangeViewModel(com.talratro.model.UserViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 5) {
            // bgAvatar
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 42) {
            // userAvatar
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 18) {
            // iconDrawable
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 16) {
            // genderMineDrawable
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 41) {
            // uploadString
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 27) {
            // movieDrawable
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 26) {
            // movieColor
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 11) {
            // collectDrawable
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 9) {
            // collectColor
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 35) {
            // prevueDrawable
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 34) {
            // prevueColor
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 23) {
            // likeDrawable
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 22) {
            // likeColor
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: counts and colors 0, strings and
        // drawables null, auth false.
        int uploadCount = 0;
        java.lang.String userName = null;
        int bgAvatar = 0;
        java.lang.String collectText = null;
        java.lang.String hotText = null;
        java.lang.String fansText = null;
        int age = 0;
        java.lang.String likeText = null;
        java.lang.String uploadString = null;
        int attentCount = 0;
        java.lang.String infoText = null;
        android.graphics.drawable.Drawable iconDrawable = null;
        int hotCount = 0;
        java.lang.String city = null;
        java.lang.String prevueText = null;
        java.lang.String attentText = null;
        int fansCount = 0;
        android.graphics.drawable.Drawable genderMineDrawable = null;
        int likeCount = 0;
        int collectCount = 0;
        java.lang.String userAvatar = null;
        java.lang.String intro = null;
        // Reads the field once, so the whole pass works on one model even if setViewModel runs in
        // the meantime.
        com.talratro.model.UserViewModel ViewModel = viewModel;
        int prevueCount = 0;
        android.graphics.drawable.Drawable prevueDrawable = null;
        java.lang.String movieText = null;
        int visibleAuth = 0;
        int prevueColor = 0;
        int movieColor = 0;
        boolean auth = false;
        java.lang.String duty = null;
        int likeColor = 0;
        android.graphics.drawable.Drawable collectDrawable = null;
        android.graphics.drawable.Drawable likeDrawable = null;
        android.graphics.drawable.Drawable movieDrawable = null;
        int collectColor = 0;

        // 0xfffd covers every bit below 0x10000 except 0x2, so a pass caused only by setListener
        // skips every model read.
        if ((dirtyFlags & 0xfffdL) != 0) {


            // Each mask is 0x8000, plus 0x1, plus the property's own bit. Here the own bit is
            // 0x1000, prevueColor.
            if (((dirtyFlags & 0x9001L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.prevueColor
                    prevueColor = ViewModel.getPrevueColor();
                }
            }
            // This group has no per-property bit, so only 0x1 or 0x8000 causes a re-read.
            if (((dirtyFlags & 0x8001L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.collectCount
                    collectCount = ViewModel.getCollectCount();
                    // read viewModel.userName
                    userName = ViewModel.getUserName();
                    // read viewModel.fansCount
                    fansCount = ViewModel.getFansCount();
                    // read viewModel.age
                    age = ViewModel.getAge();
                    // read viewModel.movieCount
                    uploadCount = ViewModel.getMovieCount();
                    // read viewModel.auth
                    auth = ViewModel.getAuth();
                    // read viewModel.prevueCount
                    prevueCount = ViewModel.getPrevueCount();
                    // read viewModel.attentCount
                    attentCount = ViewModel.getAttentCount();
                    // read viewModel.intro
                    intro = ViewModel.getIntro();
                    // read viewModel.duty
                    duty = ViewModel.getDuty();
                    // read viewModel.hotCount
                    hotCount = ViewModel.getHotCount();
                    // read viewModel.city
                    city = ViewModel.getCity();
                    // read viewModel.likeCount
                    likeCount = ViewModel.getLikeCount();
                }
                if ((dirtyFlags & 0x8001L) != 0) {
                    if (auth) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // Each count is formatted into its own string resource, using the resources of the
                // view that will show it. With a null model every count is formatted as 0 instead
                // of the text being left empty.
                collectText = collectView.getResources().getString(R.string.collect_count, collectCount);
                fansText = fansView.getResources().getString(R.string.mine_fans, fansCount);
                movieText = movieView.getResources().getString(R.string.movie_count, uploadCount);
                // A false auth, which is also the result when there is no model, hides authIcon
                // with GONE so it takes no layout space.
                visibleAuth = auth ? android.view.View.VISIBLE : android.view.View.GONE;
                prevueText = prevueView.getResources().getString(R.string.prevue_count, prevueCount);
                attentText = attentView.getResources().getString(R.string.mine_attent, attentCount);
                hotText = hotView.getResources().getString(R.string.mine_hot, hotCount);
                // mine_info takes three arguments in this order: age, city, duty. A null city or
                // duty is passed to the formatter as null.
                infoText = infoView.getResources().getString(R.string.mine_info, age, city, duty);
                likeText = likeView.getResources().getString(R.string.like_count, likeCount);
            }
            // 0x200 is collectDrawable.
            if (((dirtyFlags & 0x8201L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.collectDrawable
                    collectDrawable = ViewModel.getCollectDrawable();
                }
            }
            if (((dirtyFlags & 0xc001L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.likeColor
                    likeColor = ViewModel.getLikeColor();
                }
            }
            // 0x8 is userAvatar.
            if (((dirtyFlags & 0x8009L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.userAvatar
                    userAvatar = ViewModel.getUserAvatar();
                }
            }
            if (((dirtyFlags & 0x8081L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.movieDrawable
                    movieDrawable = ViewModel.getMovieDrawable();
                }
            }
            // 0x4 is bgAvatar. It is read as an int and converted to a drawable further down.
            if (((dirtyFlags & 0x8005L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.bgAvatar
                    bgAvatar = ViewModel.getBgAvatar();
                }
            }
            if (((dirtyFlags & 0x8041L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.uploadString
                    uploadString = ViewModel.getUploadString();
                }
            }
            if (((dirtyFlags & 0x8101L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.movieColor
                    movieColor = ViewModel.getMovieColor();
                }
            }
            if (((dirtyFlags & 0x8011L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.iconDrawable
                    iconDrawable = ViewModel.getIconDrawable();
                }
            }
            if (((dirtyFlags & 0xa001L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.likeDrawable
                    likeDrawable = ViewModel.getLikeDrawable();
                }
            }
            if (((dirtyFlags & 0x8021L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.genderMineDrawable
                    genderMineDrawable = ViewModel.getGenderMineDrawable();
                }
            }
            if (((dirtyFlags & 0x8801L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.prevueDrawable
                    prevueDrawable = ViewModel.getPrevueDrawable();
                }
            }
            if (((dirtyFlags & 0x8401L) != 0)) {

                if (ViewModel != null) {
                    // read viewModel.collectColor
                    collectColor = ViewModel.getCollectColor();
                }
            }
        }
        // Listeners are attached only on a pass that follows invalidateAll. Pairings by source id:
        // uploadView 5 onUserDetailClick; settingsView 6 onSettingsClick; collectIcon 9 and
        // collectView 10 onTabChange(2); likeIcon 13 and likeView 14 onTabChange(4); prevueIcon 11
        // and prevueView 12 onTabChange(3); movieIcon 7 and movieView 8 onTabChange(1); avatarView
        // 1 onUserClick; attentView 4 showAvatar; fansView 3 onUserFollowClick; locationView 15
        // onLoginClick; introView 2 onUserAuthClick.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.uploadView.setOnClickListener(this.nameClickListener);
            this.settingsView.setOnClickListener(this.fansClickListener);
            this.collectIcon.setOnClickListener(this.hotClickListener);
            this.likeIcon.setOnClickListener(this.collectClickListener);
            this.prevueIcon.setOnClickListener(this.likeClickListener);
            this.movieIcon.setOnClickListener(this.ageClickListener);
            this.avatarView.setOnClickListener(this.avatarClickListener);
            this.attentView.setOnClickListener(this.attentClickListener);
            this.collectView.setOnClickListener(this.introClickListener);
            this.fansView.setOnClickListener(this.dutyClickListener);
            this.likeView.setOnClickListener(this.hobbyClickListener);
            this.locationView.setOnClickListener(this.cityClickListener);
            this.prevueView.setOnClickListener(this.prevueClickListener);
            this.introView.setOnClickListener(this.infoClickListener);
            this.movieView.setOnClickListener(this.movieClickListener);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadView, uploadString);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            // convertColorToDrawable wraps the bgAvatar int in a ColorDrawable, so the value is
            // treated as a color. With no model it is 0, which is a fully transparent color.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgAvatarView, androidx.databinding.adapters.Converters.convertColorToDrawable(bgAvatar));
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectIcon, collectDrawable);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderMineDrawable);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.authIcon, iconDrawable);
        }
        // All these values come from the 0x8001 block, so they are written together. The adapter's
        // setText skips the update when the content is unchanged.
        if ((dirtyFlags & 0x8001L) != 0) {

            this.authIcon.setVisibility(visibleAuth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentView, attentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectView, collectText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansView, fansText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotView, hotText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, likeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, infoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prevueView, prevueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introView, intro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieView, movieText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeDrawable);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.prevueIcon, prevueDrawable);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.movieIcon, movieDrawable);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // loadAvatar receives the raw avatar string, which is null when there is no model.
            ImageBindingKt.loadAvatar(this.avatarView, userAvatar);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            // The colors are raw ARGB ints from the model. With no model they are 0, which makes
            // the text transparent.
            this.collectView.setTextColor(collectColor);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.likeView.setTextColor(likeColor);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.prevueView.setTextColor(prevueColor);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            this.movieView.setTextColor(movieColor);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // Reads the handler and the model when the tap arrives, not at bind time. A null handler
        // drops the tap, a null model is passed on as null, and an id with no case does nothing.
        switch (sourceId) {
            // Id 8 (movieView) and id 7 (movieIcon) both call onTabChange with tab 1.
            case 8: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull10 = false;


                androidViewViewNull10 = Listener != null;

                if (androidViewViewNull10) {


                    Listener.onTabChange(1, viewModelUploadCount);
                }
                break;
            }
            // Id 4, attached to attentView, calls showAvatar with the model.
            case 4: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull6 = false;


                androidViewViewNull6 = Listener != null;

                if (androidViewViewNull6) {


                    Listener.showAvatar(viewModelUploadCount);
                }
                break;
            }
            // Id 12 (prevueView) and id 11 (prevueIcon) both call onTabChange with tab 3.
            case 12: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull12 = false;


                androidViewViewNull12 = Listener != null;

                if (androidViewViewNull12) {


                    Listener.onTabChange(3, viewModelUploadCount);
                }
                break;
            }
            case 11: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull11 = false;


                androidViewViewNull11 = Listener != null;

                if (androidViewViewNull11) {


                    Listener.onTabChange(3, viewModelUploadCount);
                }
                break;
            }
            // Id 5, attached to uploadView, calls onUserDetailClick.
            case 5: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull4 = false;


                androidViewViewNull4 = Listener != null;

                if (androidViewViewNull4) {


                    Listener.onUserDetailClick(viewModelUploadCount);
                }
                break;
            }
            // Id 1 is avatarView.
            case 1: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull = false;


                androidViewViewNull = Listener != null;

                if (androidViewViewNull) {


                    Listener.onUserClick(viewModelUploadCount);
                }
                break;
            }
            // Id 13 (likeIcon) and id 14 (likeView) both call onTabChange with tab 4.
            case 13: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull14 = false;


                androidViewViewNull14 = Listener != null;

                if (androidViewViewNull14) {


                    Listener.onTabChange(4, viewModelUploadCount);
                }
                break;
            }
            // Id 6, attached to settingsView, is one of two cases that pass no model; id 15 is the
            // other.
            case 6: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;

                boolean androidViewViewNull = false;


                androidViewViewNull = Listener != null;

                if (androidViewViewNull) {


                    Listener.onSettingsClick();
                }
                break;
            }
            case 14: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull8 = false;


                androidViewViewNull8 = Listener != null;

                if (androidViewViewNull8) {


                    Listener.onTabChange(4, viewModelUploadCount);
                }
                break;
            }
            // Id 2, attached to introView, calls onUserAuthClick.
            case 2: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull = false;


                androidViewViewNull = Listener != null;

                if (androidViewViewNull) {


                    Listener.onUserAuthClick(viewModelUploadCount);
                }
                break;
            }
            // Id 9 (collectIcon) and id 10 (collectView) both call onTabChange with tab 2.
            case 9: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull8 = false;


                androidViewViewNull8 = Listener != null;

                if (androidViewViewNull8) {


                    Listener.onTabChange(2, viewModelUploadCount);
                }
                break;
            }
            case 10: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull5 = false;


                androidViewViewNull5 = Listener != null;

                if (androidViewViewNull5) {


                    Listener.onTabChange(2, viewModelUploadCount);
                }
                break;
            }
            // Id 3 is attached to fansView.
            case 3: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull5 = false;


                androidViewViewNull5 = Listener != null;

                if (androidViewViewNull5) {


                    Listener.onUserFollowClick(viewModelUploadCount);
                }
                break;
            }
            // Id 15, attached to locationView, calls onLoginClick without the model.
            case 15: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;

                boolean androidViewViewNull16 = false;


                androidViewViewNull16 = Listener != null;

                if (androidViewViewNull16) {


                    Listener.onLoginClick();
                }
                break;
            }
            case 7: {

                com.talratro.view.user.MineActivity.MineActionHandler Listener = listener;
                com.talratro.model.UserViewModel viewModelUploadCount = viewModel;

                boolean androidViewViewNull2 = false;


                androidViewViewNull2 = Listener != null;

                if (androidViewViewNull2) {


                    Listener.onTabChange(1, viewModelUploadCount);
                }
                break;
            }
        }
    }
}
