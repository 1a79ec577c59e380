// Stands in for OkGo's callbacks (com.lzy.okgo.callback): AbsCallback and StringCallback.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Response

abstract class AbsCallback<T> {
    abstract fun convertResponse(response: okhttp3.Response): T

    abstract fun onSuccess(response: Response<T>?)

    open fun onError(response: Response<T>?) {
    }

    open fun onFinish() {
    }
}

abstract class StringCallback : AbsCallback<String>() {
    /**
     * A missing body gives "" here, where OkGo's StringCallback gives null.
     */
    override fun convertResponse(response: okhttp3.Response): String = response.body?.string() ?: ""
}
