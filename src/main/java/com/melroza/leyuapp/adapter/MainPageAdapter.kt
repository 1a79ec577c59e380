/*
 * Serves a replaceable list of fragments to a pager: setFragments swaps the list and calls
 * notifyDataSetChanged, and getCount and getItem read that list. Before any list is set the count
 * is zero, and a position outside the list throws.
 */
package com.melroza.leyuapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The main screen's pages, one fragment each, in the order given to setFragments.
 */
class MainPageAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    private var fragments: List<Fragment> = emptyList()

    fun setFragments(list: List<Fragment>) {
        fragments = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
