package jh

/** Ktor client's HttpClientCall under its shrunk name. */
typealias b_2 = io.ktor.client.call.HttpClientCall
