package ci

/** Ktor's StringValuesBuilder under its shrunk name. */
typealias w_2 = io.ktor.util.StringValuesBuilder
