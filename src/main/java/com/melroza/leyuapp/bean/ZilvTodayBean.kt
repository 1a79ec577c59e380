/*
 * Models a response whose data holds eight numbered fields, five strings and three Ints, plus a
 * message and a status code.
 */
package com.melroza.leyuapp.bean

data class ZilvTodayBean(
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
