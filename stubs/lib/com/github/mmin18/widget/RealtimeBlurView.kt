// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview), which no registry here
// serves: it draws a translucent overlay over what lies behind it; real blurring is a renderer's
// job and is not rebuilt.
package com.github.mmin18.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class RealtimeBlurView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x66FFFFFF)
    }
}
