// Stands in for PagerBottomTabStrip's base tab item (me.majiajie.pagerbottomtabstrip.g.a).
package me.majiajie.pagerbottomtabstrip.g

import android.content.Context
import android.widget.FrameLayout

abstract class a(context: Context) : FrameLayout(context) {
    abstract fun setChecked(checked: Boolean)
}
