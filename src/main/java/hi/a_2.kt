package hi

/** Ktor's TypeInfo under its shrunk name. */
typealias a_2 = io.ktor.util.reflect.TypeInfo
