/*
 * Holds a response whose data pairs an integer code with a money amount.
 */
package com.melroza.leyuapp.bean

data class GetHeroBean(
    val `data`: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val getCode: Int,
        val money: Double
    )
}
