/*
 * Holds a response whose Data payload carries two integer fields, adStatus and advType.
 */
package com.melroza.leyuapp.bean

data class AdvTypeBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val adStatus: Int,
        val advType: Int
    )
}
