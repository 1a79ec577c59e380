/*
 * String constants: the SpUtils tag, stored preference keys, and LiveEventBus keys used for
 * navigation events.
 */
package com.melroza.leyuapp

object AppKeys {

    val spUtilsTag = "SP_UTILS_TAG"

    // 保存Token的key
    val tokenKey = "token"

    // 保存userId的key
    val userIdKey = "user_id"

    // 是否同意的key
    val privacyKey = "privacy_and_user"

    val oaidKey = "oaid"

    val gotoLoginKey = "GOTO_LOGIN"

    val gotoMoneyKey = "GOTO_MONEY"
    val gotoMeKey = "GOTO_ME"
}
