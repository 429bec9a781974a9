/*
 * Configures an OkHttpClient.Builder in place: it sets HttpsUtils' host name verifier and a TLS
 * socket factory built from HttpsUtils' trust manager, installs the error handler and ToggleHost
 * converter into the global NetConfig, and turns on retry after connection failure.
 */
package app.config

import com.drake.net.NetConfig
import com.drake.net.https.HttpsUtils
import okhttp3.OkHttpClient
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

/**
 * 网络请求的配置
 */
val ClientConfigurer = fun OkHttpClient.Builder.() {
    hostnameVerifier(HttpsUtils.hostnameVerifier)
    try {
        val trustManager = HttpsUtils.trustManager
        val keyManagers = HttpsUtils.prepareKeyManager(null, null)
        val sslContext = SSLContext.getInstance("TLS").apply {
            init(keyManagers, arrayOf(trustManager), null)
        }
        val sslSocketFactory = sslContext.socketFactory
        sslSocketFactory(sslSocketFactory, trustManager)
    } catch (e: NoSuchAlgorithmException) {
        // Either TLS setup failure is rethrown as an AssertionError, which aborts configuration
        // before NetConfig is touched.
        throw AssertionError(e)
    } catch (e: KeyManagementException) {
        throw AssertionError(e)
    }
    NetConfig.errorHandler = ErrorHandler()
    NetConfig.converter = ToggleHost()

    //失败自动重连接
    retryOnConnectionFailure(true)
}
