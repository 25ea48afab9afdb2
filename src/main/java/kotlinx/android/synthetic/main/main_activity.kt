/*
 * Gives an Activity its bottom navigation view, looked up by id on every read.
 */
package kotlinx.android.synthetic.main.main_activity

import android.app.Activity
import android.support.design.widget.BottomNavigationView

import id.gits.gitsmvvmkotlin.R

val Activity.nav_view: BottomNavigationView get() = findViewById(R.id.nav_view)
