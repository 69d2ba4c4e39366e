/*
 * Tells from the build's org value whether this is the multi-church app: an empty org gives false.
 */
package com.jalrevio.commons.utils

import android.content.Context
import com.jalrevio.app.BuildConfig

object ValidationUtil {

    /** True for the multi-church app, whose build names an organisation; a church's own app has none. */
    fun isAppConnect(context: Context): Boolean = BuildConfig.org.isNotEmpty()
}
