/*
 * Flat record of account values: balance, countLedger, drawNumber and signViews are strings, while
 * countDay, isBind, isParent and isSign are integers.
 */
package com.melroza.leyuapp.bean

data class Data(
    val avatarUrl: String,
    val balance: String,
    val countDay: Int,
    val countLedger: String,
    val drawNumber: String,
    val isBind: Int,
    val nickName: String,
    val referralCode: String,

    val isParent: Int,
    val isSign: Int,
    val signViews: String,
)
