package app.config

import androidx.appcompat.widget.m_2
import okhttp3.OkHttpClient
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

/**
 * 网络请求的配置
 */
val ClientConfigurer = fun OkHttpClient.Builder.() {
    hostnameVerifier(l8.b_2.a)
    try {
        val trustManager = l8.b_2.b
        val keyManagers = m_2.l(null, null)
        val sslContext = SSLContext.getInstance("TLS").apply {
            init(keyManagers, arrayOf(trustManager), null)
        }
        val sslSocketFactory = sslContext.socketFactory
        sslSocketFactory(sslSocketFactory, trustManager)
    } catch (e: NoSuchAlgorithmException) {
        throw AssertionError(e)
    } catch (e: KeyManagementException) {
        throw AssertionError(e)
    }
    a8.b_2.i = ErrorHandler()
    a8.b_2.h = ToggleHost()

    //失败自动重连接
    retryOnConnectionFailure(true)
}
