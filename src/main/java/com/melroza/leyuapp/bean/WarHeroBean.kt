/*
 * Models a response holding a status code, a message, and a hero's name, image, tip and tiqu text.
 */
package com.melroza.leyuapp.bean

data class WarHeroBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val heroImg: String,
        val heroTip: String,
        val name: String,
        val tiqu: String
    )
}
