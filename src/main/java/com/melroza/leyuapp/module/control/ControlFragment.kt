/*
 * Shows a header title and eight daily check-in rows whose counts come from ControlViewModel, and
 * lets the user check in on a row through a confirmation dialog. The title travels from
 * newInstance through the arguments to onCreate, and onActivityCreated shows it once onCreateView
 * has inflated the binding. fetchToday fills todayInfo, whose observer builds the rows on the
 * first reply and rewrites them on later replies. A row tap opens a dialog whose button calls
 * checkIn. The check-in result shows a toast and starts a new fetch, which refreshes the counts.
 * Both error streams map to fixed toasts.
 */
package com.melroza.leyuapp.module.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melroza.leyuapp.bean.ZilvTodayBean
import com.melroza.leyuapp.bean.ZilvTodayCheckBean
import com.melroza.leyuapp.databinding.FragmentControlBinding
import com.melroza.leyuapp.widget.CommonDialog
import com.melroza.selfcontrol.R
import com.vondear.rxtool.view.RxToast

class ControlFragment : Fragment() {
    companion object {
        /**
         * The title is stored under "control_title", the same key onCreate reads back, so the two
         * strings must stay equal.
         */
        fun newInstance(title: String?): ControlFragment {
            val args = Bundle()
            val fragment = ControlFragment()
            args.putString("control_title", title)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: ControlViewModel
    private var title: String? = null

    /**
     * Assigned in onCreateView and read by onActivityCreated and the observers, so it is only
     * valid once the view exists.
     */
    lateinit var binding: FragmentControlBinding
    /**
     * Rows in display order. Position i pairs with the i-th count in the today reply and with
     * check-in id i + 1, so reordering entries changes what each row shows and sends. The list
     * must hold exactly eight entries, because info below has eight values and a ninth row would
     * index past it.
     */
    private val items =
        arrayListOf<ControlItem>(
            ControlItem(R.mipmap.icon_control_getup, "起床", "/7:00"),
            ControlItem(R.mipmap.icon_control_drink, "喝水", "/8杯"),
            ControlItem(R.mipmap.icon_control_smile, "微笑", "/5次"),
            ControlItem(R.mipmap.icon_control_breath, "深呼吸", "/5次"),
            ControlItem(R.mipmap.icon_control_breakfast, "早餐", "/8:20"),
            ControlItem(R.mipmap.icon_control_launch, "午餐", "/12:00"),
            ControlItem(R.mipmap.icon_control_dinner, "晚餐", "/19:30"),
            ControlItem(R.mipmap.icon_control_sleep, "睡觉", "/22:30")
        )

    private fun observeData() {
        viewModel.todayInfo.observe(viewLifecycleOwner, object : Observer<ZilvTodayBean> {
            override fun onChanged(today: ZilvTodayBean) {
                // Counts ordered to match items by position; for row 0 the text becomes number01
                // followed by "/7:00".
                val info = arrayListOf(
                    today.data.number01,
                    today.data.number02,
                    today.data.number03,
                    today.data.number04,
                    today.data.number05,
                    today.data.number06,
                    today.data.number07,
                    today.data.number08
                )
                val children = binding.llControlWrap
                // An empty container means this is the first reply for this view, so rows are
                // inflated and get click listeners once. Later replies take the else branch and
                // only rewrite existing rows by position, so listeners are never added twice.
                if (children.childCount == 0) {
                    for (i in 0 until items.size) {
                        val item = items[i]
                        // Passing false gives the row the container's layout params without
                        // attaching it, since addView below attaches it.
                        val view = layoutInflater.inflate(R.layout.item_control, binding.llControlWrap, false)
                        view.findViewById<ImageView>(R.id.iv_item_control_icon)
                            .setImageResource(item.icon)
                        view.findViewById<TextView>(R.id.tv_item_control_name).text = item.name
                        view.findViewById<TextView>(R.id.tv_item_control_content).text =
                            "${info[i]}${item.content}"
                        // the tag holds the item's position for the click handler
                        view.tag = i
                        binding.llControlWrap.addView(view)
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val index = v?.tag as Int
                                val activity = requireActivity()
                                val dialog = CommonDialog(activity)
                                dialog.setListener(object : CommonDialog.ClickListener {
                                    override fun onClick(v: View?) {
                                        // Check-in ids are 1-based: tapping the third row (index
                                        // 2) sends noid 3 with an empty inpText. The dialog closes
                                        // before the request returns, and the outcome arrives
                                        // through checkResult or openError.
                                        viewModel.checkIn(index + 1, "")
                                        dialog.dismiss()
                                    }
                                })
                                dialog.setTitle(items[index].name)
                                dialog.setContent("点击打卡即可自动登记")
                                dialog.setButtonText("打卡")
                                dialog.show()
                            }
                        })
                    }
                } else {
                    var index = 0
                    for (item in items) {
                        // Assumes the container still holds exactly the rows added by the first
                        // branch, in the same order.
                        val view = children.getChildAt(index)
                        view.findViewById<ImageView>(R.id.iv_item_control_icon)
                            .setImageResource(item.icon)
                        view.findViewById<TextView>(R.id.tv_item_control_name).text = item.name
                        view.findViewById<TextView>(R.id.tv_item_control_content).text =
                            "${info[index]}${item.content}"
                        index++
                    }
                }
            }
        })
        viewModel.todayError.observe(viewLifecycleOwner, FetchErrorObserver)
        viewModel.checkResult.observe(viewLifecycleOwner, object : Observer<ZilvTodayCheckBean> {
            override fun onChanged(checkBean: ZilvTodayCheckBean) {
                // The refetch lands in todayInfo again and takes the update branch, so the tapped
                // row shows its new count.
                RxToast.d(checkBean.message)
                fetchToday()
            }

        })
        viewModel.openError.observe(viewLifecycleOwner, OpenErrorObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment. It must be assigned before observeData and fetchToday, which
        // both use the lateinit field.
        viewModel = ViewModelProvider(this).get(ControlViewModel::class.java)
        binding.tvTitle.text = title
        observeData()
        fetchToday()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("control_title")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_control,
            container,
            false
        )
        return binding.root
    }

    private fun fetchToday() {
        viewModel.fetchToday()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ignores the passed message and always shows a fixed text, so a null message from the
     * ViewModel does no harm.
     */
    object FetchErrorObserver : Observer<String> {
        override fun onChanged(t: String?) {
            RxToast.d("获取今日信息失败，请稍后再试")
        }
    }

    object OpenErrorObserver : Observer<String> {
        override fun onChanged(t: String?) {
            RxToast.d("打开失败，请稍后再试")
        }
    }

    /**
     * icon is a drawable resource id, and content is the suffix appended after the server's count.
     */
    data class ControlItem(val icon: Int, val name: String, val content: String)
}
