package ci

/** Ktor's CaseInsensitiveMap (String keys matched ignoring case) under its shrunk name. */
typealias j_2<V> = io.ktor.util.CaseInsensitiveMap<V>
