package ci

/** Ktor's StringValues (read-only multi-valued map, the supertype of Headers) under its shrunk name. */
typealias v_2 = io.ktor.util.StringValues
