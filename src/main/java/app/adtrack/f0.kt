package app.adtrack

/** kotlinx.coroutines' CoroutineScope under its shrunk name. */
typealias f0 = kotlinx.coroutines.CoroutineScope
