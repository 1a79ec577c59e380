/*
 * Models a response whose data lists withdrawal notes, each holding a balance and a time as
 * strings.
 */
package com.melroza.leyuapp.bean

data class WithdrawRecordBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    /**
     * Carries its own statusCode, which is separate from the outer envelope's statusCode.
     */
    data class Data(
        val drawNotes: List<DrawNote>,
        val statusCode: Int
    )

    data class DrawNote(
        val drawBalance: String,
        val drawTime: String
    )
}
