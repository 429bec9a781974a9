package app.net.http

/** Ktor's HttpHeaders (header-name constants) under its shrunk name. */
typealias r_2 = io.ktor.http.HttpHeaders
