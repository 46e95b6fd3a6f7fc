/*
 * Keeps favourite wallpapers in SQLite. add writes every Wallpaper field into a column of
 * tbl_favorite, and isFavorite checks for a row by image_id. The helper creates the table the
 * first time the database opens. When the version changes, it drops the table, losing every saved
 * favourite, and creates it again.
 */
package app.quote

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.quote.Wallpaper

/**
 * The favourites database (a merged app class; only kind 1 is constructed): one row per
 * favourite wallpaper in tbl_favorite, keyed by image_id. Callers delete rows themselves through
 * getWritableDatabase().
 */
class FavoritesDatabase(context: Context, val kind: Int) : SQLiteOpenHelper(context, "favorite.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Every column is TEXT and nullable except the image_id key, so a Wallpaper with null
        // fields still stores.
        db.execSQL(
            "CREATE TABLE tbl_favorite (image_id TEXT PRIMARY KEY, image_name TEXT, image_upload TEXT, " +
                "type TEXT, prime TEXT, author TEXT, author_link TEXT, category_id TEXT, category_name TEXT, " +
                "png_status TEXT, png_images TEXT, mode TEXT, mode_image TEXT, thum_status TEXT, thum TEXT, " +
                "color TEXT, bg_color TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The old rows are not migrated; they are dropped with the table.
        db.execSQL("DROP TABLE IF EXISTS tbl_favorite")
        onCreate(db)
    }

    /**
     * Returns true when at least one row matches, and use closes the cursor before the result is
     * returned.
     */
    fun isFavorite(imageId: String?): Boolean {
        // A null id is never a favourite, so the query needs no null handling.
        if (imageId == null) return false
        readableDatabase.query("tbl_favorite", arrayOf("image_id"), "image_id = ?", arrayOf(imageId), null, null, null)
            .use { return it.count > 0 }
    }

    /** Stores the whole wallpaper, replacing a row with the same image_id. */
    fun add(wallpaper: Wallpaper) {
        // Columns keep the server's JSON key names, not the field names: stickerType goes to
        // png_status, blurFlag to mode, and thumbnail to thum.
        val values = ContentValues()
        values.put("image_id", wallpaper.imageId)
        values.put("image_name", wallpaper.title)
        values.put("image_upload", wallpaper.imageUpload)
        values.put("type", wallpaper.type)
        values.put("prime", wallpaper.prime)
        values.put("author", wallpaper.author)
        values.put("author_link", wallpaper.authorLink)
        values.put("category_id", wallpaper.categoryId)
        values.put("category_name", wallpaper.categoryName)
        values.put("png_status", wallpaper.stickerType)
        values.put("png_images", wallpaper.stickerImage)
        values.put("mode", wallpaper.blurFlag)
        values.put("mode_image", wallpaper.blurPath)
        values.put("thum_status", wallpaper.thumbnailType)
        values.put("thum", wallpaper.thumbnail)
        values.put("color", wallpaper.colorHex)
        values.put("bg_color", wallpaper.bgColor)
        val db = writableDatabase
        db.insertWithOnConflict("tbl_favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        db.close()
    }
}
