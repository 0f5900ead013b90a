/*
 * Measures a LinearLayout as a square whose side is the larger of the offered width and height,
 * and hands that size to the parent as EXACTLY specs.
 */
package com.welnevan.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {


    public SquareLayout(Context context) {
        super(context);

    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        double wd = 1;
        double hg = 1;
        // With both ratios at 1, ht equals width and wt equals height.
        int ht = (int) ((width / wd) + 0.5);
        int wt = (int) ((height * hg) + 0.5);
        // Example: width 300 and height 500 set width to 500; width 500 and height 300 set height
        // to 500.
        if (width < wt) {
            width = wt;
        } else {
            height = ht;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
