/*
 * Data carries separate shouru and zhichu lists. Their items have the same fields but are distinct
 * classes, which the adapter's casts rely on.
 */
package com.melroza.leyuapp.bean

//添加明细类型
data class AccountAddTypeBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    //1：收入；2：支出
    data class Data(
        val shouru: List<Shouru>,
        val zhichu: List<Zhichu>
    )

    /**
     * checked is the only mutable field and defaults to false; AccountAddTypeAdapter reads it to
     * colour selected cells.
     */
    data class Shouru(
        val icon: String,
        val li_id: String,
        val name: String,
        var checked: Boolean=false,
    )

    data class Zhichu(
        val icon: String,
        val li_id: String,
        val name: String,
        var checked: Boolean=false,
    )
}
