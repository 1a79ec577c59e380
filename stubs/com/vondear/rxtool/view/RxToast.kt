// Stands in for RxTool's RxToast (com.vondear.rxtool.view): short toasts.
package com.vondear.rxtool.view

import android.widget.Toast
import com.vondear.rxtool.RxTool

object RxToast {
    fun d(text: String?) {
        Toast.makeText(RxTool.context, text, Toast.LENGTH_SHORT).show()
    }
}
