// Stands in for RxTool's short-named simple listener (com.vondear.rxtool.u.a).
package com.vondear.rxtool.u

fun interface a {
    fun a()
}
