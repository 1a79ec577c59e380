/*
 * Minimal response with only a status code and message, and no payload.
 */
package com.melroza.leyuapp.bean

data class BaseRequestBean(
    val statusCode: Int,
    val message: String,
)
