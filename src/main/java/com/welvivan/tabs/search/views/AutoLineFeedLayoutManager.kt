/*
 * Places every item in rows starting from the left padding, moving to a new row when an item would
 * cross the right padding. Each row is as tall as its tallest item.
 */
package com.welvivan.tabs.search.views

import androidx.recyclerview.widget.RecyclerView

/**
 * 热门搜索词的流式布局：从左到右排列，一行放不下时换到下一行
 */
class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Detaching first lets each pass re-add every position from scratch.
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // A word that does not fit in what is left of the row starts the next row.
            if (x + w > right && x > paddingLeft) {
                // Example: with an inner width of 300 and items 120, 120 and 100 wide, the third
                // item starts at 240; 240+100 passes 300, so it moves down by the row height. An
                // item wider than the whole row is still placed at the row's start.
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
