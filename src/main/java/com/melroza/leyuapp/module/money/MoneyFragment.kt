/*
 * Shows the balance and a grid of owned heroes, three per row, with buttons to two other screens.
 * onCreateView binds the view, and setupViews runs later in onActivityCreated because it needs
 * that binding. Each onResume asks the shared view model to reload. Each delivered result rebuilds
 * the heroes list, which always ends with a recruit tile whose ip_id is "-1". The click handler
 * reads that same list by position, so its order must match what the adapter was given.
 */
package com.melroza.leyuapp.module.money

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melroza.leyuapp.adapter.MoneyMyHeroAdapter
import com.melroza.leyuapp.bean.MoneyMyHeroBean
import com.melroza.leyuapp.databinding.FragmentMoneyBinding
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.money.fight.FightActivity
import com.melroza.leyuapp.module.money.get.GetHeroActivity
import com.melroza.leyuapp.widget.HeroDetailDialog
import com.melroza.selfcontrol.R

class MoneyFragment : Fragment() {

    /**
     * Read from the arguments bundle that newInstance sets; it stays null if the fragment was
     * created without one.
     */
    private var title: String? = null
    lateinit var adapter: MoneyMyHeroAdapter
    lateinit var binding: FragmentMoneyBinding
    lateinit var viewModel: MoneyViewModel
    /**
     * Backing list for the grid; adapter positions match indices here, so clicks look heroes up by
     * position.
     */
    val heroes = ArrayList<MoneyMyHeroBean.Hero>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_PARAM1)
        }
        // Scoped to the host activity, so other fragments of that activity share this instance and
        // its last hero data.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(MoneyViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_money, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, so changes made in the screens opened from here
        // show once the user comes back.
        viewModel.loadHeroes()
    }

    private fun setupViews() {
        binding.tvTitle.text = title
        binding.secondButton.setOnClickListener {
            var intent = Intent()
            intent.setClass(requireActivity(), FightActivity::class.java)
            startActivity(intent)
        }
        binding.firstButton.setOnClickListener {
            var intent = Intent()
            intent.setClass(requireActivity(), GoldCoinActivity::class.java)
            startActivity(intent)
        }
        adapter = MoneyMyHeroAdapter()
        // on click
        adapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val hero = heroes[position]
                // The trailing tile added in bindHeroData carries ip_id "-1" and opens the recruit
                // screen; any other hero opens its detail dialog.
                if (hero.ip_id == "-1") {
                    var intent = Intent()
                    intent.setClass(requireActivity(), GetHeroActivity::class.java)
                    startActivity(intent)
                } else {
                    HeroDetailDialog(requireActivity(), hero.ip_id).show()
                }
            }
        })
        // recycler view
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvMoneyHero.layoutManager = layoutManager
        binding.rvMoneyHero.adapter = adapter

        // The observer follows the fragment view's lifecycle, not the activity's.
        viewModel.getHeroData().observe(viewLifecycleOwner, Observer {
            bindHeroData(it)
        })
    }

    private fun bindHeroData(data: MoneyMyHeroBean) {
        binding.tvMoneyNumber.text = data.data.balance
        heroes.clear()
        // For example, two heroes from the server give three tiles, with the add tile at position
        // 2; a null or empty hero list leaves only the add tile.
        if (data.data.hero != null && data.data.hero.isNotEmpty()) {
            heroes.addAll(data.data.hero)
        }
        heroes.add(MoneyMyHeroBean.Hero("新增", "-1", "招募英雄", "新增", "file:///android_asset/icon_money_add_hero.png"))
        adapter.setList(heroes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_PARAM1 = "param1"

        /**
         * Puts the title in the arguments bundle, which the framework restores on recreation, so
         * onCreate can read it back.
         */
        fun newInstance(title: String) =
            MoneyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, title)
                }
            }
    }
}
