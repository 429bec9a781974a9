package ci

import app.adtrack.f0
import ii.m_2
import io.ktor.util.Deflate
import io.ktor.util.GZip

/** Inflates a deflate or (with gzip true) gzip stream, as Ktor's private inflate does. */
object p_2 {
    @JvmStatic
    fun b(scope: f0, source: m_2, gzip: Boolean): m_2 =
        (if (gzip) GZip else Deflate).decode(source, scope.coroutineContext)
}
