/*
 * Text view that sets a medium-weight font from the app's assets, applied by init at the end of
 * each constructor.
 */
package com.evrerio.yarnapp.customUi;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AvenirNextMediumTextView extends AppCompatTextView {

    public AvenirNextMediumTextView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Skipped for a null context or asset manager; a missing or bad font file throws inside
     * createFromAsset, which is caught so inflation still succeeds with the default typeface.
     */
    public void init(Context context) {
        // check for null object
        if (context != null && context.getAssets() != null) {
            try {
                Typeface mTypeface = Typeface.createFromAsset(context.getAssets(),
                        "fonts/AvenirNext-Medium.otf");
                setTypeface(mTypeface);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public AvenirNextMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvenirNextMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
