/*
 * Hosts the add-record screen: a ViewPager filled by SectionsPagerAdapter with its two pages, a
 * TabLayout bound to that pager, and a back row that closes the activity.
 */
package com.melroza.leyuapp.module.account.add

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melroza.selfcontrol.R

class AccountAddActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_add)

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        // setupWithViewPager reads the tab labels from the adapter's getPageTitle, so the adapter
        // has to be assigned to the pager before this call.
        tabs.setupWithViewPager(viewPager)
        val llBack: LinearLayout = findViewById(R.id.ll_back)
        llBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
