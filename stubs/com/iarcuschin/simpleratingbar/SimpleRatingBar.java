// Stand-in for SimpleRatingBar: only the members this app calls. A small View that draws five
// stars as plain shapes (filled gold up to the rating, grey after it) and sets the rating in whole
// stars from the user's touch, telling the listener when the finger lifts.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;
    private static final float DEFAULT_STAR_SIZE_DP = 40f;

    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Only touch sets the rating, as this stub lacks the library's setRating and getRating.
     */
    private float mRating;
    private OnRatingBarChangeListener mListener;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to View, and colours and star size are fixed, so layout attributes for
     * star count, size, colour or step do nothing here, unlike the library, which reads its own.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFilledPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        mFilledPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
        mEmptyPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(DEFAULT_STAR_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = starCellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cell, height) * 0.45f;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float centerX = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(centerX, centerY, radius);
            canvas.drawPath(mStarPath, i < mRating ? mFilledPaint : mEmptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mRating = ratingAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mRating = ratingAt(event.getX());
                invalidate();
                performClick();
                if (mListener != null) {
                    mListener.onRatingChanged(this, mRating, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float starCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
    }

    /** Whole stars up to the touched one: 1 at the left edge, 5 at the right. */
    private float ratingAt(float x) {
        float cell = starCellWidth();
        if (cell <= 0) {
            return mRating;
        }
        // Ratings here are whole stars from 1 to 5, unlike the library, which can step by
        // fractions.
        int stars = (int) Math.ceil((x - getPaddingLeft()) / cell);
        return Math.max(1, Math.min(NUMBER_OF_STARS, stars));
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        mStarPath.reset();
        for (int point = 0; point < 10; point++) {
            float r = point % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (point == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
