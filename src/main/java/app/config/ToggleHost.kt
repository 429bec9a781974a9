/*
 * Turns a config server response into the requested type, failing with ResponseException when the
 * body is empty or the returnCode is not 200.
 */
package app.config

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ResponseException
import com.google.gson.Gson
import okhttp3.Response
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Converter of the config server's answers. A String request gets the body as it came; any other
 * type is read from respData of the {"returnCode", "respMessage", "respData"} envelope, which
 * must carry returnCode 200.
 */
class ToggleHost : NetConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string() ?: throw ResponseException(response, "empty body")
        if (succeed == String::class.java) return body as R
        val json = JSONObject(body)
        // A missing returnCode reads as -1, so an answer without the envelope fails on the next
        // line.
        val code = json.optInt("returnCode", -1)
        if (code != 200) throw ResponseException(response, json.optString("respMessage", "returnCode $code"))
        // A missing respData hands null to Gson, which then returns null.
        return Gson().fromJson(json.opt("respData")?.toString(), succeed)
    }
}
