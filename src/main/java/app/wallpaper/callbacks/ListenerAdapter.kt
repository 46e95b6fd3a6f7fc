/*
 * Adapts a Kotlin function to a Play services success listener, passing each successful result
 * straight to it whatever the type code.
 */
package app.wallpaper.callbacks

import com.google.android.gms.tasks.OnSuccessListener

class ListenerAdapter<T>(private val type: Int, private val invoker: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(obj: T) {
        when (type) {
            0 -> {
                invoker.invoke(obj)
            }
            else -> {
                invoker.invoke(obj)
            }
        }

    }

}
