/*
 * Carries a Data payload together with a message and an integer status code.
 */
package com.melroza.leyuapp.bean

data class UserInfoBean(
    val `data`: Data,
    val message: String,
    val statusCode: Int
)
