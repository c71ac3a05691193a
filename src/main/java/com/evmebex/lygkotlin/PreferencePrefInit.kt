/*
 * Returns, on each call, the private SharedPreferences file "evmebex" taken from the application
 * context that AppMaster holds.
 */
package com.evmebex.lygkotlin

import android.content.Context
import android.content.SharedPreferences
import com.evmebex.android.lib.app.AppMaster

internal object PreferencePrefInit : () -> SharedPreferences {

    override fun invoke(): SharedPreferences = AppMaster.getInstance().appContext.getSharedPreferences("evmebex", Context.MODE_PRIVATE)

}
