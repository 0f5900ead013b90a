/*
 * Draws a gray rule under each row of a RecyclerView except the last. getItemOffsets reserves a
 * strip of dividerHeight pixels below a row, and onDraw paints a rectangle into that strip. Both
 * skip rows with the same position test, so the painted lines always match the reserved space.
 */
package com.welnevan.mobile.util.recycler_view_utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin light-gray line below every row of a vertical list except the last.
 */
public class DividerItemDecorationGray extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint();
    private final int dividerHeight;

    public DividerItemDecorationGray(Context context) {
        // One dp in whole pixels, never below 1. For example, density 0.75 rounds to 1 and density
        // 2.625 rounds to 3.
        dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(DIVIDER_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only rows before the last qualify. An empty adapter gives -1 here, so no row does, and a
        // detached row (NO_POSITION) never does.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The rule spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This is the same test as in getItemOffsets; without it, lines would be drawn where
            // no space was reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip begins past the child's bottom margin, where the offset from
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
