// Stand-in for the Tencent ad SDK (GDT) error value.
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String?)
