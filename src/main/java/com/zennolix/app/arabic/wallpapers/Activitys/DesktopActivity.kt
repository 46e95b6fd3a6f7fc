/*
 * Reads the three extras in onCreate, wires the back, download and premium buttons to
 * DesktopClickListener kinds 2, 0 and 1, and hands the preview bitmap to DesktopImageCallback
 * together with the size text and the three layouts. The preview and loadImage() build their URL
 * through imageUrl(), so the saved file is the image shown. loadImage() relies on onCreate having
 * run, since image is only set there.
 */
package com.zennolix.app.arabic.wallpapers.Activitys

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zennolix.app.arabic.wallpapers.R
import app.wallpaper.callbacks.DesktopClickListener
import app.wallpaper.callbacks.DesktopImageCallback
import app.wallpaper.callbacks.DetailsCallback
import config.Config
import app.wallpaper.callbacks.RewardListener

/** One desktop wallpaper, started with IMAGE, AUTHOR and LINK: shows it, its size and author, and downloads it. */
class DesktopActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading either before that throws.
     */
    lateinit var imageView: ImageView
    lateinit var linearProgressIndicator: LinearProgressIndicator

    /** Set by the rewarded ad's reward (RewardListener); the download runs when the ad closes with it set. */
    var rewardEarned = false

    /**
     * Each is null when the intent lacks its extra.
     */
    var image: String? = null
    var author: String? = null
    var link: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_desktop)
        image = intent.getStringExtra("IMAGE")
        author = intent.getStringExtra("AUTHOR")
        link = intent.getStringExtra("LINK")

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // A single space replaces the activity label, leaving the toolbar without a visible title.
        title = " "
        imageView = findViewById(R.id.imageView)
        linearProgressIndicator = findViewById(R.id.progressIndicator)
        val sizeText = findViewById<TextView>(R.id.sizeText)
        val infoLayout = findViewById<LinearLayout>(R.id.infoLayout)
        val buttonsLayout = findViewById<LinearLayout>(R.id.buttonsLayout)
        val footerLayout = findViewById<LinearLayout>(R.id.footerLayout)

        findViewById<View>(R.id.back_button).setOnClickListener(DesktopClickListener(this, 2))
        findViewById<View>(R.id.btnDownload).setOnClickListener(DesktopClickListener(this, 0))
        findViewById<View>(R.id.btnPremium).setOnClickListener(DesktopClickListener(this, 1))

        // The author credit opens the author's link; without a link it is plain text.
        val authorText = findViewById<TextView>(R.id.authorText)
        authorText.text = author
        if (!link.isNullOrEmpty()) {
            authorText.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        // The preview is fetched as a bitmap rather than a drawable, for DesktopImageCallback.
        Glide.with(this).asBitmap().load(imageUrl())
            .into(DesktopImageCallback(this, sizeText, infoLayout, buttonsLayout, footerLayout))
    }

    /** Downloads the full image and saves it to the gallery (DetailsCallback mode 0). */
    fun loadImage() {
        // DetailsCallback is cast to Target<Bitmap> to fit asBitmap(); the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        Glide.with(this).asBitmap().load(imageUrl()).into(DetailsCallback(0, this) as Target<Bitmap>)
    }

    /**
     * Shared by the preview and the download.
     */
    private fun imageUrl() = Config.baseUrl + "/images/" + image
}
