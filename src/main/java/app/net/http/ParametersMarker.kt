package app.net.http

import io.ktor.util.StringValuesBuilder

/**
 * Builder interface for parameter values.
 */
public interface ParametersMarker : StringValuesBuilder
