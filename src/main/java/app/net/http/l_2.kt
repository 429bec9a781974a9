package app.net.http

/** Ktor's Headers under its shrunk name. */
typealias l_2 = io.ktor.http.Headers
