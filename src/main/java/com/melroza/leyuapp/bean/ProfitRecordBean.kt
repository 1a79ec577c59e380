/*
 * Holds a payload listing notes, each with amount, time and name as strings, alongside a message
 * and a status code at both levels.
 */
package com.melroza.leyuapp.bean

data class ProfitRecordBean(
    val `data`: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val notesList: List<Notes>,
        val statusCode: Int
    )

    data class Notes(
        val add_money: String,
        val add_time: String,
        val name: String
    )
}
