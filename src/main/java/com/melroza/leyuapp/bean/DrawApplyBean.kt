/*
 * Wraps one nested Data record with a message and status code; drawBalance is a Double here, while
 * the balance field in Data.kt is a String.
 */
package com.melroza.leyuapp.bean

/**
 * 提现记录实体对象
 */

data class DrawApplyBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val applyMessage: String,
        val applyStatus: Int,
        val drawBalance: Double,
        val nickName: String,
        val time: String
    )
}
