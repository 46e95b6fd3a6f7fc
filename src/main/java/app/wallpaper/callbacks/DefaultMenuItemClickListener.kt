/*
 * Returns false for every menu item click, leaving it unconsumed.
 */
package app.wallpaper.callbacks

import android.view.MenuItem

class DefaultMenuItemClickListener : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }
}
