/*
 * Implementers return the array of animators to start for the given view.
 */
package com.chad.library.adapter.base.m

import android.animation.Animator
import android.view.View

/** Item animation: the animators to run on a view as it appears. */
interface b {
    fun a(view: View): Array<Animator>
}
