// Stands in for PagerBottomTabStrip's normal tab item (me.majiajie.pagerbottomtabstrip.g.b): icon over text.
package me.majiajie.pagerbottomtabstrip.g

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class b(context: Context) : a(context) {
    private val icon = ImageView(context)
    private val label = TextView(context)
    private var normalRes = 0
    private var checkedRes = 0
    private var normalColor = Color.GRAY
    private var checkedColor = Color.BLACK
    private var checked = false

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(icon)
            addView(label.apply { gravity = Gravity.CENTER })
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /** Sets the icon, the checked icon and the text. */
    fun a(normalRes: Int, checkedRes: Int, text: String) {
        this.normalRes = normalRes
        this.checkedRes = checkedRes
        label.text = text
        setChecked(checked)
    }

    /** Sets the checked text colour. */
    fun a(color: Int) {
        checkedColor = color
        setChecked(checked)
    }

    /** Sets the normal text colour. */
    fun b(color: Int) {
        normalColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        val res = if (checked) checkedRes else normalRes
        if (res != 0) icon.setImageResource(res)
        label.setTextColor(if (checked) checkedColor else normalColor)
    }
}
