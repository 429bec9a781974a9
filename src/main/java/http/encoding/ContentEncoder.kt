/*
 * An o_2 with the coding name that ContentEncoding matches headers against.
 */
package http.encoding

import ci.o_2

internal interface ContentEncoder : o_2
{
    val name : String
}
