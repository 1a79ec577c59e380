/*
 * Adds to b a flag, initially true, set by a(Boolean) and read by b().
 */
package com.chad.library.adapter.base.o.c

abstract class a : b() {
    private var a: Boolean = true

    fun a(enabled: Boolean) {
        a = enabled
    }

    fun b(): Boolean = a
}
