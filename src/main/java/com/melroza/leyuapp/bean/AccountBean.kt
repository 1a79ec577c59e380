/*
 * Holds a response of status code, message and a Data payload that nests a list of Ledger rows.
 */
package com.melroza.leyuapp.bean

data class AccountBean(
    val data: Data,
    val message: String,
    val statusCode: Int
){
    data class Data(
        val count: Int,
        val ledgerList: List<Ledger>,
        val month: String,
        val shouru: String,
        val year: String,
        val zhichu: String
    )

    /**
     * Money and add_time are kept as strings, not numbers.
     */
    data class Ledger(
        val add_time: String,
        val icon: String,
        val money: String,
        val name: String,
        val type: String
    )
}
