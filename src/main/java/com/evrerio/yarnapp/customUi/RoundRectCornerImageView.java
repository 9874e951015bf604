/*
 * Image view that clips its drawing to a rounded rectangle the size of the view, with a fixed
 * 18-pixel radius on both axes.
 */
package com.evrerio.yarnapp.customUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundRectCornerImageView extends AppCompatImageView {

    private float cornerRadius = 18.0f;
    private RectF cornerBounds;
    private Path clipPath;

    public RoundRectCornerImageView(Context context) {
        super(context);
        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    private void initPath() {
        clipPath = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are rebuilt from the current size on every draw, and the path is reset first,
        // so a resized view never keeps an old outline.
        cornerBounds = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(cornerBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping must come before super.onDraw so the image is drawn inside the rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
