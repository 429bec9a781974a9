package ci

import app.adtrack.f0
import ii.m_2

/** A content decoder in the older Ktor shape: decodes [source] within a coroutine scope. */
interface o_2 {
    fun f0.a(source: m_2): m_2
}
