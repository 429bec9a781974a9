package app.net.http

public class Parameters(values: Map<String, List<String>>) : ci.a0_2(values), io.ktor.http.Parameters {

    /**
     * The output is the "Parameters " prefix followed by whatever a() returns.
     */
    override fun toString(): String = "Parameters ${a()}"

}
