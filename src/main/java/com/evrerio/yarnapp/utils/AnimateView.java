/*
 * Plays view animations from XML resources. Each method loads one animation resource with the
 * given context and starts it at once on the given view. The methods hold no state, so they can be
 * called in any order.
 */
package com.evrerio.yarnapp.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evrerio.yarnapp.R;

public class AnimateView {

    public static void scale(View mView, Context context) {
        // A fresh Animation is loaded on every call, so no two views share one instance.
        Animation expandAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_up);
        mView.startAnimation(expandAnimation);
    }

    public static void scaleDown(View mView, Context context) {
        Animation expandAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
        mView.startAnimation(expandAnimation);
    }

    public static void expand(View mView, Context context) {
        Animation expandAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        mView.startAnimation(expandAnimation);
    }

    /**
     * Pairs with expand, using slide_out_down here against slide_up there.
     */
    public static void slideDown(View mView, Context context) {
        Animation expandAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mView.startAnimation(expandAnimation);
    }

    /**
     * Loads scale_left_alignment, and scaleRightAlignment is its mirror using
     * scale_right_alignment.
     */
    public static void scaleLeftAlignment(View mView, Context context) {
        Animation expandAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_left_alignment);
        mView.startAnimation(expandAnimation);
    }

    public static void scaleRightAlignment(View mView, Context context) {
        Animation expandAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_right_alignment);
        mView.startAnimation(expandAnimation);
    }
}
