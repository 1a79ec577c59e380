/*
 * Keeps one SharedPreferences opened by init; the typed getters and puts all go through it and
 * write with apply, which returns at once and saves in the background. init must therefore run
 * before any of them.
 */
package com.melroza.leyuapp.utils

import android.content.Context
import android.content.SharedPreferences
import com.melroza.leyuapp.AppKeys

/**
 * Key-value storage in the SharedPreferences file named by the tag given to init.
 */
object SpUtils {
    private var tag: String = AppKeys.spUtilsTag
    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    fun init(context: Context, tag: String) {
        this.tag = tag
        sp = prefs(context)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(tag, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    /**
     * A missing key reads as the empty string, never null.
     */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun clear() = sp.edit().clear().apply()

    /**
     * saveOaid and getUid open the file named by the current tag from the given context, so they
     * work even before init, using the default tag.
     */
    fun saveOaid(context: Context, oaid: String) =
        prefs(context).edit().putString(AppKeys.oaidKey, oaid).apply()

    fun getUid(context: Context): String = prefs(context).getString(AppKeys.userIdKey, "") ?: ""
}
