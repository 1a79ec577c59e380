/*
 * Fetches one article by id and publishes either the parsed ArticleBean or the error message
 * through LiveData.
 */
package com.melroza.leyuapp.module.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.ArticleBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class RichTextViewModel : ViewModel() {

    val gson = Gson()

    val articleLiveData = MutableLiveData<ArticleBean>()
    val messageLiveData = MutableLiveData<String>()

    /**
     * The id is added to both URL and tag, so "991" posts to articleUrl + "991" under tag
     * articleTag + "991", and each article's request gets its own tag.
     */
    fun loadArticle(articleId: String) {
        val url = ApiEndpoints.articleUrl + articleId
        val tag = ApiEndpoints.articleTag + articleId
        HttpClient.post(url, tag, null, object : ResponseCallback<String> {
            override fun onSuccess(response: String?, tag: String) {
                // Assigning value directly requires this callback to arrive on the main thread.
                val bean: ArticleBean = gson.fromJson(response, ArticleBean::class.java)
                articleLiveData.value = bean
            }

            override fun onError(e: Throwable, tag: String) {
                messageLiveData.value = e.message
            }

            override fun onFinish(tag: String) {}
        })
    }
}
