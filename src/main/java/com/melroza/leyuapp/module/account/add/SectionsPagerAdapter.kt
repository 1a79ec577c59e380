/*
 * Supplies the two pages of the add screen. Position 0 is the expense page (type 2) and position 1
 * the income page (type 1), with titles taken from TabTitles at the same index.
 */
package com.melroza.leyuapp.module.account.add

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 *
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val type = if (position == 0) {
            2
        } else {
            1
        }
        return AccountAddFragment.newInstance(type)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // TabTitles lists the expense title first, matching getItem's order.
        return context.resources.getString(TabTitles.getTabTitles()[position])
    }

    override fun getCount(): Int {
        return 2
    }
}
