/*
 * Carries an add_money string and an integer warCode, plus message and status code.
 */
package com.melroza.leyuapp.bean

data class ThreeWarBean(
    val `data`: Data,
    val message: String,
    val statusCode: Int
) {
    /**
     * The field order differs from StarWarBean.Data, so component1 here is add_money.
     */
    data class Data(
        val add_money: String,
        val warCode: Int
    )
}
