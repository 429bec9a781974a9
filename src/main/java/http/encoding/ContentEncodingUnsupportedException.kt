/*
 * Thrown while decoding a response whose Content-Encoding names an unregistered coding.
 */
package http.encoding

internal class ContentEncodingUnsupportedException(encoding : String) : IllegalStateException(
    "Content-Encoding: $encoding unsupported.",
)
