package yh

import ii.m_2
import app.net.http.f_2
import app.net.http.l_2

abstract class b_2 {
    /**
     * By default a() and b() return null and c() returns f_2.c.
     */
    open fun a(): Long? = null
    open fun b(): xh.d_2? = null
    open fun c(): l_2 = f_2.c

    abstract class d_2 : b_2() {
        abstract fun d(): Any
    }

    abstract class a_2 : b_2() {
        abstract fun d(): ByteArray
    }

    abstract class c_2 : b_2() {
        abstract fun d(): m_2
    }

    abstract class b_3 : b_2()
}
