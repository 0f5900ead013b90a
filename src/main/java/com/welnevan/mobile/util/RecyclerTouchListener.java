/*
 * Watches every touch that reaches the RecyclerView without taking it: onInterceptTouchEvent
 * always returns false, so scrolling and the rows' own views still receive the events. Each event
 * passes through one GestureDetector. Long presses and flings are handled inside its listener,
 * while taps are worked out back in onInterceptTouchEvent from the detector's return value. The
 * row is found by hit-testing the children at the event's position.
 */
package com.welnevan.mobile.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps, long presses and horizontal swipes on the rows of a RecyclerView, with the row view
 * and its adapter position.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);

        void onSwipeLeft(View view, int position);

        void onSwipeRight(View view, int position);
    }

    /**
     * clickListener may be null; every callback checks for that and then does nothing.
     */
    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the up event of a tap as handled, and
                // onInterceptTouchEvent reads that as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row
                    // that is being removed, and that value is passed on unchanged.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null || clickListener == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffX) > Math.abs(diffY)
                        && Math.abs(diffX) > SWIPE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // The row is taken at the fling's starting point, so a swipe belongs to the
                    // row it began on.
                    View child = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                    if (child != null) {
                        int position = recyclerView.getChildAdapterPosition(child);
                        if (diffX > 0) {
                            clickListener.onSwipeRight(child, position);
                        } else {
                            clickListener.onSwipeLeft(child, position);
                        }
                        // Returning false keeps the detector from marking the up event as handled,
                        // so a swipe is never also reported as a click.
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // A true result counts only together with ACTION_UP, so the click fires once, on the row
        // under the point where the finger lifts.
        if (gestureDetector.onTouchEvent(e) && e.getAction() == MotionEvent.ACTION_UP
                && child != null && clickListener != null) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
