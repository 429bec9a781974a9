package app.net.http

/** Ktor's Parameters interface under its shrunk name. */
typealias z_2 = io.ktor.http.Parameters
