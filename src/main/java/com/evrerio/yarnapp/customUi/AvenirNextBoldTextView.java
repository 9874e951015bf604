/*
 * Text view that sets a bold font from the app's assets; every constructor calls init after super,
 * so this face overrides any typeface set in XML.
 */
package com.evrerio.yarnapp.customUi;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AvenirNextBoldTextView extends AppCompatTextView {

    public AvenirNextBoldTextView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Each call creates a fresh Typeface from the asset; if loading throws a RuntimeException, the
     * trace is printed and the default face stays.
     */
    public void init(Context context) {
        // check for null object
        if (context != null && context.getAssets() != null) {
            try {
                Typeface mTypeface = Typeface.createFromAsset(context.getAssets(),
                        "fonts/AvenirNext-Bold.otf");
                setTypeface(mTypeface);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public AvenirNextBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvenirNextBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
