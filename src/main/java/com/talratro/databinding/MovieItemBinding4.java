package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talratro.R;
import com.talratro.callback.MovieListener;
import com.talratro.view.user.MineActivity;

/**
 * Binding for item_mine_prevue: the prevue card of item_movie_prevue on the user's own page, where
 * the page's MineActionHandler takes the card's click and its delete icon's; the icon shows on the
 * user's own prevues only (minePre).
 */
public class MovieItemBinding4 extends MovieItemBinding6 {

    @Nullable
    private MineActivity.MineActionHandler handler;
    private final View deleteIcon;

    public MovieItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        deleteIcon = root.findViewById(R.id.iv_delete);
        deleteIcon.setOnClickListener(v -> {
            if (handler != null) handler.onMovieDeleteClick(movieViewModel);
        });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.talratro.BR.presenter == variableId && variable instanceof MineActivity.MineActionHandler) {
            handler = (MineActivity.MineActionHandler) variable;
            return super.setVariable(variableId, (MovieListener) handler::onMovieClick);
        }
        return super.setVariable(variableId, variable);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        deleteIcon.setVisibility(movieViewModel != null && movieViewModel.getMinePre() ? View.VISIBLE : View.GONE);
    }
}
