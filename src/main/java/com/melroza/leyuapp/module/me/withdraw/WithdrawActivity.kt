/*
 * Shows the user's exchange records in a list. onCreate inflates the data-bound layout, attaches
 * the adapter and observers in setupViews, and then asks the view model to fetch. Results reach
 * the page only through the records and errors LiveData. A non-empty record list shows the
 * RecyclerView and hides the empty placeholder, while a null or empty response does the reverse.
 */
package com.melroza.leyuapp.module.me.withdraw

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melroza.leyuapp.adapter.WithdrawRecordAdapter
import com.melroza.leyuapp.databinding.ActivityWithdrawBinding
import com.melroza.selfcontrol.R

// 兑换记录页面
class WithdrawActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWithdrawBinding

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes; onCreate still requests the records again each time it runs.
     */
    private val viewModel: WithdrawViewModel by lazy {
        ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory(application)).get(WithdrawViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw)

        setupViews()
        loadWithdrawRecords()
    }

    private fun setupViews() {
        val adapter = WithdrawRecordAdapter()
        val layoutManager = LinearLayoutManager(this)
        with(binding) {
            rvWithdrawRecord.layoutManager = layoutManager
            rvWithdrawRecord.adapter = adapter

            back.setOnClickListener { 
                finish()
            }
        }
        
        // 观察提现记录变化
        viewModel.records.observe(this) { withdrawRecord ->
            if (withdrawRecord?.data?.drawNotes != null && withdrawRecord.data.drawNotes.isNotEmpty()) {
                // Records are listed only when drawNotes exists and has at least one entry. Both
                // visibilities are set on every update, so a later empty result hides a list shown
                // earlier.
                binding.rvWithdrawRecord.visibility = View.VISIBLE
                binding.llWithdrawRecordEmpty.visibility = View.GONE
                adapter.setList(withdrawRecord.data.drawNotes)
            } else {
                binding.rvWithdrawRecord.visibility = View.GONE
                binding.llWithdrawRecordEmpty.visibility = View.VISIBLE
            }
        }
        
        // 观察错误
        viewModel.errors.observe(this) { error ->
            Toast.makeText(this, "兑换记录获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call sends a new request; any failure shows the same fixed toast, whatever message the
     * error carries.
     */
    private fun loadWithdrawRecords() {
        viewModel.fetchWithdrawRecords()
    }
}
