/*
 * Has the same fields as ZilvTodayBean: a message, a status code, and data of eight numbered
 * fields (five strings, three Ints).
 */
package com.melroza.leyuapp.bean

data class ZilvTodayCheckBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val number01: String,
        val number02: Int,
        val number03: Int,
        val number04: Int,
        val number05: String,
        val number06: String,
        val number07: String,
        val number08: String
    )
}
