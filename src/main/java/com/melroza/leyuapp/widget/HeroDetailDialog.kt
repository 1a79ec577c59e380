/*
 * Shows one hero's details in a non-cancelable dialog and lets the user try to unlock it. onCreate
 * inflates the layout and immediately posts a hero-info request for ipId. The parsed response goes
 * to renderHeroInfo, which fills the views, stores the bean in heroInfo and, for status 2, wires
 * the buy button to unlockHero. An unlock result either fires onChanged and closes the dialog
 * after a delay, or hands the result and the stored heroInfo to HeroGetFailDialog. setOnChanged
 * must be called before an unlock succeeds for the callback to run.
 */
package com.melroza.leyuapp.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.melroza.leyuapp.bean.GetHeroBean
import com.melroza.leyuapp.bean.HeroInfoBean
import com.melroza.leyuapp.databinding.DialogHeroDetailBinding
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.interfaces.OnSimpleListener

/**
 * status selects the action area in renderHeroInfo; the default 0 hides both the note and the
 * button.
 */
class HeroDetailDialog(
    private var activity: FragmentActivity,
    private var ipId: String,
    private var status: Int = 0
) : AlertDialog(activity) {

    private lateinit var binding: DialogHeroDetailBinding
    /**
     * Kept from the last successful load so that a failed unlock can show the hero's name and
     * speed in HeroGetFailDialog; it stays null if loading never succeeded.
     */
    private var heroInfo: HeroInfoBean? = null
    private val gson = Gson()

    /**
     * Called only after an unlock returns code 1; when null, nothing outside the dialog is
     * notified.
     */
    private var onChanged: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_hero_detail, null, false
        )
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Every dismissal, whether from the close button or from a callback, asks HttpClient to
        // cancel both tagged requests.
        setOnDismissListener { cancelRequests() }
        binding.ivHeroDetailClose.setOnClickListener { dismiss() }
        loadHero(ipId)
    }

    private fun renderHeroInfo(bean: HeroInfoBean?) {
        // A null bean, such as a null response that Gson parses to null, returns here and leaves
        // the dialog open with the layout's default content.
        if (bean == null) return
        heroInfo = bean
        binding.tvHeroDetailName.text = bean.data.name
        // An empty picture URL skips Glide and keeps whatever image the layout sets.
        if (bean.data.picture.isNotEmpty()) {
            Glide.with(context).load(bean.data.picture).centerCrop().into(binding.ivHeroDetailPicture)
        }
        binding.tvHeroDetailNickname.text = "${bean.data.constellation} · ${bean.data.nickname} · ${bean.data.name}"
        binding.tvHeroDetailDesc.text = "  ${bean.data.desc}"
        // 1: already owned, 2: can be obtained, 3: locked until earlier heroes are unlocked
        when (status) {
            0 -> {
                binding.tvHeroDetailRefer.visibility = View.GONE
                binding.llHeroDetailBtn.visibility = View.GONE
            }
            1 -> {
                binding.tvHeroDetailRefer.text = "已获得该英雄"
                binding.tvHeroDetailRefer.visibility = View.VISIBLE
                binding.llHeroDetailBtn.visibility = View.GONE
            }
            2 -> {
                binding.tvHeroDetailBtn.text = "${bean.data.price}获得"
                binding.tvHeroDetailRefer.visibility = View.GONE
                binding.llHeroDetailBtn.visibility = View.VISIBLE
                // Unlocks by the id inside the loaded data rather than by the constructor's ipId.
                binding.llHeroDetailBtn.setOnClickListener { unlockHero(bean.data.ip_id) }
            }
            3 -> {
                binding.tvHeroDetailRefer.text = "需先解锁前面的英雄"
                binding.tvHeroDetailRefer.visibility = View.VISIBLE
                binding.llHeroDetailBtn.visibility = View.GONE
            }
        }
    }

    private fun loadHero(heroId: String) {
        HttpClient.post(
            ApiEndpoints.heroInfoUrl(),
            ApiEndpoints.heroInfoTag(),
            mapOf("ip_id" to heroId),
            object : ResponseCallback<String> {
                override fun onSuccess(response: String?, tag: String) {
                    // Gson returns null for a null response, and renderHeroInfo ignores a null
                    // bean.
                    val bean = gson.fromJson(response, HeroInfoBean::class.java)
                    renderHeroInfo(bean)
                }
                override fun onError(t: Throwable, tag: String) {
                    Toast.makeText(context, "加载失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    // A failed load closes the dialog, since it has nothing to show.
                    dismiss()
                }
                override fun onFinish(tag: String) {}
            }
        )
    }

    private fun unlockHero(heroId: String) {
        HttpClient.post(
            ApiEndpoints.getHeroUrl(),
            ApiEndpoints.getHeroTag(),
            mapOf("ip_id" to heroId),
            object : ResponseCallback<String> {
                override fun onSuccess(response: String?, tag: String) {
                    val bean = gson.fromJson(response, GetHeroBean::class.java)
                    // A null parse result does nothing, so the dialog stays open with the button
                    // still active.
                    if (bean != null) {
                        if (bean.data.getCode == 1) {
                            Toast.makeText(context, "解锁成功", Toast.LENGTH_SHORT).show()
                            onChanged?.invoke()
                            // The dialog closes 1000 ms after the listener runs rather than at
                            // once.
                            RxTool.delayToDo(1000L, object : OnSimpleListener {
                                override fun doSomething() { dismiss() }
                            })
                        } else {
                            // Any code other than 1 shows the failure dialog with the stored
                            // heroInfo, then closes this one.
                            HeroGetFailDialog(activity, bean, heroInfo).show()
                            dismiss()
                        }
                    }
                }
                override fun onError(t: Throwable, tag: String) {
                    Toast.makeText(context, "解锁失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                override fun onFinish(tag: String) {}
            }
        )
    }

    private fun cancelRequests() {
        HttpClient.cancel(ApiEndpoints.heroInfoTag())
        HttpClient.cancel(ApiEndpoints.getHeroTag())
    }

    fun setOnChanged(listener: () -> Unit) {
        this.onChanged = listener
    }
}
