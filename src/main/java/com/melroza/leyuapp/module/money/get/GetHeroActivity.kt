/*
 * Shows two four-column grids of heroes, one for heroes already held and one for heroes that can
 * be recruited, both filled from a single hero-list response. onCreate binds the layout and gets
 * the view model, then initView wires the adapters and the observer, and loadData starts the
 * request. When the response arrives, the observer fills or hides each grid and sets its title
 * count. Tapping a recruitable hero opens a detail dialog whose change callback reloads the list,
 * so both grids refresh from one new response.
 */
package com.melroza.leyuapp.module.money.get

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melroza.leyuapp.adapter.MoneyAllHeroAdapter
import com.melroza.leyuapp.bean.AllHeroBean.AllHero
import com.melroza.leyuapp.bean.AllHeroBean.MyHero
import com.melroza.leyuapp.databinding.ActivityGetHeroBinding
import com.melroza.leyuapp.widget.HeroDetailDialog
import com.melroza.selfcontrol.R

class GetHeroActivity : AppCompatActivity() {

    lateinit var binding: ActivityGetHeroBinding
    lateinit var gotHeroAdapter: MoneyAllHeroAdapter<MyHero>
    lateinit var allHeroAdapter: MoneyAllHeroAdapter<AllHero>
    lateinit var viewModel: GetHeroViewModel

    private fun loadData() {
        this.viewModel.requestHeroes()
    }

    private fun initView() {
        this.binding.back.setOnClickListener { this.finish() }
        this.gotHeroAdapter = MoneyAllHeroAdapter()
        // Tapped items are cast to MyHero; this holds because this adapter is only ever given the
        // myHero list.
        this.gotHeroAdapter.setOnItemClickListener { adapter, view, position ->
            HeroDetailDialog(
                this,
                (adapter.data[position] as MyHero).ip_id,
                1
            ).show()
        }
        this.binding.rvGotHero.layoutManager = GridLayoutManager(this, 4)
        this.binding.rvGotHero.adapter = this.gotHeroAdapter

        this.allHeroAdapter = MoneyAllHeroAdapter()
        // The third dialog argument depends on position: the first cell passes 2 and every other
        // cell passes 3.
        this.allHeroAdapter.setOnItemClickListener { adapter, view, position ->
            HeroDetailDialog(
                this,
                (adapter.data[position] as AllHero).ip_id,
                if (position == 0) 2 else 3
            ).apply { setOnChanged { loadData() } }.show()
        }
        this.binding.rvCanHero.layoutManager = GridLayoutManager(this, 4)
        this.binding.rvCanHero.adapter = this.allHeroAdapter

        // A null or empty list hides its grid and shows a zero count. A non-empty list takes its
        // title count from isMy or isAll rather than from the list's size.
        viewModel.getHeroes().observe(this) { bean ->
            if (bean.data.myHero != null && bean.data.myHero.isNotEmpty()) {
                this.binding.tvGotTitle.text = "已获得英雄(${bean.data.isMy}个)"
                this.binding.rvGotHero.visibility = View.VISIBLE
                this.gotHeroAdapter.setList(bean.data.myHero)
            } else {
                this.binding.tvGotTitle.text = "已获得英雄(0个)"
                this.binding.rvGotHero.visibility = View.GONE
            }
            if (bean.data.allHero != null && bean.data.allHero.isNotEmpty()) {
                this.binding.tvCanTitle.text = "可招募英雄(${bean.data.isAll}个)"
                this.binding.rvCanHero.visibility = View.VISIBLE
                this.allHeroAdapter.setList(bean.data.allHero)
            } else {
                this.binding.tvCanTitle.text = "可招募英雄(0个)"
                this.binding.rvCanHero.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding =
            DataBindingUtil.setContentView(this, R.layout.activity_get_hero)
        this.viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            GetHeroViewModel::class.java)
        // initView runs before loadData so the adapters and the observer exist before any response
        // is posted.
        this.initView()
        this.loadData()
    }

}
