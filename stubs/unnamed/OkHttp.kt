/*
 * Stand-in for OkHttp's internal platform socket adapters, under the names and shapes the library
 * files use (okhttp3.internal.platform.android has other members): a TLS socket adapter, its
 * factory, whether the Conscrypt platform is present, and the ALPN names of the protocols.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt

interface SocketAdapter {
  fun isSupported(sslSocket: SSLSocket): Boolean

  fun isAvailable(): Boolean

  fun getSelectedProtocol(sslSocket: SSLSocket): String?

  fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}

interface SocketAdapterFactory {
  interface Factory {
    fun isSupported(socket: SSLSocket): Boolean

    fun create(socket: SSLSocket): SocketAdapter
  }
}

object PlatformCapabilities {
  val isSupported: Boolean
    get() = try {
      // Only isAvailable is asked here; OkHttp's ConscryptPlatform.isSupported also requires a
      // minimum Conscrypt version before answering true.
      Conscrypt.isAvailable()
    } catch (e: LinkageError) {
      false
    }
}

object ProtocolConverter {
  /** ALPN names of the protocols; HTTP/1.0 has none. */
  fun protocolNames(protocols: List<Protocol>): List<String> =
    protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
}
