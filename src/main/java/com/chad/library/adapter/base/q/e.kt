/*
 * Implementers return a b for the BaseQuickAdapter they are given.
 */
package com.chad.library.adapter.base.q

import com.chad.library.adapter.base.BaseQuickAdapter

interface e {

    fun a(adapter: BaseQuickAdapter<*, *>): b
}
