// Stands in for RxTool's short-named clipboard tool (com.vondear.rxtool.h).
package com.vondear.rxtool

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object h {
    fun a(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
