/*
 * Provides debug, info and error logging entry points whose bodies discard both tag and message.
 */
package com.melroza.leyuapp.utils

/** 日志输出已关闭，所有调用均为空操作。 */
object Logger {
    fun logDebug(tag: String, msg: String) = Unit
    fun logInfo(tag: String, msg: String) = Unit
    fun logError(tag: String, msg: String) = Unit
}
