package oh

/** Ktor client's HttpClientPlugin under its shrunk name. */
typealias z_2<TConfig, TPlugin> = io.ktor.client.plugins.HttpClientPlugin<TConfig, TPlugin>
