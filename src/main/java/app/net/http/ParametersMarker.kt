package app.net.http

/**
 * Builder interface for parameter values.
 */
public interface ParametersMarker : ci.w_2
