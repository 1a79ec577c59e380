// Stands in for PagerBottomTabStrip's controller (me.majiajie.pagerbottomtabstrip.NavigationController).
package me.majiajie.pagerbottomtabstrip

import androidx.viewpager.widget.ViewPager
import me.majiajie.pagerbottomtabstrip.g.a as TabItem

class NavigationController(private val items: List<TabItem>) {
    private var selected = -1
    private var pager: ViewPager? = null

    init {
        items.forEachIndexed { index, item -> item.setOnClickListener { select(index) } }
        if (items.isNotEmpty()) select(0)
    }

    /** Links the tabs to [viewPager]: a tab turns the pager, turning the pager selects the tab. */
    fun a(viewPager: ViewPager) {
        pager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(viewPager.currentItem)
    }

    private fun select(index: Int) {
        if (index !in items.indices) return
        if (index != selected) {
            selected = index
            items.forEachIndexed { i, item -> item.setChecked(i == index) }
        }
        pager?.let { if (it.currentItem != index) it.currentItem = index }
    }
}
