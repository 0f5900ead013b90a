/*
 * A FrameLayout holding one ViewPager that fills it; setSliderAdapter hands the adapter straight
 * to that pager, which then creates and swipes the slides.
 */
package com.welnevan.mobile.library.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally swiped row of slides (images of a news item), filled by a SliderViewAdapter.
 */
public class SliderView extends FrameLayout {

    private final ViewPager viewPager;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // Given a generated id, because a view without an id does not have its state saved and
        // restored.
        viewPager.setId(generateViewId());
        // MATCH_PARENT both ways, so the pager takes the slider's full size.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }
}
