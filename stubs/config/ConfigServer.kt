// Stands in for the app's config and feedback service (https://config.example/, which cannot be reached here): a small
// HTTP server on this machine (com.sun.net.httpserver, so it runs on a JVM: tests and the README's start command).
// POST abtest/conf answers the config models of the data file it ships (config/config.json: one model, or the groups of
// an A/B test) in the {"returnCode", "respMessage", "respData"} envelope the app's converter (app.config.ToggleHost)
// reads; POST head/feedback keeps each feedback it gets (in memory, and appended to a file when one is given).
// A post that is not the JSON object the app sends gets returnCode 400.
package config

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object ConfigServer {
    private class Data(val bundle_id: String, val models: JsonArray)

    private var server: HttpServer? = null
    private var baseUrl: String = ""
    private var feedbackFile: File? = null
    private val gson = Gson()
    private val data: Data by lazy {
        val stream = ConfigServer::class.java.getResourceAsStream("/config/config.json")
            ?: error("config/config.json is not on the class path")
        stream.reader().use { gson.fromJson(it, Data::class.java) }
    }

    /** The feedback posts received since start, as the JSON objects the app sent. */
    val feedbacks: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** How many config requests were answered since start. */
    @Volatile
    var configRequests = 0
        private set

    /**
     * Starts the server on port (0 picks a free one) and returns its base URL, e.g. "http://127.0.0.1:8791/";
     * feedback is also appended, one JSON object a line, to feedbackFile when given.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0, feedbackFile: File? = null): String {
        server?.let { return baseUrl }
        this.feedbackFile = feedbackFile
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "config-server").apply { isDaemon = true } }
        http.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                send(exchange, 500, envelope(500, e.message ?: e.toString(), null))
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        feedbacks.clear()
        configRequests = 0
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val file = File(args.getOrNull(1) ?: "feedback.jsonl")
        val url = start(args.firstOrNull()?.toIntOrNull() ?: 8791, file)
        println("Config server at $url (feedback goes to ${file.absolutePath}; Ctrl-C stops it)")
        Thread.currentThread().join()
    }

    private fun route(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") {
            send(exchange, 405, envelope(405, "POST only", null))
            return
        }
        val body = readJson(exchange)
        val answer = when (exchange.requestURI.path.trimEnd('/')) {
            "/abtest/conf" -> config(body)
            "/head/feedback" -> feedback(body)
            else -> {
                send(exchange, 404, envelope(404, "not found", null))
                return
            }
        }
        send(exchange, 200, answer)
    }

    private fun config(body: JsonObject?): JsonObject {
        val bundle = body?.get("bundle_id")?.takeIf { it.isJsonPrimitive }?.asString
            ?: return envelope(400, "bundle_id missing", null)
        if (bundle != data.bundle_id) return envelope(404, "unknown bundle $bundle", null)
        configRequests++
        return envelope(200, "success", data.models.deepCopy())
    }

    private fun feedback(body: JsonObject?): JsonObject {
        val text = body?.text("depicted")
        val mailbox = body?.text("mailbox")
        if (body == null || text.isNullOrBlank() || mailbox.isNullOrBlank() || body.text("packageName") != data.bundle_id) {
            return envelope(400, "packageName, mailbox and depicted are required", null)
        }
        body.addProperty("received", System.currentTimeMillis())
        feedbacks.add(body)
        feedbackFile?.let { file ->
            synchronized(this) {
                file.absoluteFile.parentFile?.mkdirs()
                file.appendText(gson.toJson(body) + "\n")
            }
        }
        return envelope(200, "success", null)
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun readJson(exchange: HttpExchange): JsonObject? = try {
        val text = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun envelope(code: Int, message: String, data: JsonElement?) = JsonObject().apply {
        addProperty("returnCode", code)
        addProperty("respMessage", message)
        if (data != null) add("respData", data)
    }

    private fun send(exchange: HttpExchange, status: Int, json: JsonObject) {
        val body = gson.toJson(json).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
