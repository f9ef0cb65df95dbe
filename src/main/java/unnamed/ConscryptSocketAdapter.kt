/*
 * Applies TLS settings through Conscrypt, but only to sockets Conscrypt recognises as its own; for
 * any other socket, configuration does nothing and the selected protocol is null.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun isAvailable() = PlatformCapabilities.isSupported

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
      if (isSupported(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      val names = ProtocolConverter.protocolNames(protocols)
      // Protocol objects become name strings for ALPN, and session tickets are turned on before
      // them.
      Conscrypt.setApplicationProtocols(sslSocket, names.toTypedArray())
    }
  }

  companion object {
    /**
     * FACTORY checks platform support as well as socket ownership before it creates an adapter.
     */
    val FACTORY = object : SocketAdapterFactory.Factory {
      override fun isSupported(socket: SSLSocket) = PlatformCapabilities.isSupported && Conscrypt.isConscrypt(socket)
      override fun create(socket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }
}
