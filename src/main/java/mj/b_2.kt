package mj

/** The standard library's Sequence under its shrunk name. */
typealias b_2 = Sequence<Any?>
