package com.evrerio.yarnapp.utils;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that animates added items with AnimateView's left-aligned scale animation.
 */
public class Scale_LeftAlign_itemAnimator extends DefaultItemAnimator {

    Context context;

    public Scale_LeftAlign_itemAnimator(Context context) {
        this.context = context;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {

        // Only the itemView is handed to AnimateView; whatever it starts runs on that view with no
        // end callback back to this animator.
        AnimateView.scaleLeftAlignment(holder.itemView, context);

        // The add is reported as finished once the animation is started.
        dispatchAddFinished(holder);
        return true;
    }
}
