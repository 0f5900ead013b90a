/*
 * Each touch event goes to one GestureDetector, whose inner listener chooses which abstract
 * callback to call. Subclasses implement those callbacks. onTouch stores the view before passing
 * the event on, so every callback gets the view of the most recent event.
 */
package com.welnevan.mobile.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns the gestures on a view into swipe (left, right, top, bottom), tap and
 * long-press calls. Set it with View.setOnTouchListener.
 */
public abstract class OnGestureRegisterListener implements View.OnTouchListener {

    /**
     * A fling becomes a swipe only when it moves more than 100 px along its main axis and goes
     * faster than 100 px/s along it.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;
    private View view;

    public OnGestureRegisterListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.view = view;
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onSwipeRight(View view);

    public abstract void onSwipeLeft(View view);

    public abstract void onSwipeBottom(View view);

    public abstract void onSwipeTop(View view);

    public abstract void onClick(View view);

    public abstract boolean onLongClick(View view);

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the down event. Without it, the view would not receive the
            // rest of the gesture, and no tap, long press or fling would be reported.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onClick(view);
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongClick(view);
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // e1 can be null when the detector did not see the down event, and no swipe is
            // reported then.
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // The larger movement picks the axis. For example, dx=150, dy=-40 and vx=600 is
            // horizontal and positive, so onSwipeRight is called. A mostly horizontal fling that
            // misses the thresholds returns false without trying the vertical axis.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight(view);
                    } else {
                        onSwipeLeft(view);
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    onSwipeBottom(view);
                } else {
                    onSwipeTop(view);
                }
                return true;
            }
            return false;
        }
    }
}
