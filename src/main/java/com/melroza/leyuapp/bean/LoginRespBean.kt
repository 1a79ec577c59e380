/*
 * Holds a response whose data carries a token, an error message and a user id.
 */
package com.melroza.leyuapp.bean

data class LoginRespBean(
    val `data`: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val token: String,
        val errorMessage: String,
        val user_id: String
    )
}
