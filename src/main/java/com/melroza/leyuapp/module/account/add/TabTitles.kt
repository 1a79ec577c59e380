/*
 * Keeps the string resource ids for the two tab labels in page order, expense first, then income.
 */
package com.melroza.leyuapp.module.account.add

import com.melroza.selfcontrol.R

object TabTitles {
    private val tabTitles: Array<Int> =
        arrayOf(R.string.tab_account_out, R.string.tab_account_in)

    fun getTabTitles(): Array<Int> {
        return tabTitles
    }
}
