/*
 * Shows the user's profit records in a vertical list, or an empty-state layout when there are
 * none. onCreate sets the data-binding layout, wires the list and both observers in setupViews,
 * then asks ProfitViewModel to fetch. Results come back through two LiveData streams: a record
 * bean switches between list and empty view, and any error shows a fixed toast.
 */
package com.melroza.leyuapp.module.me.profit

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melroza.leyuapp.adapter.ProfitRecordAdapter
import com.melroza.leyuapp.databinding.ActivityProfitBinding
import com.melroza.selfcontrol.R

class ProfitActivity : AppCompatActivity() {

    /**
     * Built lazily on first access and scoped to this activity, so the same ViewModel and its last
     * values survive configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(ProfitViewModel::class.java)
    }

    /**
     * Assigned in onCreate before setupViews reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityProfitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profit)

        setupViews()
        loadRecords()
    }

    /**
     * 加载收益记录
     */
    private fun loadRecords() {
        viewModel.fetchRecords()
    }

    /**
     * 显示记录
     */
    private fun setupViews() {
        // One adapter serves the whole activity; the record observer captures it and replaces its
        // contents on each emission.
        val adapter = ProfitRecordAdapter()
        binding.rvProfitRecord.layoutManager = LinearLayoutManager(this)
        binding.rvProfitRecord.adapter = adapter

        binding.back.setOnClickListener {
            finish()
        }

        // A null bean, null data, null notesList or an empty list all lead to the empty view; a
        // list of three notes shows the list with three rows.
        viewModel.recordLiveData.observe(this, Observer { bean ->
            if (bean?.data?.notesList == null || bean.data.notesList.isEmpty()) {
                // 收益记录为空时显示空记录视图
                binding.rvProfitRecord.visibility = View.GONE
                binding.llProfitRecordEmpty.visibility = View.VISIBLE
            } else {
                // 显示收益记录列表
                binding.rvProfitRecord.visibility = View.VISIBLE
                binding.llProfitRecordEmpty.visibility = View.GONE

                adapter.setList(bean.data.notesList)
            }
        })

        // The message value is ignored, so every failure shows the same toast.
        viewModel.errorLiveData.observe(this, Observer {
            Toast.makeText(this@ProfitActivity, "收获记录获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
        })
    }
}
