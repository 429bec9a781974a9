package app.net.http

/**
 * The message embeds the rejected Content-Type value verbatim.
 */
public class BadContentTypeException(
    contentType: String
) : Exception("Bad Content-Type format: $contentType")
