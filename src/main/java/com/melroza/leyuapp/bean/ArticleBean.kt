/*
 * Response carrying an article's text content, plus a message and status code.
 */
package com.melroza.leyuapp.bean

data class ArticleBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val content: String
    )
}
