/*
 * On any broadcast it receives, whatever the action, it sends four explicit broadcasts, one to
 * each widget provider, each with that provider's own action string. RandomQuoteWidget reacts to
 * "com.app.QImage" by refreshing every "QUR" widget, and the other three providers receive HImage,
 * WImage and OImage. The incoming intent is never read.
 */
package com.zennolix.app.arabic.wallpapers.widgetSchedular

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennolix.app.arabic.wallpapers.widgets.RandomQuoteWidget
import providers.HImageWidget
import providers.OImageWidget
import providers.WImageWidget

public class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val intentQImage = Intent(context, RandomQuoteWidget::class.java)
        intentQImage.setAction("com.app.QImage")
        context.sendBroadcast(intentQImage)
        val intentHImage = Intent(context, HImageWidget::class.java)
        intentHImage.setAction("com.app.HImage")
        context.sendBroadcast(intentHImage)
        val intentWImage = Intent(context, WImageWidget::class.java)
        intentWImage.setAction("com.app.WImage")
        context.sendBroadcast(intentWImage)
        val intentOImage = Intent(context, OImageWidget::class.java)
        intentOImage.setAction("com.app.OImage")
        context.sendBroadcast(intentOImage)
    }
}
