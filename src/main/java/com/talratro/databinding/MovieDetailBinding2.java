/*
 * Abstract binding for a movie detail screen. It keeps public references to the video view, the
 * media controller, and the detail, price, comment and action views, and it declares one bindable
 * movie view model. Its constructor receives every view found in the layout in a fixed positional
 * order that a subclass must match, and it keeps the ones named as fields. MovieDetailBindingImpl
 * supplies the views and implements setMovie.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.model.MovieViewModel;
import com.talratro.view.widget.CircleImageView;
import com.talratro.view.widget.MediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public abstract class MovieDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView sureButton;

    @NonNull
    public final ConstraintLayout commentLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * MovieDetailBindingImpl hides this layout when the movie is free and shows it otherwise.
     */
    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final EditText commentEdit;

    /**
     * Visible only while the bound movie's attention flag is false; the subclass resets its
     * visibility on each rebind that covers that flag.
     */
    @NonNull
    public final ImageView attentionView;

    /**
     * The subclass loads the movie's avatar URL into it through ImageBindingKt.loadImage.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final ImageView closeButton;

    /**
     * Its drawable switches between the plain and the pressed collect icon according to the
     * movie's collected flag.
     */
    @NonNull
    public final ImageView collectButton;

    @NonNull
    public final ImageView commentButton;

    @NonNull
    public final ImageView commentCloseButton;

    @NonNull
    public final ImageView detailButton;

    @NonNull
    public final ImageView payBackButton;

    @NonNull
    public final ImageView screenButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final MediaController mediaController;

    @NonNull
    public final RecyclerViewWithFooter commentList;

    @NonNull
    public final TextView actorText;

    /**
     * Shows the collect count as a decimal string, or "0" when no movie is bound.
     */
    @NonNull
    public final TextView collectCountText;

    @NonNull
    public final TextView commentCountText;

    /**
     * The subclass writes the same director string here and into directorInfoText.
     */
    @NonNull
    public final TextView directorText;

    @NonNull
    public final TextView movieTimeText;

    @NonNull
    public final TextView introText;

    @NonNull
    public final TextView directorInfoText;

    @NonNull
    public final TextView movieTitleText;

    /**
     * Receives the same movie name as movieTitleText.
     */
    @NonNull
    public final TextView movieNameText;

    @NonNull
    public final TextView payText;

    /**
     * Filled from the movie_price string resource, formatted with the movie's price.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView seeDetailText;

    @NonNull
    public final TextView typeNameText;

    @NonNull
    public final PLVideoTextureView videoView;

    @NonNull
    public final View downloadView;

    /**
     * Read by the subclass's executeBindings and may be null. In that case the bound texts become
     * null and both counts show "0".
     */
    @Bindable
    protected MovieViewModel movie;

    /**
     * Arguments are positional and mirror the view order in the subclass call. _localFieldCount is
     * the number of observable fields the subclass tracks, which is one there, for the movie.
     */
    protected MovieDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView sureButton,
        ConstraintLayout commentLayout, ConstraintLayout detailLayout, ConstraintLayout clMedia,
        ConstraintLayout priceLayout, TextView controllerCurrentTime, TextView controllerEndTime,
        SeekBar controllerProgressBar, ImageButton controllerStopPlay, EditText commentEdit,
        ImageView attentionView, CircleImageView avatar, ImageView backButton, ImageView captureButton,
        ImageView closeButton, ImageView collectButton, ImageView commentButton, ImageView commentCloseButton,
        ImageView detailButton, ImageView downloadButton, ImageView payBackButton, ImageView screenButton,
        ImageView shareButton, TextView label1, TextView label2, TextView label3, TextView label4,
        TextView label5, TextView label6, MediaController mediaController, TextView movieDetail,
        RecyclerViewWithFooter commentList, TextView actorText, TextView collectCountText,
        TextView commentCountText, TextView directorText, TextView downloadText, TextView movieTimeText,
        TextView introText, TextView directorInfoText, TextView movieTitleText, TextView movieNameText,
        TextView payText, TextView payInfoText, TextView priceText, TextView seeDetailText,
        TextView typeNameText, PLVideoTextureView videoView, View downloadView, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sureButton = sureButton;
        this.commentLayout = commentLayout;
        this.detailLayout = detailLayout;
        this.priceLayout = priceLayout;
        this.commentEdit = commentEdit;
        this.attentionView = attentionView;
        this.avatar = avatar;
        this.backButton = backButton;
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.collectButton = collectButton;
        this.commentButton = commentButton;
        this.commentCloseButton = commentCloseButton;
        this.detailButton = detailButton;
        this.payBackButton = payBackButton;
        this.screenButton = screenButton;
        this.shareButton = shareButton;
        this.mediaController = mediaController;
        this.commentList = commentList;
        this.actorText = actorText;
        this.collectCountText = collectCountText;
        this.commentCountText = commentCountText;
        this.directorText = directorText;
        this.movieTimeText = movieTimeText;
        this.introText = introText;
        this.directorInfoText = directorInfoText;
        this.movieTitleText = movieTitleText;
        this.movieNameText = movieNameText;
        this.payText = payText;
        this.priceText = priceText;
        this.seeDetailText = seeDetailText;
        this.typeNameText = typeNameText;
        this.videoView = videoView;
        this.downloadView = downloadView;
    }

    /**
     * The implementation registers the model for change notifications, marks it dirty and
     * schedules a rebind; it accepts null.
     */
    public abstract void setMovie(@Nullable MovieViewModel movie);

}
