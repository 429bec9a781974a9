package uh

/** Ktor client's HttpResponseContainer (expected type + response body) under its shrunk name. */
typealias d_2 = io.ktor.client.statement.HttpResponseContainer
