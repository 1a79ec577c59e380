/*
 * Keeps one Application in a lateinit field; calling context() before init throws
 * UninitializedPropertyAccessException.
 */
package com.melroza.leyuapp

import android.app.Application

/**
 * The application context, set once in App.onCreate.
 */
object AppContext {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun context(): Application = app
}
