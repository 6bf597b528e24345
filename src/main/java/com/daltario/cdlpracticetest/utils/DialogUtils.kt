/*
 * Shows a rate-us prompt built from string resources and reports the answer through the callback:
 * true for the positive button, false for the negative one.
 */
package com.daltario.cdlpracticetest.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.daltario.cdlpracticetest.R

object DialogUtils {
    
    @JvmStatic
    fun rateUs(activity: Activity, callback: (Boolean)-> Unit) {

        val builder = AlertDialog.Builder(activity)
        val res = activity.resources
        builder.setTitle(res.getString(R.string.rate_us))
        builder.setMessage(res.getString(R.string.provide_feedback))
        
        // Each listener dismisses the dialog before invoking the callback; cancelling by back
        // press or an outside tap runs neither listener, so the callback is then not called.
        val noClick = DialogInterface.OnClickListener { di, _ ->
            di.dismiss()
            callback.invoke(false)
        }
        val positiveClick = DialogInterface.OnClickListener { di, _ ->
            di.dismiss()
            callback.invoke(true)
        }

        builder.setNegativeButton(res.getString(R.string.not_really), noClick)
        builder.setPositiveButton(res.getString(R.string.yes), positiveClick)

        builder.create()
        builder.show()
    }
}
