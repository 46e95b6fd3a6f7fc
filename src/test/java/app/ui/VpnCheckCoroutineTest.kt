/*
 * Checks with Robolectric that VpnCheckCoroutine.check reports blocking when the active network's
 * DNS list holds a loopback or all-zero address, and reports not blocking otherwise or when there
 * is no active network. checkWithDns replaces the active network's link properties on the shadowed
 * ConnectivityManager, then runs check on a blocking coroutine, so each call sees only the DNS
 * list it was given.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class VpnCheckCoroutineTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun checkWithDns(vararg dns: String): Boolean {
        val props = LinkProperties()
        props.setDnsServers(dns.map { InetAddress.getByName(it) })
        // The properties are keyed by the current active network, so check must read the DNS
        // servers of that network to see them.
        shadowOf(cm).setLinkProperties(cm.activeNetwork, props)
        return runBlocking { VpnCheckCoroutine(context).check() }
    }

    @Test
    fun loopbackOrZeroDnsCountsAsBlocking() {
        // One loopback entry among ordinary servers is enough to count as blocking.
        assertTrue(checkWithDns("8.8.8.8", "127.0.0.1"))
        assertTrue(checkWithDns("0.0.0.0"))
        assertFalse(checkWithDns("8.8.8.8"))
    }

    @Test
    fun noActiveNetworkIsNotBlocking() {
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(runBlocking { VpnCheckCoroutine(context).check() })
    }
}
