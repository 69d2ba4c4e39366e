/*
 * Runs the Hilt application setup through super.onCreate, then opens Prefs so its storage exists
 * before any screen reads it.
 */
package com.jalrevio.app

import android.app.Application
import com.jalrevio.old.utils.Prefs
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
    }
}
