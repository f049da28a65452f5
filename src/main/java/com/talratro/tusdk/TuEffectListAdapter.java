/*
 * Rows come from three parallel arrays, where index i gives an effect's code, label and colour,
 * followed by one delete row at position CODES.length. Effect rows pass raw touch events to the
 * listener, so the listener decides what press and release mean. The delete row uses a click that
 * only reaches the listener while deletable is true. Every row is a plain TextView built in code.
 */
package com.talratro.tusdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The scene effects to hold on the clip, plus a delete button for the last one laid. Touches on an
 * effect go to the OnEffectTouchListener with the effect's code and bar colour.
 */
public class TuEffectListAdapter extends RecyclerView.Adapter<TuEffectListAdapter.ViewHolder> {
    /**
     * CODES, NAMES and COLORS must have the same length and order, since onBindViewHolder indexes
     * all three by position.
     */
    private static final String[] CODES = {"LiveMegrim01", "LiveShake01", "LiveSoulOut01", "LiveSignal01"};
    private static final String[] NAMES = {"幻视", "抖动", "灵魂出窍", "信号"};
    private static final int[] COLORS = {0xFFF9A12E, 0xFF4CC3F5, 0xFFE84C3D, 0xFF6ADB63};

    private final Context context;
    private OnEffectTouchListener listener;
    private boolean deletable;

    public TuEffectListAdapter(Context context) {
        this.context = context;
    }

    public void setEffectOnTouchListener(OnEffectTouchListener listener) {
        this.listener = listener;
    }

    /**
     * The delete button works only while there is an effect to delete.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        // Only the delete row depends on deletable, so only position CODES.length is rebound.
        notifyItemChanged(CODES.length);
    }

    @Override
    public int getItemCount() {
        // One row per effect plus the delete row: 4 effects give 5 rows.
        return CODES.length + 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12 dp converted to pixels.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        if (position == CODES.length) {
            view.setText("撤销");
            // A disabled delete row stays visible, faded to 40 % alpha.
            view.setAlpha(deletable ? 1f : 0.4f);
            view.setBackground(null);
            // Row views are reused across positions, so each branch clears the listener kind the
            // other branch sets, and resets alpha and background.
            view.setOnTouchListener(null);
            view.setOnClickListener(v -> {
                if (deletable && listener != null) {
                    listener.onDeleteClicked();
                }
            });
            return;
        }
        view.setText(NAMES[position]);
        view.setAlpha(1f);
        view.setBackgroundColor(COLORS[position]);
        view.setOnClickListener(null);
        // The touch counts as handled only when the listener returns true; with no listener, it is
        // passed on.
        view.setOnTouchListener((v, event) -> listener != null && listener.onTouch(v, event, CODES[position], COLORS[position]));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnEffectTouchListener {
        /**
         * @param color the colour the effect's section takes on the progress bar
         */
        boolean onTouch(View view, MotionEvent event, String magicCode, int color);

        void onDeleteClicked();
    }
}
