package providers

import android.appwidget.AppWidgetProvider

/** An image widget that AlarmReceiver pings with "com.app.WImage"; nothing more of it is defined. */
class WImageWidget : AppWidgetProvider()
