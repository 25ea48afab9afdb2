/*
 * Fills a home-screen widget with the next prayer kept in the repository. onUpdate refreshes each
 * requested widget id through updateAppWidget, which reads the last saved schedule header, copies
 * its address, prayer title and time into RemoteViews, and pushes them to the AppWidgetManager.
 */
package id.gits.gitsmvvmkotlin

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import id.co.lorridex.gitsutils.Injection

class AdzanAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        // An empty id array updates nothing.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {

    }

    companion object {

        internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager,
                                     appWidgetId: Int) {
            // The next prayer saved by the app's last schedule header; the layout's own texts
            // stay until one is saved.
            val views = RemoteViews(context.packageName, R.layout.adzan_app_widget)
            // The header is loaded synchronously on the calling thread, once for every widget id
            // in the loop.
            Injection.provideGitsRepository(context).loadLastHeader()?.let { header ->
                views.setTextViewText(R.id.tv_widget_address, header.address)
                views.setTextViewText(R.id.tv_widget_title, header.adzanSort.title)
                views.setTextViewText(R.id.tv_widget_time, header.adzanSort.originalTime)
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
