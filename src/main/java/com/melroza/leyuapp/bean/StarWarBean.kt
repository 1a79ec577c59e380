/*
 * Carries a payload with an integer warCode and an add_money string, plus message and status code.
 */
package com.melroza.leyuapp.bean

data class StarWarBean(
    val `data`: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val warCode: Int,
        val add_money: String
    )
}
