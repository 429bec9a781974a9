package http.encoding

import ci.o_2
import ci.p_2
import ii.m_2
import app.adtrack.f0

/**
 * Same call as DeflateEncoder except that the last argument is true.
 */
internal object GzipEncoder : ContentEncoder, o_2
{
    override val name : String
        get() = "gzip"

    override fun f0.a(source : m_2) : m_2
    {
        return p_2.b(this, source, true)
    }
}
