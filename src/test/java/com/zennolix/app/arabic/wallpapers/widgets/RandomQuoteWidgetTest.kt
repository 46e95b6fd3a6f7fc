/*
 * Robolectric tests of RandomQuoteWidget. Widgets are created through the shadow AppWidgetManager,
 * and their rendered views are read back with getViewFor. Button clicks and alarm ticks are fed to
 * the provider as intents. WidgetStateStore is one object shared by the whole process, so each
 * test wipes it first. After a wipe, the widget has to rebuild its state from what it saved.
 */
package com.zennolix.app.arabic.wallpapers.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.quote.QuoteWidgetConfig
import com.zennolix.app.arabic.wallpapers.widgetSchedular.AlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import ui.WidgetStateStore

@RunWith(RobolectricTestRunner::class)
class RandomQuoteWidgetTest {
    /**
     * JUnit creates a new instance for each test method, so these fields are rebuilt every time.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    private val widgets: ShadowAppWidgetManager = shadowOf(manager)

    // Widget layout, its views and the mode icons (numeric in RandomQuoteWidget).
    private val layout = 2131558583
    private val quoteImage = 2131362365
    private val modeIcon = 2131361905
    private val refreshButton = 2131361930
    private val modeButton = 2131361925
    /**
     * Keys are mode numbers. A newly created widget shows the icon for mode 3.
     */
    private val modeIcons = mapOf(1 to 2131231227, 2 to 2131231225, 3 to 2131231226)

    @Before
    fun freshStore() {
        // The store is a process-wide object: start each test as a fresh process would.
        WidgetStateStore.configs.clear()
        WidgetStateStore.widgetList.clear()
        // The restart check in the cycling test calls this mid-test. It relies on this wipe so
        // that the widget has to reload what it saved.
        WidgetStateStore.loader = null
    }

    /**
     * Gives null when the ImageView has no drawable or a drawable that is not a bitmap. The alarm
     * test uses null to mean "not redrawn".
     */
    private fun quoteBitmapOf(id: Int) =
        (widgets.getViewFor(id).findViewById<ImageView>(quoteImage).drawable as? BitmapDrawable)?.bitmap

    /**
     * createdFromResId is the resource id the drawable was loaded from, so it can be compared with
     * modeIcons.
     */
    private fun modeIconOf(id: Int) =
        shadowOf(widgets.getViewFor(id).findViewById<ImageView>(modeIcon).drawable).createdFromResId

    /**
     * Button "Mode" with id 5 gives action "updateWidgetMode_5" plus extra widgetId=5. The intent
     * goes straight to the provider's onReceive, not through a broadcast.
     */
    private fun click(id: Int, button: String) =
        widgets.getAppWidgetProviderFor(id).onReceive(context,
            Intent(context, RandomQuoteWidget::class.java).setAction("updateWidget${button}_$id").putExtra("widgetId", id))

    @Test
    fun updateDrawsQuoteAndModeIcon() {
        // createWidget runs the provider's onUpdate, so the first render can be checked at once.
        val id = widgets.createWidget(RandomQuoteWidget::class.java, layout)

        assertNotNull(quoteBitmapOf(id))
        assertTrue(WidgetStateStore.configs[id]!!.currentQuote!!.startsWith("quotes/"))
        assertEquals(modeIcons[3], modeIconOf(id))
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById<View>(refreshButton).visibility)
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById<View>(modeButton).visibility)
    }

    @Test
    fun buttonsCycleModeAndToggleButtonsAndKeepThem() {
        val id = widgets.createWidget(RandomQuoteWidget::class.java, layout)

        // The widget starts in mode 3, so four clicks go 3→1→2→3→1, which checks the wrap-around.
        for (mode in listOf(1, 2, 3, 1)) {
            click(id, "Mode")
            assertEquals(mode, WidgetStateStore.configs[id]!!.mode)
            assertEquals(modeIcons[mode], modeIconOf(id))
        }
        click(id, "Visibility")
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(modeButton).visibility)

        // A new process reads the saved config back.
        freshStore()
        // Mode 1 differs from the default of 3, so reading 1 here shows the saved config was
        // restored rather than rebuilt fresh.
        widgets.getAppWidgetProviderFor(id).onUpdate(context, manager, intArrayOf(id))
        assertEquals(1, WidgetStateStore.configs[id]!!.mode)
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(refreshButton).visibility)
    }

    @Test
    fun alarmRefreshesOnlyQurConfigs() {
        val (qur, other) = widgets.createWidgets(RandomQuoteWidget::class.java, layout, 2).toList()
        // The stale path "gone.png" shows which configs the alarm rewrote.
        WidgetStateStore.configs[qur]!!.currentQuote = "gone.png"
        WidgetStateStore.configs[other] = QuoteWidgetConfig(currentQuote = "gone.png", widgetId = other, widgetType = "HIM")
        // Clearing the images means a bitmap found afterwards proves a redraw.
        for (id in listOf(qur, other)) widgets.getViewFor(id).findViewById<ImageView>(quoteImage).setImageDrawable(null)

        AlarmReceiver().onReceive(context, Intent())
        // Exactly one of the recorded broadcasts must target the widget class. That broadcast is
        // then delivered by hand.
        val tick = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .single { it.component?.className == RandomQuoteWidget::class.java.name }
        assertEquals("com.app.QImage", tick.action)
        RandomQuoteWidget().onReceive(context, tick)

        assertTrue(WidgetStateStore.configs[qur]!!.currentQuote!!.startsWith("quotes/"))
        assertNotNull(quoteBitmapOf(qur))
        // The config with widgetType "HIM" keeps its stale path and gets no image.
        assertEquals("gone.png", WidgetStateStore.configs[other]!!.currentQuote)
        assertNull(quoteBitmapOf(other))
    }
}
