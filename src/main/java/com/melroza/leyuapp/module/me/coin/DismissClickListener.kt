/*
 * Shared dialog button handler that only dismisses its dialog; the activity uses it for the cancel
 * button.
 */
package com.melroza.leyuapp.module.me.coin

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
