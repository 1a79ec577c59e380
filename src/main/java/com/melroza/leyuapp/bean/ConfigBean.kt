/*
 * Response whose nested payload holds an integer is_popup value and a bonus string.
 */
package com.melroza.leyuapp.bean

data class ConfigBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val is_popup: Int,
        val bonus: String,
    )
}
