// Small working replacement for the screen helper of another project, which can't be had here.
package com.danhtran.androidbaseproject.utils

import android.content.res.Resources

object ScreenUtils {
    /** The display's width in pixels. */
    @JvmStatic
    fun getWidthScreenInPX(): Int = Resources.getSystem().displayMetrics.widthPixels
}
