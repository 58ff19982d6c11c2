/*
 * Custom view that draws a meter face with a needle rotated around the view centre. The
 * constructor sizes a square from the shorter screen side held in Player's static fields,
 * onMeasure shrinks it to fit the parent, and onDraw scales both images down when the view is
 * smaller than the meter image. setHandle and onSizeChanged mark the view dirty, and onDraw
 * recomputes image bounds only then.
 */
package metaldetector.original.detector.tools.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import metaldetector.original.detector.tools.R;

@RemoteViews.RemoteView
public class MetalDetectorView extends View {
    public static String viewTag = "k";
    private int baseWidth;
    private int baseHeight;
    /**
     * Set on resize or a new needle value; onDraw clears it, and bounds are reset only on a draw
     * that saw it set.
     */
    private boolean dirty;
    private float angle;
    private Drawable meterDrawable;
    private Drawable needleDrawable;

    public MetalDetectorView(Context context) {
        this(context, null);
    }

    public MetalDetectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetalDetectorView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        Resources res = context.getResources();
        // Player.screenWidth and screenHeight are read here, so they must be set before the layout
        // holding this view is inflated; a 1080 by 1920 screen gives a 1080 square base.
        int shorterSide = 0;
        if (this.meterDrawable == null) {
            shorterSide = Player.screenWidth > Player.screenHeight ? Player.screenHeight
                    : Player.screenWidth;
            this.meterDrawable = res.getDrawable(R.drawable.meterpictures);
        }
        if (this.needleDrawable == null) {
            this.needleDrawable = res.getDrawable(R.drawable.needle1);
        }
        this.baseWidth = shorterSide;
        this.baseHeight = shorterSide;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean changed = this.dirty;
        if (changed) {
            this.dirty = false;
        }

        int availableWidth = getWidth();
        int availableHeight = getHeight();
        int x = availableWidth / 2;
        int y = availableHeight / 2;
        Drawable dr = this.meterDrawable;
        int w = dr.getIntrinsicWidth();
        int h = dr.getIntrinsicHeight();
        boolean scaled = false;
        // When the view is smaller than the meter image, both images scale by the tighter ratio
        // around the centre: a 540 by 800 view with a 1080 by 1080 image gives min(0.5, 0.74), so
        // 0.5.
        if ((availableWidth < w) || (availableHeight < h)) {
            scaled = true;
            float scale = Math.min((float) availableWidth / w,
                    (float) availableHeight / h);
            canvas.save();
            canvas.scale(scale, scale, x, y);
        }
        if (changed) {
            dr.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
        }
        dr.draw(canvas);
        // This second save confines the rotation to the needle; the restores below undo it first
        // and then the scale, matching the save order.
        canvas.save();
        // A full turn of the needle spans 60 units
        canvas.rotate(this.angle / 60.0F * 360.0F, x, y);
        dr = this.needleDrawable;
        if (changed) {
            w = dr.getIntrinsicWidth();
            h = dr.getIntrinsicHeight();
            dr.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
        }
        dr.draw(canvas);
        canvas.restore();
        if (scaled)
            canvas.restore();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float ratioWidth = 1.0F;
        float ratioHeight = 1.0F;
        // Only a bounded size below the base shrinks the view: a base of
        // 1080 with a limit of 540 gives a ratio of 0.5.
        if ((widthMode != MeasureSpec.UNSPECIFIED) && (widthSize < this.baseWidth)) {
            ratioWidth = (float) widthSize / this.baseWidth;
        }
        if ((heightMode != MeasureSpec.UNSPECIFIED) && (heightSize < this.baseHeight)) {
            ratioHeight = (float) heightSize / this.baseHeight;
        }
        // Taking the smaller ratio keeps the view square; resolveSize then applies the spec, so an
        // EXACTLY spec wins over the computed size.
        float ratio = Math.min(ratioWidth, ratioHeight);
        int w = resolveSize((int) (this.baseWidth * ratio),
                widthMeasureSpec);
        int h = resolveSize((int) (this.baseHeight * ratio),
                heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.dirty = true;
    }

    /**
     * The value is in needle units where 30 is half a turn; postInvalidate lets this be called off
     * the UI thread.
     */
    public void setHandle(int value) {
        Log.v(" ", "Setting to=" + value);
        this.angle = value;
        this.dirty = true;
        postInvalidate();
    }
}
