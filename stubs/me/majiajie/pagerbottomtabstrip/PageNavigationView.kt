// Stands in for PagerBottomTabStrip's bottom tab view (me.majiajie.pagerbottomtabstrip.PageNavigationView).
package me.majiajie.pagerbottomtabstrip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import me.majiajie.pagerbottomtabstrip.g.a as TabItem

class PageNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    /** Starts a builder that adds tab items to this view. */
    fun a(): Builder = Builder()

    inner class Builder {
        private val items = ArrayList<TabItem>()

        /** Adds a tab item. */
        fun a(item: TabItem): Builder = apply { items.add(item) }

        /** Puts the items into the view and returns their controller. */
        fun a(): NavigationController {
            removeAllViews()
            items.forEach { addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)) }
            return NavigationController(items)
        }
    }
}
