// Stand-in for the KProgressHUD library (com.kaopiz:kprogresshud), which no registry here serves:
// a small progress dialog with only the members the app calls.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class KProgressHUD private constructor(context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private val dialog = Dialog(context).apply { setContentView(ProgressBar(context)) }

    fun setStyle(style: Style): KProgressHUD = this

    fun setCancellable(cancellable: Boolean): KProgressHUD {
        dialog.setCancelable(cancellable)
        return this
    }

    fun setAnimationSpeed(speed: Int): KProgressHUD = this

    fun show(): KProgressHUD {
        if (!dialog.isShowing) dialog.show()
        return this
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }
}
