package id.co.lorridex.gitsutils.extensions

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

/*
 * The activity helpers in the form a Java caller uses: the activity comes as the first argument.
 * They compile to the same JVM signatures as those of ActivityExt.kt, so they live in this file.
 */

fun replaceFragmentInActivity(activity: AppCompatActivity, fragment: Fragment, frameId: Int) =
    activity.replaceFragmentInActivity(fragment, frameId)
