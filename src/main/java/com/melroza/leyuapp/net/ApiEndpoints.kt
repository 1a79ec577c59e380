/*
 * Builds every backend address the same way, through the private url helper, and pairs each with a
 * constant tag that callers pass along so a shared ResponseCallback can tell answers apart. Some
 * endpoints are exposed as properties with getters and others as functions, but both compute a new
 * string on each use; the account endpoints are grouped in a nested object.
 */
package com.melroza.leyuapp.net

import com.melroza.leyuapp.AppContext
import com.melroza.selfcontrol.R

/**
 * The backend's endpoints: each url is the base_url setting plus the endpoint's name, and each tag
 * is that name.
 */
object ApiEndpoints {
    /**
     * The base is read from string resources through AppContext on every call and nothing is
     * cached, so AppContext must hold a context before any url is asked for; with a base of "B/",
     * url("login") gives "B/login".
     */
    private fun url(name: String) = AppContext.context().getString(R.string.base_url) + name

    /**
     * A custom getter, not a stored value: each read calls url again.
     */
    val loginUrl get() = url("login")
    const val loginTag = "login"
    val wxLoginUrl get() = url("wxLogin")
    const val wxLoginTag = "wxLogin"
    val userInfoUrl get() = url("userInfo")
    const val userInfoTag = "userInfo"
    val bindParentUrl get() = url("bindParent")
    const val bindParentTag = "bindParent"
    // The article id is appended to both.
    val articleUrl get() = url("article/")
    const val articleTag = "article"
    val advUrl get() = url("adv")
    const val advTag = "adv"
    val reportAdvUrl get() = url("reportAdv")
    const val reportAdvTag = "reportAdv"
    val drawApplyUrl get() = url("drawApply")
    const val drawApplyTag = "drawApply"
    val drawPercentUrl get() = url("drawPercent")
    const val drawPercentTag = "drawPercent"
    val accountListUrl get() = url("accountList")
    const val accountListTag = "accountList"

    /**
     * From here on endpoints are functions instead of properties, with the same result: a fresh
     * url per call and a tag equal to the name.
     */
    fun configUrl() = url("config")
    fun configTag() = "config"
    fun defaultsUrl() = url("defaults")
    fun defaultsTag() = "defaults"
    fun zilvTodayUrl() = url("zilvToday")
    fun zilvTodayTag() = "zilvToday"
    fun zilvTodayCheckUrl() = url("zilvTodayCheck")
    fun zilvTodayCheckTag() = "zilvTodayCheck"
    fun heroUrl() = url("hero")
    fun heroTag() = "hero"
    fun starWarUrl() = url("starWar")
    fun starWarTag() = "starWar"
    fun threeWarUrl() = url("threeWar")
    fun threeWarTag() = "threeWar"
    fun myHeroUrl() = url("myHero")
    fun myHeroTag() = "myHero"
    fun heroListUrl() = url("heroList")
    fun heroListTag() = "heroList"
    fun heroInfoUrl() = url("heroInfo")
    fun heroInfoTag() = "heroInfo"
    fun getHeroUrl() = url("getHero")
    fun getHeroTag() = "getHero"
    fun profitRecordUrl() = url("profitRecord")
    fun profitRecordTag() = "profitRecord"
    fun withdrawRecordUrl() = url("withdrawRecord")
    fun withdrawRecordTag() = "withdrawRecord"

    /**
     * A nested object can use the enclosing object's private url, since Kotlin grants nested
     * declarations access to private members of the outer one.
     */
    object accountApi {
        fun accountTypeUrl() = url("accountType")
        fun accountTypeTag() = "accountType"
        fun addAccountUrl() = url("addAccount")
        fun addAccountTag() = "addAccount"
    }
}
