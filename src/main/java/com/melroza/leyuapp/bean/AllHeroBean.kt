/*
 * Holds a response whose Data payload carries two hero lists and the integer flags isAll and isMy.
 */
package com.melroza.leyuapp.bean

data class AllHeroBean(
    val `data`: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val allHero: List<AllHero>,
        val isAll: Int,
        val isMy: Int,
        val myHero: List<MyHero>
    )

    /**
     * MyHero and AllHero declare the same fields but are distinct types, so a value of one cannot
     * be passed where the other is expected.
     */
    data class MyHero(
        val allCount: Int,
        val constellation: String,
        val ip_id: String,
        val name: String,
        val nickname: String,
        val picture: String,
        val picture2: String
    )

    data class AllHero(
        val allCount: Int,
        val constellation: String,
        val ip_id: String,
        val name: String,
        val nickname: String,
        val picture: String,
        val picture2: String
    )
}
