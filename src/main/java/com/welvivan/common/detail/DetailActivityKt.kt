@file:JvmName("DetailActivityKt")

package com.welvivan.common.detail

import android.view.View

// Ignores repeated clicks on the same view within ViewClickDelay.SPACE_TIME
fun View.clickDelay(clickAction :() -> Unit){
    // One shared timestamp and hash serve every view, so only the most recently clicked view is
    // throttled.
    setOnClickListener {
        // A click on a different view always fires at once and becomes the tracked view.
        if (hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction()
        } else {
            // The gap must exceed SPACE_TIME. With 1000, a repeat at exactly 1000 ms is dropped,
            // and one at 1001 ms fires.
            if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }
}
