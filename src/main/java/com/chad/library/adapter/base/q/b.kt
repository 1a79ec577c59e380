/*
 * Every method here throws NullPointerException when called, whatever argument it gets, including
 * b(), so none returns normally.
 */
package com.chad.library.adapter.base.q

open class b {

    fun a() {
        throw NullPointerException()
    }

    fun a(loadState: Int) {
        throw NullPointerException()
    }

    fun b(): com.chad.library.adapter.base.loadmore.a {
        throw NullPointerException()
    }

    fun c(): Boolean {
        throw NullPointerException()
    }

    fun d() {
        throw NullPointerException()
    }
}
