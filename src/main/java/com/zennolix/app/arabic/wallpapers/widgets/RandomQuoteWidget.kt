/*
 * An app widget provider that draws, for each widget id, a bitmap loaded from that widget config's
 * currentQuote, plus buttons that toggle isViewHidden, call refreshQuote and cycle mode. State
 * lives in WidgetStateStore, keyed by widget id. Each button sends a broadcast back here whose
 * action carries the widget id; onReceive changes that widget's config and then calls onUpdate,
 * which rebuilds the whole RemoteViews for the ids given. Visibility and mode changes are written
 * through WidgetStateUpdate inside runBlocking.
 */
package com.zennolix.app.arabic.wallpapers.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import data.QuoteLoader
import helper.WidgetHelper
import kotlinx.coroutines.runBlocking
import ui.WidgetRestoreUpdate
import ui.WidgetStateStore
import ui.WidgetStateUpdate

public class RandomQuoteWidget : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
        val configs = WidgetStateStore.widgetList
        // The loader is created once and shared. onRestored repeats the same check, so either
        // entry point leaves a loader in place.
        if (WidgetStateStore.loader == null) {
            WidgetStateStore.loader = QuoteLoader(context, 1)
        }
    }
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches the standard widget actions first, so a system update still
        // reaches onUpdate before the custom actions below are checked.
        super.onReceive(context, intent)
        // Bundle.getInt yields 0 when the key is absent, so widgetId is null only when the intent
        // or its extras are null.
        val widgetId = intent?.getExtras()?.getInt("widgetId")
        if (intent != null && intent.getAction() == "android.appwidget.action.APPWIDGET_DELETED") {
            val appWidgetId = intent.getIntExtra("appWidgetId", 0)
            // Drops the deleted widget's config. An intent without the id extra removes key 0.
            WidgetStateStore.configs.remove(appWidgetId)
        }
        // Actions carry the id: widget 5 sends "updateWidgetVisibility_5" with widgetId 5. The
        // expected action is built from the extra, so only a matching pair is handled.
        if (intent?.getAction() == "updateWidgetVisibility_${widgetId}") {
            val config = WidgetStateStore.getConfig(widgetId, context)
            if (config != null) {
                config.isViewHidden = !config.isViewHidden
            }
            if (widgetId != null) {
                // runBlocking holds the calling thread until the WidgetStateUpdate block returns,
                // so the write finishes before the redraw.
                runBlocking(block = WidgetStateUpdate(config, widgetId))
                if (context != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    onUpdate(context, appWidgetManager, intArrayOf(widgetId))
                }
            }
        }
        if (intent?.getAction() == "updateWidgetRefresh_${widgetId}") {
            if (context != null) {
                val config = WidgetStateStore.getConfig(widgetId, context)
                // Quotes are reloaded before one is picked. Unlike the other two actions, no
                // WidgetStateUpdate runs here.
                WidgetHelper.loadQuotes(context)
                WidgetHelper.refreshQuote(config)
                if (widgetId != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    onUpdate(context, appWidgetManager, intArrayOf(widgetId))
                }
            }
        }
        if (intent?.getAction() == "updateWidgetMode_${widgetId}") {
            val config = WidgetStateStore.getConfig(widgetId, context)
            // A null or unknown mode restarts at 1. With a null config, the assignment below is
            // skipped.
            val num = config?.mode
            // Cycles the display mode 1 -> 2 -> 3 -> 1
            config?.mode = if (num == 1) 2 else if (num == 2) 3 else 1
            if (widgetId != null) {
                runBlocking(block = WidgetStateUpdate(config, widgetId))
                if (context != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    onUpdate(context, appWidgetManager, intArrayOf(widgetId))
                }
            }
        }
        if ((intent?.getAction() ?: null) == "com.app.QImage") {
            // Redraws only widgets whose type is "QUR". If there are none, an empty id array makes
            // onUpdate do nothing.
            val filterValues = WidgetStateStore.configs.filterValues { it.widgetType == "QUR" }
            for (quoteWidgetConfig in filterValues.values) {
                WidgetHelper.refreshQuote(quoteWidgetConfig)
            }
            if (context != null) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                onUpdate(context, appWidgetManager, filterValues.keys.toIntArray())
            }
        }
    }
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        if (WidgetStateStore.loader == null) {
            WidgetStateStore.loader = QuoteLoader(context, 1)
        }
        // Runs WidgetRestoreUpdate with the old and new id arrays and blocks until it completes.
        runBlocking(block = WidgetRestoreUpdate(oldWidgetIds, newWidgetIds))
    }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (i in appWidgetIds) {
            // A fresh RemoteViews is built for each widget and sent whole, so every view state has
            // to be set here on each call.
            val remoteViews = RemoteViews(context.getPackageName(), 2131558583)
            val widgetList = WidgetStateStore.widgetList
            val config = WidgetStateStore.getConfig(i, context)
            // Quotes are loaded on demand whenever a widget is drawn while the list is empty.
            if (WidgetStateStore.widgetList.isEmpty()) {
                WidgetHelper.loadQuotes(context)
            }
            val bitmap = config?.currentQuote
            if (bitmap != null) {
                val bitmap2 = WidgetHelper.loadBitmap(context, bitmap)
                if (bitmap2 != null) {
                    remoteViews.setImageViewBitmap(2131362365, bitmap2)
                }
            } else {
                // With no current quote, one is chosen first and the bitmap lookup is retried. If
                // loadBitmap returns null, the image view keeps the layout's default.
                WidgetHelper.refreshQuote(config)
                val bitmap3 = config?.currentQuote
                if (bitmap3 != null) {
                    val bitmap4 = WidgetHelper.loadBitmap(context, bitmap3)
                    if (bitmap4 != null) {
                        remoteViews.setImageViewBitmap(2131362365, bitmap4)
                    }
                }
            }
            val num = config?.mode
            // Modes 1, 2 and 3 each pick their own icon. Any other value, or a null config, leaves
            // the layout's default icon.
            if (num == null || num != 1) {
                if (num != null && num == 2) {
                    remoteViews.setImageViewResource(2131361905, 2131231225)
                } else if (num != null && num == 3) {
                    remoteViews.setImageViewResource(2131361905, 2131231226)
                }
            } else {
                remoteViews.setImageViewResource(2131361905, 2131231227)
            }
            // The refresh and mode buttons are shown only for a known config that is not hidden.
            // The visibility toggle button itself is never changed here.
            if (config != null && !config.isViewHidden) {
                remoteViews.setViewVisibility(2131361930, 0)
                remoteViews.setViewVisibility(2131361925, 0)
            } else {
                remoteViews.setViewVisibility(2131361930, 8)
                remoteViews.setViewVisibility(2131361925, 8)
            }
            val intentVisibility = Intent(context, RandomQuoteWidget::class.java)
            intentVisibility.setAction("updateWidgetVisibility_${i}")
            intentVisibility.putExtra("widgetId", i)
            // All three PendingIntents share request code 101, but their per-widget actions
            // differ, so Android keeps them as separate intents instead of merging them.
            remoteViews.setOnClickPendingIntent(2131362380, PendingIntent.getBroadcast(context, 101, intentVisibility, 201326592))
            val intentRefresh = Intent(context, RandomQuoteWidget::class.java)
            intentRefresh.setAction("updateWidgetRefresh_${i}")
            intentRefresh.putExtra("widgetId", i)
            remoteViews.setOnClickPendingIntent(2131361930, PendingIntent.getBroadcast(context, 101, intentRefresh, 201326592))
            val intentMode = Intent(context, RandomQuoteWidget::class.java)
            intentMode.setAction("updateWidgetMode_${i}")
            intentMode.putExtra("widgetId", i)
            remoteViews.setOnClickPendingIntent(2131361925, PendingIntent.getBroadcast(context, 101, intentMode, 201326592))
            appWidgetManager.updateAppWidget(i, remoteViews)
        }
    }
}
