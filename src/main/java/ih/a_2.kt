package ih

/** Ktor's HttpClient under its shrunk name. */
typealias a_2 = io.ktor.client.HttpClient
