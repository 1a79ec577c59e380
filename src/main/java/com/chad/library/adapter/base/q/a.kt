package com.chad.library.adapter.base.q

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Every open hook here does nothing, so subclasses override only the callbacks they need.
 */
open class a {

    /**
     * Both flags are final and always return false, so subclasses cannot switch them on.
     */
    fun a(): Boolean = false

    fun b(): Boolean = false

    open fun a(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
    }

    open fun a(holder: RecyclerView.ViewHolder) {
    }

    open fun b(holder: RecyclerView.ViewHolder) {
    }

    open fun c(holder: RecyclerView.ViewHolder) {
    }

    open fun d(holder: RecyclerView.ViewHolder) {
    }

    /**
     * @param canvas The canvas which RecyclerView is drawing its children
     * @param viewHolder The ViewHolder which is being interacted by the User or it was interacted and simply animating to its original position
     * @param dX The amount of horizontal displacement caused by user's action
     * @param dY The amount of vertical displacement caused by user's action
     * @param isCurrentlyActive True if this view is currently being controlled by the user or false it is simply animating back to its original state.
     */
    open fun a(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {}

    open fun e(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * These two overloads are final and have empty bodies.
     */
    fun a(recycler: RecyclerView) {

    }

    fun a(viewHolder: BaseViewHolder) {

    }
}
