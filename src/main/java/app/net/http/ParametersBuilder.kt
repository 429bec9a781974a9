package app.net.http

/**
 * The size is forwarded unchanged to the ci.z_2 constructor.
 */
public class ParametersBuilder(size: Int) : ci.z_2(size), ParametersMarker
