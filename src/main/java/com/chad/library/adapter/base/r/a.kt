@file:JvmName("a")
package com.chad.library.adapter.base.r

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflate layout as one [View].
 * @param layoutResId layout id
 * @return item view
 */
internal fun ViewGroup.a(@LayoutRes layoutResId: Int): View {
    // Passing false attaches nothing yet, but the view still gets layout params from this parent.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
