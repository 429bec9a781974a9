package ci

/** Ktor's AttributeKey under its shrunk name. */
typealias a_2<T> = io.ktor.util.AttributeKey<T>
