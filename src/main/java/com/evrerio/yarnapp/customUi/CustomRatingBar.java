/*
 * Rating bar that draws its stars from the empty_star and filled_star resources. Each constructor
 * builds a three-layer drawable: the empty tile serves as both background and secondary progress,
 * and a left-clipped filled tile serves as progress. drawableToBitmap rasterises the tiles and a
 * shader repeats them across the width. The first empty tile then sizes the bar in onMeasure.
 */
package com.evrerio.yarnapp.customUi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;

import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.base.YarnApplication;

public class CustomRatingBar extends AppCompatRatingBar {

    /**
     * Null until a constructor builds the layers; while null, onMeasure keeps the parent's width.
     */
    @Nullable private Bitmap mSampleTile;

    public CustomRatingBar(Context context) {
        super(context);
        setProgressDrawable(createRatingLayerDrawable());
    }

    /**
     * A BitmapDrawable's own bitmap is returned; any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size. The argument must not be null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int TempintrinsicWidth = drawable.getIntrinsicWidth();
        // Intrinsic sizes of -1 or 0 would make createBitmap throw, so each is raised to 1 pixel.
        int intrinsicWidth = TempintrinsicWidth <=0 ?1 : TempintrinsicWidth;
        int TempintrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicHeight = TempintrinsicHeight <= 0 ? 1 : TempintrinsicHeight;


        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    protected Drawable createEmptyStarDrawable() {

        Bitmap bitmap=CustomRatingBar.drawableToBitmap
                (ContextCompat.getDrawable(YarnApplication.getContext(),R.drawable.empty_star));
        if (mSampleTile == null) {
            mSampleTile = bitmap;
        }
        ShapeDrawable drawable = new ShapeDrawable(getDrawableShape());
        // REPEAT tiles the star side by side horizontally; CLAMP stretches the edge row if the bar
        // is taller than the tile.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        drawable.getPaint().setShader(shader);
        return drawable;
    }

    protected  LayerDrawable createRatingLayerDrawable(){
        Drawable emptyDrawable = createEmptyStarDrawable();
        // ProgressBar finds layers by the ids set below, not by position; the progress layer is
        // last so filled stars paint over empty ones.
        LayerDrawable ratingLayerDrawable = new LayerDrawable(new Drawable[]{emptyDrawable, emptyDrawable, createFilledStarDrawable()});
        ratingLayerDrawable.setId(0, android.R.id.background);
        ratingLayerDrawable.setId(1, android.R.id.secondaryProgress);
        ratingLayerDrawable.setId(2, android.R.id.progress);

        return ratingLayerDrawable;

    }

    protected Drawable createFilledStarDrawable() {
        Bitmap bitmap=CustomRatingBar.drawableToBitmap
                (ContextCompat.getDrawable(YarnApplication.getContext(),R.drawable.filled_star));

        ShapeDrawable drawable = new ShapeDrawable(getDrawableShape());
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        drawable.getPaint().setShader(shader);
        // The clip shows a left share matching the drawable level: a rating of 3.5 out of 5 gives
        // level 7000 of 10000, filling 70 percent of the width.
        ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        return clipDrawable;
    }

    Shape getDrawableShape() {
        // An x and y radius for each of the four corners, all 5 pixels; the nulls mean no inset
        // and no inner rectangle.
        float[] roundedCorners = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        return new RoundRectShape(roundedCorners, null, null);
    }

    @Override protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mSampleTile != null) {
            // A 40-pixel tile with 5 stars requests 200 pixels, which resolveSizeAndState fits to
            // the width spec.
            int width = mSampleTile.getWidth() * getNumStars();
            setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), getMeasuredHeight());
        }
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressDrawable(createRatingLayerDrawable());
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setProgressDrawable(createRatingLayerDrawable());
    }


}
