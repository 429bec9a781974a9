package ii

/** Ktor's ByteReadChannel under its shrunk name. */
typealias m_2 = io.ktor.utils.io.ByteReadChannel
