// Stands in for RxUI's loading dialog (com.vondear.rxui.view.dialog.RxDialogLoading).
package com.vondear.rxui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class RxDialogLoading(context: Context) : Dialog(context) {
    enum class RxCancelType { error }

    private val progress = ProgressBar(context)
    private val label = TextView(context)
    private var text = "加载中..."

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(progress)
            addView(label)
        })
        setCanceledOnTouchOutside(false)
        label.text = text
    }

    /** Sets the loading text. */
    fun a(text: String) {
        this.text = text
        label.text = text
    }

    /** Sets the colour of the text and the spinner. */
    fun a(color: Int) {
        label.setTextColor(color)
        progress.indeterminateTintList = ColorStateList.valueOf(color)
    }

    override fun show() {
        progress.visibility = View.VISIBLE
        label.text = text
        super.show()
    }

    /** Shows the error state with [message], then cancels after a second. */
    fun a(type: RxCancelType, message: String) {
        if (!isShowing) super.show()
        progress.visibility = View.GONE
        label.text = if (type == RxCancelType.error) "✕ $message" else message
        Handler(Looper.getMainLooper()).postDelayed({ cancel() }, 1000)
    }
}
