/*
 * Its only method, a(position), throws NullPointerException for any position.
 */
package com.chad.library.adapter.base.q

open class c_2 {

    fun a(position: Int) {
        throw NullPointerException()
    }
}
