/*
 * Reports on the IO dispatcher whether the active network's DNS servers point at a loopback or
 * unspecified IPv4 address. It returns true if any server address starts with "127." or "0.".
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnCheckCoroutine(private val context: Context) {

    suspend fun check(): Boolean {
        return withContext(Dispatchers.IO) {
            val hosts = listOf(
                "analytics.admob.com",
                "mmv.admob.com",
                "mm.admob.com",
                "admob.com",
                "a.admob.com",
                "jp.admob.com",
                "c.admob.com",
                "p.admob.com",
                "mm1.vip.sc1.admob.com",
                "media.admob.com",
                "e.admob.com"
            )
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // No active network or no link properties gives an empty server list, so the result is
            // false.
            val linkProperties = if (network != null) connectivityManager.getLinkProperties(network) else null
            // hostAddress may be null, which is why the list is filtered before matching. IPv6
            // addresses such as ::1 never match the prefixes.
            val dnsServers = linkProperties?.dnsServers?.map { it.hostAddress }.orEmpty()

            // true if any DNS server is a loopback or unspecified address
            dnsServers.filterNotNull().any { it.startsWith("127.") || it.startsWith("0.")

            }
        }
        }

}
