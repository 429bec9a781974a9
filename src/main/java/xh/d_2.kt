package xh

/** Ktor's ContentType under its shrunk name. */
typealias d_2 = io.ktor.http.ContentType
