/*
 * Emoji-capable text view that shrinks a wrapped message to its widest line when it is free to
 * choose its width, instead of keeping the full wrap width.
 */
package com.evrerio.yarnapp.customUi;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.emoji.widget.EmojiAppCompatTextView;

public class MessageTextViewMeasured extends EmojiAppCompatTextView {
    public MessageTextViewMeasured(Context context) {
        super(context);
    }

    @Override protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent has imposed an exact width, so there is nothing to shrink.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // The layout exists here because super.onMeasure has just built it.
        Layout layout = getLayout();
        int lineCount = layout.getLineCount();
        // Single-line text already hugs its content, so only wrapped text is rechecked.
        if (lineCount > 1) {
            float maxWidth = 0.0f;
            for (int i = 0; i < lineCount; i++) {
                float width = layout.getLineWidth(i);
                maxWidth = Math.max(maxWidth, width);
            }
            // A widest line of 180.2 rounds up to 181; with 16-pixel padding on each side, the cap
            // becomes 213.
            int measuredWidth = (int) Math.ceil(maxWidth) + getCompoundPaddingLeft()
                    + getCompoundPaddingRight();
            // Shrink to the widest line when it is narrower than the measured width.
            if (measuredWidth < getMeasuredWidth()) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                        heightMeasureSpec);
            }
        }
    }

    public MessageTextViewMeasured(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageTextViewMeasured(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
