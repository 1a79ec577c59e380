/*
 * Builds one animator that fades a view's alpha from the constructor's start value, default 0, to
 * 1 linearly over 300 ms.
 */
package com.chad.library.adapter.base.m

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class a(private val a: Float = 0.0f) : b {

    override fun a(view: View): Array<Animator> =
        arrayOf(ObjectAnimator.ofFloat(view, "alpha", a, 1f).apply {
            duration = 300L
            interpolator = LinearInterpolator()
        })
}
