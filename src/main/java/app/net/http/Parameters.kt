package app.net.http

import app.net.http.z_2

public class Parameters(values: Map<String, List<String>>) : ci.a0_2(values), z_2 {

    /**
     * The output is the "Parameters " prefix followed by whatever a() returns.
     */
    override fun toString(): String = "Parameters ${a()}"

}
