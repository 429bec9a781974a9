package ci

import io.ktor.util.StringValuesBuilderImpl

/** A string-values builder with case-insensitive names, as Ktor's parameter and header builders are. */
open class z_2(size: Int) : StringValuesBuilderImpl(true, size)
