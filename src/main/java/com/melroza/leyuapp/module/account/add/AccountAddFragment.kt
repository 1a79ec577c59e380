/*
 * Shows one category grid for a new record, either income (type 1) or expense (type 2), and
 * submits the amount typed on the keypad along with the chosen category. The view model is scoped
 * to the host activity, so both pages share one typeData. Only the expense page starts the load,
 * and each page's observer copies its own list out of the same result. Tapping a cell marks it
 * checked in that shared bean and reveals the keypad. The keypad's confirm sends the record and, a
 * second after success, finishes the activity.
 */
package com.melroza.leyuapp.module.account.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melroza.leyuapp.adapter.AccountAddTypeAdapter
import com.melroza.leyuapp.bean.AccountAddTypeBean
import com.melroza.leyuapp.databinding.FragmentAccountAddBinding
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.interfaces.OnSimpleListener

class AccountAddFragment : Fragment() {
    private var addType = 1  //1: 收入, 2: 支出
    lateinit var accountAddTypeAdapter: AccountAddTypeAdapter<Any>
    private var selectedIndex = -1  //当前选中的列表位置下标
    /**
     * Gate against repeated confirms: true means a submit may start. It goes false on click and
     * back to true after a failure or after the delayed finish.
     */
    private var submitting = true
    private lateinit var binding: FragmentAccountAddBinding
    private lateinit var addViewModel: AccountAddViewModel

    companion object Factory {
        fun newInstance(type: Int): AccountAddFragment {
            val fragment = AccountAddFragment()
            val args = Bundle()
            args.putInt("ACCOUNT_ADD_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(AccountAddViewModel::class.java)
        // getInt gives 0 when the bundle exists but lacks the key, so the fallback 2 applies only
        // when no arguments were set at all; newInstance always sets the key.
        addType = arguments?.getInt("ACCOUNT_ADD_TYPE") ?: 2
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_account_add,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before observeTypes, whose observer may fire at once if typeData
        // already holds a value loaded for the other page.
        setupRecycler()
        observeTypes()
    }

    private fun observeTypes() {
        addViewModel.typeData.observe(requireActivity(), object : Observer<AccountAddTypeBean> {
            override fun onChanged(t: AccountAddTypeBean) {
                // Type 2 takes the zhichu list and type 1 the shouru list; any other value leaves
                // the grid unchanged.
                when (addType) {
                    2 -> accountAddTypeAdapter.setList(
                        t.data.zhichu
                    )
                    1 -> accountAddTypeAdapter.setList(
                        t.data.shouru
                    )
                }
            }
        })

        // Only the expense page requests the types. The income page relies on that same
        // activity-scoped request, since one response carries both lists.
        if (addType == 2) {
            addViewModel.loadTypes()
        }
    }

    //类型列表展示
    private fun setupRecycler() {
        accountAddTypeAdapter = AccountAddTypeAdapter(addType)
        //设置条目点击事件
        accountAddTypeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                binding.nkAccountAdd.visibility = View.VISIBLE
                // Clears the previous cell's checked flag before setting the new one, so one cell
                // per list stays checked. For example, tapping 3 then 5 leaves 3 false, 5 true and
                // selectedIndex 5. The flags live in the shared bean, and notifyDataSetChanged
                // redraws the grid from it.
                if (addType == 2) {
                    if (selectedIndex != -1) {  //本地横向记录选中条目下标位置
                        addViewModel.typeData.value?.data?.zhichu?.get(selectedIndex)?.checked =
                            false
                    }
                    addViewModel.typeData.value?.data?.zhichu?.get(position)?.checked = true
                } else if (addType == 1) {
                    if (selectedIndex != -1) {
                        addViewModel.typeData.value?.data?.shouru?.get(selectedIndex)?.checked =
                            false
                    }
                    addViewModel.typeData.value?.data?.shouru?.get(position)?.checked = true
                }
                selectedIndex = position
                accountAddTypeAdapter.notifyDataSetChanged()
            }
        })

        binding.rvType.layoutManager = GridLayoutManager(
            requireActivity(), 4
        )

        binding.rvType.adapter = accountAddTypeAdapter

        binding.nkAccountAdd.setConfirmClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (submitting) {
                    submitting = false
                } else {
                    return
                }
                // Takes the category id at selectedIndex from this page's list; an empty string is
                // sent if the data or the id is null.
                var id = ""
                if (addType == 2) {
                    id = addViewModel.typeData.value?.data?.zhichu?.get(selectedIndex)?.li_id
                        ?: ""
                } else if (addType == 1) {
                    id = addViewModel.typeData.value?.data?.shouru?.get(selectedIndex)?.li_id
                        ?: ""
                }

                addViewModel.submitRecord(
                    binding.nkAccountAdd.getNumber(),
                    addType,
                    id
                ) { success: Boolean ->
                    if (success) {
                        Toast.makeText(v.context, "记录成功", Toast.LENGTH_SHORT).show()
                        // Waits 1000 ms so the toast can be seen before the activity closes;
                        // submitting is reset only after this wait.
                        RxTool.delayToDo(1000, object :
                            OnSimpleListener {
                            override fun doSomething() {
                                // Null once the user has left and the fragment is detached.
                                val host = activity
                                if (host != null && !host.isDestroyed && !host.isFinishing) {
                                    host.finish()
                                }
                                submitting = true
                            }
                        })

                    } else {
                        // A failure reopens the gate at once, so the user can retry.
                        submitting = true
                        Toast.makeText(v.context, "记录失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
