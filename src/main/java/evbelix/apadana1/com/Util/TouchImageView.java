/*
 * An image view that fits its drawable inside the view, centered, then lets the user pinch to zoom
 * between 1x and a settable maximum and drag to pan, all through one image Matrix. onMeasure
 * computes the fitted scale and content size. The touch listener and ScaleListener apply moves and
 * scales to the same matrix, and each change is followed by fixTranslation(), which clamps the
 * offset so content larger than the view leaves no gap at an edge and smaller content stays
 * inside. A tap with almost no movement is passed to performClick().
 */
package evbelix.apadana1.com.Util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends AppCompatImageView {
    // 0 = none, 1 = drag, 2 = zoom
    int touchMode = 0;
    /**
     * lastTouch holds the previous move point for per-event deltas; startTouch keeps the press
     * point for tap detection.
     */
    PointF lastTouch = new PointF();
    PointF startTouch = new PointF();

    float minZoom = 1f;
    float maxZoom = 3f;
    /**
     * currentZoom is relative to the fitted scale, so 1 means the image fits the view and no axis
     * can be panned.
     */
    float currentZoom = 1f;

    int viewWidth;
    int viewHeight;

    /**
     * Last view size the image was fitted to; onMeasure skips refitting while the size is
     * unchanged.
     */
    int prevViewWidth;
    int prevViewHeight;

    Matrix imageMatrix;
    float[] matrixValues;
    ScaleGestureDetector scaleDetector;
    Context context;

    /**
     * Size of the fitted image at zoom 1, in view pixels; it is multiplied by currentZoom to get
     * the displayed size.
     */
    protected float contentWidth;
    protected float contentHeight;


    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        // The MATRIX scale type makes the view draw with imageMatrix instead of its own scaling.
        setScaleType(ImageView.ScaleType.MATRIX);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every event reaches the scale detector first, so onScaleBegin can switch to zoom
                // mode and stop the drag branch until the next ACTION_DOWN.
                scaleDetector.onTouchEvent(event);
                PointF curPoint = new PointF(event.getX(), event.getY());
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(curPoint);
                        startTouch.set(lastTouch);
                        touchMode = 1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) {

                            float deltaX = curPoint.x - lastTouch.x;
                            float deltaY = curPoint.y - lastTouch.y;
                            // Pans only along an axis where the zoomed content is larger than the
                            // view, and the clamp below keeps the edges in bounds.
                            float fixTransX = computeTranslationDelta(deltaX, viewWidth, contentWidth * currentZoom);
                            float fixTransY = computeTranslationDelta(deltaY, viewHeight, contentHeight * currentZoom);
                            imageMatrix.postTranslate(fixTransX, fixTransY);

                            fixTranslation();
                            lastTouch.set(curPoint.x, curPoint.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        int xDiff = (int) Math.abs(curPoint.x - startTouch.x);
                        int yDiff = (int) Math.abs(curPoint.y - startTouch.y);
                        // Counts as a tap when the finger moved under 3 px on both axes, for
                        // example a press at (100,100) and a release at (102,101).
                        if (xDiff < 3 && yDiff < 3) {
                            performClick();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                }

                // ImageView keeps a copy of the matrix it is given, so in-place changes to
                // imageMatrix show only after it is set again.
                setImageMatrix(imageMatrix);
                invalidate();
                return true;
            }

        });
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamps the zoom and recomputes the factor so the matrix scale matches it. At 2.8x
            // with factor 1.2 the zoom would be 3.36, so it becomes 3 and the factor becomes 3 /
            // 2.8, about 1.07.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= mScaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }



            // While the zoomed content fits in either dimension it scales about the view center;
            // otherwise it scales about the pinch focus point.
            if (contentWidth * currentZoom <= viewWidth || contentHeight * currentZoom <= viewHeight)

                imageMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth/2, viewHeight/2);

            else
                imageMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            fixTranslation();
            return true;
        }

    }

    void fixTranslation() {
        imageMatrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = computeOverscrollFix(transX, viewWidth, contentWidth * currentZoom);
        float fixTransY = computeOverscrollFix(transY, viewHeight, contentHeight * currentZoom);

        if (fixTransX != 0 || fixTransY != 0)
            imageMatrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Returns the shift that brings trans back into range. Larger content may sit from viewSize -
     * contentSize to 0, smaller content from 0 to viewSize - contentSize. For view 1000 and
     * content 1500, trans 100 gives -100, trans -600 gives 100, and a value in range gives 0.
     */
    float computeOverscrollFix(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }


        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    float computeTranslationDelta(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize)    // no drag when the content fits in the view
            return 0;
        else
            return delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Since && binds before ||, this returns early when the size is unchanged or either side
        // is 0.
        if (prevViewWidth == viewWidth && prevViewHeight == viewHeight || viewWidth == 0 || viewHeight == 0)
            return;

        // Refits only at zoom 1; at any other zoom the scale and offset stay and are only clamped.
        if (currentZoom == 1) {
            Drawable drawableImage = getDrawable();

            // Without a drawable, or with a zero intrinsic size, there is nothing to fit. The size
            // is not kept, so the measure after the image arrives fits it.
            if (drawableImage == null || drawableImage.getIntrinsicWidth() == 0 || drawableImage.getIntrinsicHeight() == 0)
                return;
            prevViewHeight = viewHeight;
            prevViewWidth = viewWidth;

            // Fit to width or height:
            int bmWidth = drawableImage.getIntrinsicWidth();
            int bmHeight = drawableImage.getIntrinsicHeight();
            Log.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);
            // Takes the smaller ratio so the whole image fits. A 500x500 image in a 1000x2000 view
            // gets scale 2, leaving (2000 - 1000) / 2 = 500 px above and below, and the content
            // becomes 1000x1000.
            float scaleX = (float) viewWidth / (float) bmWidth;
            float scaleY = (float) viewHeight / (float) bmHeight;
            float fitScale = Math.min(scaleX, scaleY);
            imageMatrix.setScale(fitScale, fitScale);

            // Center the image
            float redundantYSpace = (float) viewHeight - (fitScale * (float) bmHeight);
            float redundantXSpace = (float) viewWidth - (fitScale * (float) bmWidth);
            redundantYSpace /= 2f;
            redundantXSpace /= 2f;

            imageMatrix.postTranslate(redundantXSpace, redundantYSpace);

            contentWidth = viewWidth - 2 * redundantXSpace;
            contentHeight = viewHeight - 2 * redundantYSpace;
            setImageMatrix(imageMatrix);
        }
        fixTranslation();
    }

    /**
     * The new limit takes effect from the next scale gesture; currentZoom is not clamped here.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }
}
