/*
 * Sets up the process-wide application: the base context is wrapped with the "en" locale before
 * onCreate, and onCreate starts Crashlytics, then publishes itself as instance.
 */
package id.gits.gitsmvvmkotlin

import android.content.Context
import android.support.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics

import id.co.lorridex.gitsutils.GitsHelper

import io.fabric.sdk.android.Fabric

class GitsApplication : MultiDexApplication() {

    companion object {
        /**
         * Renames the property getter so it does not clash with getInstance on the JVM; instance
         * and context throw until onCreate has set the field.
         */
        @get:JvmName("instanceRef")
        lateinit var instance: GitsApplication
        fun getInstance(): GitsApplication = instance
        val context: Context get() = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(GitsHelper.SystemLocale.onAttach(base, "en"))
    }
}
