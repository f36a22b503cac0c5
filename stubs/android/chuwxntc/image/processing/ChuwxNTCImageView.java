// Stand-in for ChuwxNTC's image view: an ImageView (used with ScaleType.MATRIX) whose image one
// finger drags and two fingers pinch-scale about their midpoint. Two touches within the double
// tap timeout are reported through OnCustomTouch. Touches are taken only when enabled and
// clickable.
package chuwxntc.image.processing;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class ChuwxNTCImageView extends ImageView {

    public interface OnCustomTouch {

        void onDoubleTouch(View v);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /** Finger spacing in pixels below which a pinch is ignored. */
    private static final float MIN_SPACING = 10f;

    private final Matrix mMatrix = new Matrix();
    private final Matrix mSavedMatrix = new Matrix();
    private final PointF mStart = new PointF();
    private final PointF mMid = new PointF();
    private int mMode = NONE;
    private float mOldSpacing;
    private long mLastDownTime = -1;
    private OnCustomTouch mOnCustomTouch;

    public ChuwxNTCImageView(Context context) {
        super(context);
    }

    public ChuwxNTCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomTouch(OnCustomTouch onCustomTouch) {
        mOnCustomTouch = onCustomTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event.getX(), event.getY());
                long time = event.getEventTime();
                if (mLastDownTime >= 0 && time - mLastDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    mLastDownTime = -1;
                    if (mOnCustomTouch != null) {
                        mOnCustomTouch.onDoubleTouch(this);
                    }
                } else {
                    mLastDownTime = time;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mOldSpacing = spacing(event);
                if (mOldSpacing > MIN_SPACING) {
                    mSavedMatrix.set(getImageMatrix());
                    mMid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(event.getX() - mStart.x, event.getY() - mStart.y);
                    setImageMatrix(mMatrix);
                } else if (mMode == ZOOM && event.getPointerCount() >= 2) {
                    float newSpacing = spacing(event);
                    if (newSpacing > MIN_SPACING) {
                        float scale = newSpacing / mOldSpacing;
                        mMatrix.set(mSavedMatrix);
                        mMatrix.postScale(scale, scale, mMid.x, mMid.y);
                        setImageMatrix(mMatrix);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                startDrag(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                break;
        }
        return true;
    }

    private void startDrag(float x, float y) {
        mSavedMatrix.set(getImageMatrix());
        mStart.set(x, y);
        mMode = DRAG;
    }

    private static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
