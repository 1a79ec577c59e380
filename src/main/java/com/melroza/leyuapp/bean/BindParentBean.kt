/*
 * Carries only a message and status code, the same fields as BaseRequestBean.
 */
package com.melroza.leyuapp.bean

data class BindParentBean(
    val message: String,
    val statusCode: Int
)
