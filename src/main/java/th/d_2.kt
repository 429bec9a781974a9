package th

/** Ktor client's HttpRequestBuilder under its shrunk name. */
typealias d_2 = io.ktor.client.request.HttpRequestBuilder
