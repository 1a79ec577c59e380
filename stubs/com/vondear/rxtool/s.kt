// Stands in for RxTool's short-named RxTool entry (com.vondear.rxtool.s): init and delayed tasks.
package com.vondear.rxtool

import android.content.Context

object s {
    fun a(context: Context) = RxTool.init(context)

    fun a(delay: Long, task: com.vondear.rxtool.u.a) = RxTool.delayToDo(delay) { task.a() }
}
