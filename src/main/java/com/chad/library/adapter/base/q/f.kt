/*
 * Implementers return a c_2 for the BaseQuickAdapter they are given.
 */
package com.chad.library.adapter.base.q

import com.chad.library.adapter.base.BaseQuickAdapter

interface f {
    fun a(adapter: BaseQuickAdapter<*, *>): c_2
}
