/*
 * Shows one article fetched by id. It reads the id from the launching intent, picks a title from
 * it, asks RichTextViewModel to load the article and puts its content into the rich-text view. A
 * failed load only shows a fixed toast.
 */
package com.melroza.leyuapp.module.welcome

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melroza.leyuapp.databinding.ActivityRichTextBinding
import com.melroza.selfcontrol.R
import com.vondear.rxtool.view.RxToast

class RichTextActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRichTextBinding

    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(RichTextViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rich_text)

        binding.ivBack.setOnClickListener { finish() }

        // Each new ArticleBean replaces the content on screen.
        viewModel.articleLiveData.observe(this, Observer {
            binding.richTextView.setContent(it.data.content)
        })

        viewModel.messageLiveData.observe(this, ErrorObserver)

        // A missing extra falls back to "0", which gets the generic title and is still requested
        // from the server.
        val articleId = intent.getStringExtra(ARTICLE_ID) ?: "0"
        when {
            TextUtils.equals(articleId, "992") -> binding.tvArticleTitle.text = "用户协议"
            TextUtils.equals(articleId, "991") -> binding.tvArticleTitle.text = "隐私政策"
            else -> binding.tvArticleTitle.text = "文章"
        }

        viewModel.loadArticle(articleId)
    }

    /**
     * The error text itself is ignored, and every change shows the same toast.
     */
    private object ErrorObserver : Observer<String> {
        override fun onChanged(message: String?) {
            RxToast.d("获取失败，请稍后再试")
        }
    }

    companion object {
        /**
         * Intent key under which callers such as WelcomeActivity put the article id as a string.
         */
        const val ARTICLE_ID = "ARTICLE_ID"
    }
}
