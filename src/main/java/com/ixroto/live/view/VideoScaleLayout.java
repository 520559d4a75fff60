/*
 * Hosts one camera video view inside a bordered frame and adds zoom and pan to it.
 * addTextureCameraView moves the video view in, then wires pinch, tap, double-tap and drag
 * detectors. The gestures and the public zoom helpers all write the same scale and translation on
 * that view, with the scale kept between 1 and 8. When the frame sits inside a ViewPager2, found
 * by walking up the parents on measure, page swiping is turned off while zoomed or while several
 * fingers are down, so drags pan the picture instead of turning pages. Taps are reported through
 * the nested listener.
 */
package com.ixroto.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.sdk.debug.LogUtils;
import com.sdk.media.IPCVideoView;

public class VideoScaleLayout extends FrameLayout {

    /**
     * The hosted video view. Zoom and pan are applied to it, not to this frame. It stays null
     * until addTextureCameraView gets a non-null view, and the scale helpers assume it is set.
     */
    private IPCVideoView textureCameraView;
    private OnClickListener onClickListener;
    private Paint paint;
    /**
     * Picks the border colour in onDraw: green when true, white when false.
     */
    private boolean isSelect = false;

    public VideoScaleLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoScaleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Prepares the border paint, and lets onDraw run although the layout has no background.
     * isSelect is still false here, so the padding branch never runs from the constructors.
     */
    private void initView(Context context) {
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(Color.parseColor("#6DFF7E"));
        paint.setStrokeWidth(4);
        if (isSelect) {
            setPadding(4, 4, 4, 4);
        }
    }

    /**
     * postInvalidate queues the redraw, so this may be called off the UI thread. When selecting, 4
     * pixels of padding are applied on each side.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        postInvalidate();
        if (isSelect) {
            setPadding(4, 4, 4, 4);
        }
    }

    /**
     * Ignores null. If another VideoScaleLayout already holds the video view, the view is released
     * and, after 500 ms, removed from index 0 of that frame and added at index 0 here. It sat at
     * index 0 there as well, so removeViewAt(0) takes out that view. A view with no parent is
     * added at once. A view whose parent is another kind of container is only stored, not added.
     */
    public void addTextureCameraView(IPCVideoView textureCameraView) {
        if (null == textureCameraView) {
            return;
        }
        this.textureCameraView = textureCameraView;
        ViewParent parent = textureCameraView.getParent();
        if (null != parent) {
            if (parent instanceof VideoScaleLayout) {
                textureCameraView.release();
                postDelayed(() -> {
                    ((VideoScaleLayout) parent).removeViewAt(0);
                    addView(textureCameraView, 0);
                    initVideoScale();
                }, 500);
            }
        } else {
            addView(textureCameraView, 0);
            initVideoScale();
        }
    }

    /**
     * Takes the nested OnClickListener, so this overloads View's setOnClickListener rather than
     * replacing it. The stored listener is called only from the tap gestures.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public IPCVideoView getTextureCameraView() {
        return textureCameraView;
    }

    /**
     * Nearest ViewPager2 ancestor, found lazily by findViewPage2. It stays null when there is
     * none, and every use checks for that.
     */
    private ViewPager2 viewPager2;

    @SuppressLint("ClickableViewAccessibility")
    private void initVideoScale() {
        ScaleGestureDetector detector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            // The detector's own running zoom. It starts at 1 each time initVideoScale runs and is
            // not read back from the view.
            float oneScale = 1;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each callback moves the zoom by a fixed 0.05 whatever the pinch speed. For
                // example, five growing callbacks from 1 give 1.25, and the clamp below keeps the
                // result in 1..8.
                if (detector.getScaleFactor() > 1) {
                    oneScale += 0.05f;
                } else {
                    oneScale -= 0.05f;
                }
                if (oneScale < 1) {
                    oneScale = 1;
                } else if (oneScale > 8) {
                    oneScale = 8;
                }
                textureCameraView.setScaleX(oneScale);
                textureCameraView.setScaleY(oneScale);
                // Every zoom step recentres the picture, so any earlier panning is dropped.
                textureCameraView.setTranslationX(0);
                textureCameraView.setTranslationY(0);
                if (null != viewPager2) {
                    if (oneScale > 1) {
                        viewPager2.setUserInputEnabled(false);
                    } else {
                        viewPager2.setUserInputEnabled(true);
                    }
                }
                return super.onScale(detector);
            }
        });
        GestureDetector detector1 = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // A single tap marks this frame selected only when a listener is set.
                if (null != onClickListener) {
                    onClickListener.onSingleClick(textureCameraView);
                    isSelect = true;
                    invalidate();
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // Double tap toggles. While zoomed, it restores 1x and re-enables paging; at 1x it
                // is forwarded as a double click.
                if (textureCameraView.getScaleX() > 1) {
                    textureCameraView.setScaleX(1);
                    textureCameraView.setScaleY(1);
                    textureCameraView.setTranslationX(0);
                    textureCameraView.setTranslationY(0);
                    if (null != viewPager2) {
                        viewPager2.setUserInputEnabled(true);
                    }
                } else {
                    if (null != onClickListener) {
                        onClickListener.onDoubleClick(textureCameraView);
                    }
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                float sx = textureCameraView.getScaleX();

                // Pans only while zoomed. x is the new offset negated, taken as the scroll
                // distance minus the current translation. The zoomed picture overhangs each side
                // by (w - vw) / 2, and a move is kept only inside that band. For example, width
                // 100 at scale 2 gives w 200 and a band from -50 to 50. At translation 0, a scroll
                // of 10 gives x 10 and translation -10. At translation -45, the same scroll gives
                // x 55 and is ignored.
                if (sx > 1) {
                    float x = distanceX - textureCameraView.getTranslationX();
                    float y = distanceY - textureCameraView.getTranslationY();
                    float w = textureCameraView.getWidth() * sx;
                    float h = textureCameraView.getHeight() * sx;
                    float vw = textureCameraView.getWidth();
                    float vh = textureCameraView.getHeight();
                    if ((vw - w) / 2 <= x && x < (w - vw) / 2) {
                        textureCameraView.setTranslationX(-x);
                    }
                    if ((vh - h) / 2 <= y && y < (h - vh) / 2) {
                        textureCameraView.setTranslationY(-y);
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        // Pager input is re-enabled for a lone finger at 1x and disabled as soon as a second
        // finger lands, before the detectors see the event. Returning true claims the gesture from
        // the down event on, so both detectors receive the later moves and ups.
        setOnTouchListener((v, event) -> {
            LogUtils.e("pointCount:" + event.getPointerCount());
            if (event.getPointerCount() == 1 && textureCameraView.getScaleX() == 1) {
                if (null != viewPager2) {
                    viewPager2.setUserInputEnabled(true);
                }
            } else if (event.getPointerCount() > 1) {
                if (null != viewPager2) {
                    viewPager2.setUserInputEnabled(false);
                }
            }
            detector.onTouchEvent(event);
            detector1.onTouchEvent(event);
            return true;
        });
    }


    /*** 放大画面*/
    public float addScale() {
        // Steps by 0.5 from the view's current scale and caps at 8: 7.8 becomes 8.3, then is
        // stored as 8. Returns the scale actually applied.
        float oneScale = textureCameraView.getScaleX();
        oneScale += 0.5f;
        if (oneScale > 8) {
            oneScale = 8;
        }
        textureCameraView.setScaleX(oneScale);
        textureCameraView.setScaleY(oneScale);
        textureCameraView.setTranslationX(0);
        textureCameraView.setTranslationY(0);
        if (null != viewPager2) {
            if (oneScale > 1) {
                viewPager2.setUserInputEnabled(false);
            } else {
                viewPager2.setUserInputEnabled(true);
            }
        }
        return oneScale;
    }

    /*** 缩小画面*/
    public float cutScale() {
        // Mirror of addScale with a floor of 1: 1.2 becomes 0.7, is stored as 1, and that
        // re-enables paging.
        float oneScale = textureCameraView.getScaleX();
        oneScale -= 0.5f;
        if (oneScale < 1) {
            oneScale = 1;
        }
        textureCameraView.setScaleX(oneScale);
        textureCameraView.setScaleY(oneScale);
        textureCameraView.setTranslationX(0);
        textureCameraView.setTranslationY(0);
        if (null != viewPager2) {
            if (oneScale > 1) {
                viewPager2.setUserInputEnabled(false);
            } else {
                viewPager2.setUserInputEnabled(true);
            }
        }
        return oneScale;
    }

    /*** 重置缩放*/
    public void resetScale() {
        textureCameraView.setScaleX(1);
        textureCameraView.setScaleY(1);
        textureCameraView.setTranslationX(0);
        textureCameraView.setTranslationY(0);
        if (null != viewPager2) {
            viewPager2.setUserInputEnabled(true);
        }
    }

    /*** 获取当前的缩放系数*/
    public float getScale() {
        // Reads X only, since every path here sets X and Y to the same value.
        return textureCameraView.getScaleX();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The four lines sit one pixel inside the edges, and a stroke of 4 straddles them.
        // Children are drawn after onDraw and can cover the border, which the 4 pixels of padding
        // set on selection keep clear.
        int w = getWidth();
        int h = getHeight();
        if (isSelect) {
            paint.setColor(Color.parseColor("#6DFF7E"));
        } else {
            paint.setColor(Color.WHITE);
        }
        canvas.drawLine(1, h - 1, w - 1, h - 1, paint);
        canvas.drawLine(1, 1, w - 1, 1, paint);
        canvas.drawLine(1, 1, 1, h - 1, paint);
        canvas.drawLine(w - 1, 1, w - 1, h - 1, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Looked up on each measure because the parents exist only once the frame is attached.
        // Once found, the pager is kept.
        findViewPage2();
    }

    private void findViewPage2() {
        if (null == viewPager2) {
            ViewParent viewParent = getParent();
            while (null != viewParent) {
                if (viewParent instanceof ViewPager2) {
                    break;
                } else {
                    viewParent = viewParent.getParent();
                }
            }
            if (null != viewParent) {
                viewPager2 = (ViewPager2) viewParent;
            }
        }
    }

    /**
     * Receives tap gestures with the video view as the argument, not this frame.
     */
    public interface OnClickListener {
        void onDoubleClick(View view);

        void onSingleClick(View view);
    }
}
