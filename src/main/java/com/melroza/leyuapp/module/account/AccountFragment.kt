/*
 * Shows a ledger summary and list for one period, plus a one-time new-user reward dialog driven by
 * the shared config. onCreate fetches both view models from the activity, onCreateView inflates
 * the binding, and onActivityCreated wires views and observers through init before requesting
 * config, since init needs both. Pulling down, or resuming the fragment, calls
 * AccountViewModel.loadAccounts. Its result or error comes back through LiveData to
 * bindAccountData or closes the refresh header. Confirming the reward dialog asks the config model
 * for defaults and posts gotoMoneyKey on the event bus.
 */
package com.melroza.leyuapp.module.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.adapter.AccountListAdapter
import com.melroza.leyuapp.bean.AccountBean
import com.melroza.leyuapp.bean.ConfigBean
import com.melroza.leyuapp.databinding.FragmentAccountBinding
import com.melroza.leyuapp.module.account.add.AccountAddActivity
import com.melroza.leyuapp.module.public_.ConfigViewModel
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.widget.NewUserRewardDialog
import com.melroza.selfcontrol.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AccountFragment : Fragment() {
    private var title: String? = null

    lateinit var binding: FragmentAccountBinding
    lateinit var viewModel: AccountViewModel
    lateinit var viewModelConfig: ConfigViewModel

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout
    private val gson by lazy {
        Gson()
    }
    lateinit var accountAdapter: AccountListAdapter
    // Set once the new-user reward dialog has been shown, so a rebuilt view does not show it again.
    private var popupShown = false
    /**
     * The response is not returned here; it arrives through viewModelConfig.getConfig(), which
     * init observes.
     */
    private fun getConfig(){
        viewModelConfig.requestConfig()
    }
    /**
     * Needs binding from onCreateView and both view models from onCreate, so it can only run after
     * those.
     */
    private fun init() {
        binding.tvTitle.text = this@AccountFragment.title
        recyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(activity)
        accountAdapter = AccountListAdapter()

        recyclerView.setAdapter(accountAdapter)

        refreshLayout = binding.refreshLayout
        refreshLayout.setEnableRefresh(true) //是否可以下拉刷新
        refreshLayout.setEnableLoadMore(false) //是否可以上拉加载
        refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        // The empty notice is hidden while loading; bindAccountData shows it again if the reloaded
        // list is empty.
        refreshLayout.setOnRefreshListener(OnRefreshListener { //绑定下拉刷新监听器
            binding.tvEmpty.visibility = View.GONE
            viewModel.loadAccounts()
        })

        binding.addButton.setOnClickListener {
            val intent = Intent()
            intent.setClass(requireActivity(), AccountAddActivity::class.java)
            startActivity(intent)
        }

        // Observers are bound to this fragment's view, not to the activity's lifecycle.
        viewModel.accountLiveData.observe(viewLifecycleOwner, object : Observer<AccountBean>{
            override fun onChanged(t: AccountBean?) {
                // The data is bound first, then the refresh header closes after a 500 ms delay.
                bindAccountData(t!!.data)
                refreshLayout.finishRefresh(500)
            }

        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, object : Observer<String>{
            override fun onChanged(t: String?) {
                // Closes the header as a failed refresh; the list and totals keep whatever was
                // bound before.
                refreshLayout.finishRefresh(false)
            }

        })

        viewModelConfig.getConfig().observe(viewLifecycleOwner, object : Observer<ConfigBean>{
            override fun onChanged(t: ConfigBean?) {
                if (t!!.statusCode == 200){
                    // The reward dialog appears only when is_popup is 0, and only for a 200
                    // status, once per fragment. A missing bonus is shown as "0".
                    if (t.data.is_popup == 0 && !popupShown){
                        popupShown = true
                        val rewardDialog = NewUserRewardDialog(
                            requireActivity(),
                            t.data.bonus ?: "0"
                        )
                        // Posts gotoMoneyKey as both the channel and the payload, so any
                        // subscriber to that key receives the key string itself.
                        rewardDialog.setConfirmListener{
                            viewModelConfig.requestDefaults()
                            rewardDialog.dismiss()
                            LiveEventBus.get<String>(AppKeys.gotoMoneyKey).post(AppKeys.gotoMoneyKey)
                        }
                        rewardDialog.show()
                    }
                }
            }

        })

        // config errors are ignored here
        viewModelConfig.getErrorMessage().observe(viewLifecycleOwner, Observer<String> { })
    }

    /**
     * Year and month fill the header texts, and shouru and zhichu are shown as their string forms.
     * A null or empty ledgerList hides the list and shows the empty text, but the adapter is not
     * cleared, so the previous rows stay in it while hidden.
     */
    private fun bindAccountData(data: AccountBean.Data) {
        binding.tvTitle1.text = data.year
        binding.tvContent1.text = data.month
        binding.tvContent2.text = data.shouru.toString()
        binding.tvContent3.text = data.zhichu.toString()
        data.ledgerList.let {
            if (it != null && it.isNotEmpty()){
                binding.rvList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                accountAdapter.setList(it)
                // Forces a full redraw of the list after the adapter's data is replaced.
                recyclerView.adapter?.notifyDataSetChanged()
            }else{
                binding.rvList.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        getConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_PARAM1)
        }

        // Scoped to the activity, not the fragment, so the same instance and its LiveData outlive
        // this fragment's view and are shared with anything else in that activity that asks for
        // AccountViewModel.
        viewModel = ViewModelProvider(requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(AccountViewModel::class.java)

        viewModelConfig = ViewModelProvider(requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(ConfigViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_account, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        HttpClient.cancelAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Every resume, including the return from AccountAddActivity, starts a refresh after 500
        // ms, which calls the refresh listener and reloads the accounts.
        refreshLayout.autoRefresh(500)
    }

    companion object {
        /**
         * Arguments key whose string becomes the title; without arguments the title stays null.
         */
        private const val ARG_PARAM1 = "param1"
    }
}
