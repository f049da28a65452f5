/*
 * Concrete binding for the movie detail layout that copies fields of a MovieViewModel into its
 * views. A change arrives either through setMovie, which replaces the whole model, or through
 * onFieldChange, which maps each observable property id of the registered model to one dirty bit.
 * executeBindings then takes a snapshot of the bits, clears them and refreshes only the views
 * whose mask meets the snapshot. Bit 0x100 belongs to invalidateAll and is part of every mask, so
 * it refreshes everything. Every read and write of dirtyFlags happens under the instance lock, so
 * setters and notifications can run on other threads than the one that runs the bindings.
 */
package com.talratro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talratro.R;
import com.talratro.adapter.ImageBindingKt;
import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.model.MovieViewModel;
import com.talratro.view.widget.CircleImageView;
import com.talratro.view.widget.MediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class MovieDetailBindingImpl extends MovieDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 16 to 50 hold views found by resource id, slots 1 to 15 hold views the layout
        // marks for binding, and slot 0 is the root, which gives the 51-slot array below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.video_texture_view, 16);
        VIEW_IDS.put(R.id.media_controller, 17);
        VIEW_IDS.put(R.id.cl_media, 18);
        VIEW_IDS.put(R.id.iv_back, 19);
        VIEW_IDS.put(R.id.view_line, 20);
        VIEW_IDS.put(R.id.iv_detail, 21);
        VIEW_IDS.put(R.id.iv_screen, 22);
        VIEW_IDS.put(R.id.view_download, 23);
        VIEW_IDS.put(R.id.iv_download, 24);
        VIEW_IDS.put(R.id.tv_download, 25);
        VIEW_IDS.put(R.id.iv_comment, 26);
        VIEW_IDS.put(R.id.iv_share, 27);
        VIEW_IDS.put(R.id.iv_capture, 28);
        VIEW_IDS.put(R.id.controller_stop_play, 29);
        VIEW_IDS.put(R.id.controller_current_time, 30);
        VIEW_IDS.put(R.id.controller_progress_bar, 31);
        VIEW_IDS.put(R.id.controller_end_time, 32);
        VIEW_IDS.put(R.id.iv_pay_back, 33);
        VIEW_IDS.put(R.id.tv_pay_info, 34);
        VIEW_IDS.put(R.id.tv_pay, 35);
        VIEW_IDS.put(R.id.tv_see_detail, 36);
        VIEW_IDS.put(R.id.cl_detail, 37);
        VIEW_IDS.put(R.id.movie_detail, 38);
        VIEW_IDS.put(R.id.label_1, 39);
        VIEW_IDS.put(R.id.label_2, 40);
        VIEW_IDS.put(R.id.label_3, 41);
        VIEW_IDS.put(R.id.label_4, 42);
        VIEW_IDS.put(R.id.label_5, 43);
        VIEW_IDS.put(R.id.label_6, 44);
        VIEW_IDS.put(R.id.iv_close, 45);
        VIEW_IDS.put(R.id.cl_comment, 46);
        VIEW_IDS.put(R.id.iv_comment_close, 47);
        VIEW_IDS.put(R.id.rv_comment, 48);
        VIEW_IDS.put(R.id.et_comment, 49);
        VIEW_IDS.put(R.id.btn_sure, 50);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit map: 0x1 whole model, 0x2 attention, 0x4 comment count, 0x8 collected, 0x10 collect
     * count, 0x20 type name, 0x40 intro, 0x80 actor, 0x100 full invalidation. It starts as -1,
     * with all bits set, until invalidateAll in the constructor replaces it with 0x100.
     */
    private long dirtyFlags = -1;

    public MovieDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, INCLUDES, VIEW_IDS));
    }

    private MovieDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the movie, which setMovie registers as field 0. The cast order must
        // match the parameters of the MovieDetailBinding2 constructor.
        super(bindingComponent, root, 1
            , (TextView) bindings[50]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (SeekBar) bindings[31]
            , (ImageButton) bindings[29]
            , (EditText) bindings[49]
            , (ImageView) bindings[4]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[19]
            , (ImageView) bindings[28]
            , (ImageView) bindings[45]
            , (ImageView) bindings[6]
            , (ImageView) bindings[26]
            , (ImageView) bindings[47]
            , (ImageView) bindings[21]
            , (ImageView) bindings[24]
            , (ImageView) bindings[33]
            , (ImageView) bindings[22]
            , (ImageView) bindings[27]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (MediaController) bindings[17]
            , (TextView) bindings[38]
            , (RecyclerViewWithFooter) bindings[48]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[9]
            , (TextView) bindings[36]
            , (TextView) bindings[11]
            , (PLVideoTextureView) bindings[16]
            , (View) bindings[23]
            , (View) bindings[20]
            );
        // mapBindings has used the layout tag of each bound view, so the tag is cleared once the
        // view is held in its field.
        this.actorText.setTag(null);
        this.attentionView.setTag(null);
        this.avatar.setTag(null);
        this.collectButton.setTag(null);
        this.collectCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.directorInfoText.setTag(null);
        this.directorText.setTag(null);
        this.introText.setTag(null);
        this.movieNameText.setTag(null);
        this.movieTimeText.setTag(null);
        this.movieTitleText.setTag(null);
        this.priceLayout.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeNameText.setTag(null);
        setRootTag(root);
        // Runs a first full pass, so the views get defaults even before a model is set: with no
        // model the price layout and the attention view are visible and both counts read "0".
        invalidateAll();
    }

    /**
     * Sends a variable set by id to setMovie and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 21 is the binding id of the movie variable
        if (com.talratro.BR.item == variableId) {
            setMovie((MovieViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clearing happen under the lock, so a change that arrives after
            // this point sets its bit again and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MovieViewModel movieViewModel = this.movie;
        boolean collected = false;
        Drawable collectDrawable = null;
        String actor;
        String collectCount;
        String typeName;
        int priceVisibility;
        String movieTime;
        String intro;
        String movieName;
        String commentCount;
        String priceLabel;
        String director;
        String avatarUrl;
        int attentionVisibility;

        // 0x1ff covers every model bit plus the invalidate bit. When none is set, every value
        // keeps its default and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Default before the attention check; it stays GONE when the flag is read and is true.
            attentionVisibility = View.GONE;
            // Example: only the attention property changed, so dirtyFlags is 0x2. Then 0x2 & 0x101
            // is 0 and this block is skipped, while 0x2 & 0x103 is 2, so only attentionView is
            // updated below.
            if ((dirtyFlags & 0x101L) != 0) {
                boolean free;
                String price;
                if (movieViewModel != null) {
                    avatarUrl = movieViewModel.getAvatar();
                    director = movieViewModel.getDirector();
                    movieTime = movieViewModel.getMovieTime();
                    free = movieViewModel.getFree();
                    movieName = movieViewModel.getMovieName();
                    price = movieViewModel.getPrice();
                }
                else {
                    avatarUrl = null;
                    director = null;
                    movieTime = null;
                    movieName = null;
                    price = null;
                    free = false;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (free) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // free movies hide the price layout
                priceVisibility = free ? View.GONE : View.VISIBLE;
                // With no model, price is null and the resource is formatted with that null
                // argument.
                priceLabel = this.priceText.getResources().getString(R.string.movie_price, price);
            }
            else {
                avatarUrl = null;
                director = null;
                priceLabel = null;
                movieTime = null;
                movieName = null;
                priceVisibility = View.VISIBLE;
            }
            // Each single-property value is read only when its own bit, the model bit or the
            // invalidate bit is set; a null model yields null text.
            actor = (dirtyFlags & 0x181L) != 0 && movieViewModel != null ? movieViewModel.getActor() : null;
            // A null model shows "0" rather than empty text.
            collectCount = (dirtyFlags & 0x111L) != 0
                ? String.valueOf(movieViewModel != null ? movieViewModel.getCollectCount() : 0) : null;
            if ((dirtyFlags & 0x103L) != 0) {
                boolean attention;
                if (movieViewModel != null) {
                    attention = movieViewModel.getAttention();
                }
                else {
                    attention = false;
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (attention) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the attention button is only shown while not yet attending
                if (!attention) {
                    attentionVisibility = View.VISIBLE;
                }
            }
            else {
                attentionVisibility = View.VISIBLE;
            }
            typeName = (dirtyFlags & 0x121L) != 0 && movieViewModel != null ? movieViewModel.getMovieTypeName() : null;
            intro = (dirtyFlags & 0x141L) != 0 && movieViewModel != null ? movieViewModel.getIntro() : null;
            commentCount = (dirtyFlags & 0x105L) != 0
                ? String.valueOf(movieViewModel != null ? movieViewModel.getCommentCount() : 0) : null;
            if ((dirtyFlags & 0x109L) != 0) {
                if (movieViewModel != null) {
                    collected = movieViewModel.getCollected();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (collected) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Picks the pressed collect icon when the movie is collected and the plain icon
                // otherwise; collected keeps its false default when the model is null.
                collectDrawable = ViewDataBinding.getDrawableFromResource(this.collectButton,
                    collected ? R.drawable.icon_movie_collect_press : R.drawable.icon_movie_collect);
            }
        }
        else {
            avatarUrl = null;
            director = null;
            movieTime = null;
            movieName = null;
            priceLabel = null;
            collectDrawable = null;
            actor = null;
            collectCount = null;
            commentCount = null;
            intro = null;
            typeName = null;
            priceVisibility = View.VISIBLE;
            attentionVisibility = View.VISIBLE;
        }
        // Views are written only for the masks present in the snapshot, so a change to an
        // unrelated property leaves these views as they were.
        if ((dirtyFlags & 0x101L) != 0) {
            this.priceLayout.setVisibility(priceVisibility);
            // The avatar, both director texts, both name texts and the price share bit 0x1, so
            // they always refresh together.
            ImageBindingKt.loadImage(this.avatar, avatarUrl);
            TextViewBindingAdapter.setText(this.directorText, director);
            TextViewBindingAdapter.setText(this.movieTimeText, movieTime);
            TextViewBindingAdapter.setText(this.directorInfoText, director);
            TextViewBindingAdapter.setText(this.movieTitleText, movieName);
            TextViewBindingAdapter.setText(this.movieNameText, movieName);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.attentionView.setVisibility(attentionVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.collectButton, collectDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.actorText, actor);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.collectCountText, collectCount);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountText, commentCount);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.introText, intro);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.typeNameText, typeName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the field itself, so bits set after the last snapshot count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x100 forces every binding to be refreshed
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setMovie(@Nullable MovieViewModel movie) {
        // Registering the model as local field 0 moves the change listener from the previous model
        // to this one, so later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, movie);
        this.movie = movie;
        synchronized(this) {
            // Only bit 0x1 is set, but every mask includes 0x1, so a new model refreshes all bound
            // views.
            dirtyFlags |= 0x1L;
        }
        // Announces property id 21 to the observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
            case 0 :
                // A true result tells ViewDataBinding to schedule a rebind; false means the
                // notification is ignored.
                return onMovieChanged((MovieViewModel) variable, bindingId);
        }
        return false;
    }

    // maps a changed property of the movie to its dirty flag
    private boolean onMovieChanged(MovieViewModel movie, int bindingId) {
        // Property id 0 stands for a change of the whole model, so bit 0x1 refreshes every view;
        // an unknown id returns false and sets no bit.
        if (bindingId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (bindingId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (bindingId == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (bindingId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (bindingId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (bindingId == 29) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (bindingId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (bindingId == 1) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

}
