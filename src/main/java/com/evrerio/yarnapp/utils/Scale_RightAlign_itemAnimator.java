package com.evrerio.yarnapp.utils;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that animates added items with AnimateView's right-aligned scale animation.
 */
public class Scale_RightAlign_itemAnimator extends DefaultItemAnimator {

    Context context;

    public Scale_RightAlign_itemAnimator(Context context) {
        this.context = context;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Same contract as the left-aligned animator. The view is passed to AnimateView and the
        // add is reported as finished through dispatchAddFinished once the animation is started.
        AnimateView.scaleRightAlignment(holder.itemView, context);
        dispatchAddFinished(holder);
        return true;
    }

}
