/*
 * Subclasses map a list position to an int; a(spanCount) returns non-negative spanCount divided by
 * three, rounded up (7 gives 3).
 */
package com.chad.library.adapter.base.n

abstract class a<T> {

    abstract fun a(data: List<T>, position: Int): Int

    fun a(spanCount: Int): Int {
        val offset = 3
        val base = spanCount / offset
        return if (spanCount % offset == 0) {
            base
        } else {
            base + 1
        }
    }
}
