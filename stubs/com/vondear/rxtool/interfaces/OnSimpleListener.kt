// Stands in for RxTool's OnSimpleListener (com.vondear.rxtool.interfaces).
package com.vondear.rxtool.interfaces

fun interface OnSimpleListener {
    fun doSomething()
}
