package app.net.http

/** Ktor's HttpMethod under its shrunk name. */
typealias u_2 = io.ktor.http.HttpMethod
