// Stands in for the online music catalogue the innertube client talks to (the real service cannot be reached
// here): a small HTTP server on this machine (com.sun.net.httpserver, so it runs on a JVM: tests and the README's
// start command) that answers /youtubei/v1 browse, search, suggestions, next, player and visitor_id from the
// catalogue file it ships with (catalog/catalog.json), serves one generated tone per song as WAV, a solid-colour
// PNG per artwork, and a plain sign-in page whose cookie unlocks the account's playlists.
package catalog

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

object CatalogServer {
    private const val HOME_PAGE_SIZE = 2
    private const val TONE_SECONDS = 2
    private const val SAMPLE_RATE = 8000

    private var server: HttpServer? = null
    private var baseUrl: String = ""
    private val sessions = ConcurrentHashMap<String, Long>()
    private val random = SecureRandom()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    val catalog: Catalog by lazy { Catalog.load() }

    /** Starts the server on port (0 picks a free one) and returns its base URL, e.g. "http://127.0.0.1:8790/". */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return baseUrl }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "catalog-server").apply { isDaemon = true } }
        http.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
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
        sessions.clear()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toIntOrNull() ?: 8790)
        println("Catalogue server at $url (sign in at ${url}signin, Ctrl-C stops it)")
        Thread.currentThread().join()
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path.startsWith("/youtubei/v1/") -> {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
                val answer: JsonElement? = when (path.removePrefix("/youtubei/v1/")) {
                    "browse" -> {
                        val token = query(exchange)["ctoken"]
                        val browseId = request.str("browseId")
                        // Only this browse id checks the SID cookie from /signin. Unlike the real
                        // service, every other endpoint answers the same with or without it.
                        if (browseId == YouTubeIds.LIBRARY && !signedIn(exchange)) {
                            send(exchange, 401, "application/json", """{"error":{"code":401,"message":"Sign in required"}}""".toByteArray())
                            return
                        }
                        browse(browseId, request.str("params"), token)
                    }
                    "search" -> search(request.str("query").orEmpty(), request.str("params"))
                    "music/get_search_suggestions" -> suggestions(request.str("input").orEmpty())
                    "next" -> next(request.str("videoId"), request.str("playlistId"))
                    "player" -> player(request.str("videoId").orEmpty())
                    "visitor_id" -> obj("responseContext" to obj("visitorData" to "Cgt" + token(8)))
                    else -> null
                }
                if (answer == null) send(exchange, 404, "application/json", """{"error":{"code":404,"message":"Not found"}}""".toByteArray())
                else send(exchange, 200, "application/json", gson.toJson(answer).toByteArray())
            }
            path == "/videoplayback" -> audio(exchange)
            path.startsWith("/art/") -> {
                val png = artwork(path.removePrefix("/art/").removeSuffix(".png"))
                send(exchange, 200, "image/png", png)
            }
            path == "/signin" -> signIn(exchange)
            else -> send(exchange, 404, "text/plain", "Not found".toByteArray())
        }
    }

    // ---- browse ----

    private fun browse(browseId: String?, params: String?, continuation: String?): JsonElement? {
        val c = catalog
        return when {
            browseId == YouTubeIds.HOME -> home(continuation?.removePrefix("home-")?.toIntOrNull() ?: 0)
            browseId == YouTubeIds.CHARTS -> page(
                shelf("Top music videos", c.songsByPlays().take(20).map { songItem(it) }, endpoint("VL" + Catalog.CHART_PLAYLIST)),
                shelf("Top artists", c.artistsByPlays().map { artistItem(it) }),
                shelf("Genres", c.genres().map { playlistItem(c.genrePlaylist(it)) }),
            )
            browseId == YouTubeIds.NEW_RELEASES ->
                page(shelf("New albums & singles", c.albums.sortedWith(compareByDescending<Catalog.AlbumData> { it.year }.thenBy { it.title }).map { albumItem(it) }))
            browseId == YouTubeIds.MOODS -> page(
                shelf("Moods & moments", c.moods.map { moodChip(it.title, it.colorInt, "mood_" + it.id) }),
                shelf("Genres", c.genres().mapIndexed { i, g -> moodChip(g, Catalog.GENRE_COLORS[i % Catalog.GENRE_COLORS.size], "genre_$g") }),
            )
            browseId == YouTubeIds.MOOD_CATEGORY -> moodPage(params.orEmpty())
            browseId == YouTubeIds.ARTIST_SONGS -> c.artist(params)?.let { a ->
                page(shelf("Songs", c.songsOf(a).map { songItem(it) }), header = obj("title" to a.name))
            }
            browseId == YouTubeIds.ARTIST_ALBUMS -> c.artist(params)?.let { a ->
                page(shelf("Albums", c.albumsOf(a).map { albumItem(it) }), header = obj("title" to a.name))
            }
            browseId == YouTubeIds.LIBRARY -> page(shelf("Playlists", c.account.playlists.mapNotNull { c.playlist(it) }.map { playlistItem(it) }))
            browseId == null -> null
            browseId.startsWith("MPREb_") -> c.album(browseId)?.let { albumPage(it) }
            browseId.startsWith("VL") -> c.playlist(browseId.removePrefix("VL"))?.let { playlistPage(it) }
            browseId.startsWith("MPLYt_") -> c.song(browseId.removePrefix("MPLYt_"))?.let { song ->
                if (song.lyrics == null) page() else page(obj("musicDescriptionShelfRenderer" to obj(
                    "header" to runs("Lyrics"), "description" to runs(song.lyrics))))
            }
            browseId.startsWith("MPTRt_") -> c.song(browseId.removePrefix("MPTRt_"))?.let { song ->
                val artist = c.artist(song.artistId)
                page(
                    shelf("You might also like", c.songsByPlays().filter { it.genre == song.genre && it.id != song.id }.map { songItem(it) }
                        .ifEmpty { c.songsByPlays().filter { it.id != song.id }.take(5).map { songItem(it) } }),
                    shelf("Similar artists", c.artistsByPlays().filter { it.id != song.artistId }.take(3).map { artistItem(it) }),
                    shelf("About the artist", listOfNotNull(artist?.let { artistItem(it) })),
                )
            }
            else -> c.artist(browseId)?.let { artistPage(it) }
        }
    }

    /** The home feed, HOME_PAGE_SIZE shelves a page; every page but the last names the next one. */
    private fun home(pageIndex: Int): JsonElement {
        val c = catalog
        val shelves = mutableListOf<JsonObject>()
        shelves += shelf("Quick picks", c.songsByPlays().take(10).map { songItem(it) })
        shelves += shelf("Recommended albums", c.albums.sortedByDescending { c.albumPlays(it) }.map { albumItem(it) })
        shelves += shelf("Featured playlists", c.publicPlaylists.mapNotNull { c.playlist(it) }.map { playlistItem(it) })
        c.artistsByPlays().forEach { a ->
            shelves += shelf("More from ${a.name}", c.songsOf(a).map { songItem(it) }, endpoint(YouTubeIds.ARTIST_SONGS, a.id))
        }
        shelves += shelf("Genres", c.genres().map { playlistItem(c.genrePlaylist(it)) })
        val pages = shelves.chunked(HOME_PAGE_SIZE)
        val index = pageIndex.coerceIn(0, pages.size - 1)
        // Unlike the real feed's opaque continuation tokens, the next page is named in plain text.
        // For example, seven shelves at two a page make four pages, reached with home-1 to home-3,
        // and the last page carries no token. An index past the end, such as home-9, gives the
        // last page.
        val next = if (index + 1 < pages.size) "home-${index + 1}" else null
        val list = obj("contents" to JsonArray().apply { pages[index].forEach { add(it) } })
        if (next != null) list.add("continuations", JsonArray().apply { add(obj("nextContinuationData" to obj("continuation" to next))) })
        return if (index == 0) obj("contents" to obj("sectionListRenderer" to list))
        else obj("continuationContents" to obj("sectionListContinuation" to list))
    }

    private fun moodPage(params: String): JsonElement? {
        val c = catalog
        return when {
            params.startsWith("mood_") -> {
                val mood = c.moods.firstOrNull { it.id == params.removePrefix("mood_") } ?: return null
                val playlists = c.playlists.filter { mood.id in it.moods }
                page(
                    shelf("${mood.title} songs", playlists.flatMap { it.songs }.distinct().mapNotNull { c.song(it) }.map { songItem(it) }),
                    shelf("${mood.title} playlists", playlists.map { playlistItem(it) }),
                    shelf("${mood.title} albums", c.albums.filter { mood.id in it.moods }.map { albumItem(it) }),
                    header = obj("title" to mood.title),
                )
            }
            params.startsWith("genre_") -> {
                val genre = params.removePrefix("genre_")
                val songs = c.songsByPlays().filter { it.genre == genre }
                if (songs.isEmpty()) return null
                page(
                    shelf("Popular $genre songs", songs.map { songItem(it) }),
                    shelf("$genre albums", c.albums.filter { a -> songs.any { it.albumId == a.id } }.map { albumItem(it) }),
                    shelf("$genre playlists", listOf(playlistItem(c.genrePlaylist(genre)))),
                    header = obj("title" to genre),
                )
            }
            else -> null
        }
    }

    private fun albumPage(album: Catalog.AlbumData): JsonElement {
        val c = catalog
        val artist = c.artist(album.artistId)
        return page(
            obj("musicShelfRenderer" to obj("contents" to items(c.songsOfAlbum(album).map { songItem(it) }))),
            header = obj(
                "title" to album.title,
                "subtitle" to "Album • ${artist?.name.orEmpty()} • ${album.year}",
                "thumbnail" to art(album.id),
                "playlistId" to album.playlistId,
                "year" to album.year,
                "artists" to JsonArray().apply { artist?.let { add(obj("name" to it.name, "id" to it.id)) } },
            ),
        )
    }

    private fun playlistPage(playlist: Catalog.PlaylistData): JsonElement = page(
        obj("musicShelfRenderer" to obj("contents" to items(playlist.songs.mapNotNull { catalog.song(it) }.map { songItem(it) }))),
        header = obj(
            "title" to playlist.title,
            "subtitle" to "Playlist • ${playlist.author} • ${playlist.songs.size} songs",
            "thumbnail" to art(playlist.id),
            "playlistId" to playlist.id,
        ),
    )

    private fun artistPage(artist: Catalog.ArtistData): JsonElement {
        val c = catalog
        val others = c.artistsByPlays().filter { it.id != artist.id }
        return page(
            shelf("Songs", c.songsOf(artist).take(5).map { songItem(it) }, endpoint(YouTubeIds.ARTIST_SONGS, artist.id)),
            shelf("Albums", c.albumsOf(artist).map { albumItem(it) }, endpoint(YouTubeIds.ARTIST_ALBUMS, artist.id)),
            shelf("Fans might also like", others.take(4).map { artistItem(it) }),
            header = obj("title" to artist.name, "thumbnail" to art(artist.id), "description" to artist.description),
        )
    }

    // ---- search, next, player ----

    private fun search(query: String, params: String?): JsonElement {
        val c = catalog
        // Unlike the real search, there is no fuzzy matching: every lowercased word of the query
        // must appear inside one of the given texts. So "blue rain" matches a song only if both
        // words occur across its title, artist and album. An empty query matches nothing.
        val words = query.lowercase().split(' ').filter { it.isNotBlank() }
        fun matches(vararg text: String?) = words.isNotEmpty() && words.all { w -> text.any { it?.lowercase()?.contains(w) == true } }
        // Filter params are looked up, raw or URL-decoded, in the catalogue's searchFilters table
        // instead of being read as the real service's encoded params. An unknown value means no
        // filter.
        val only = params?.let { c.searchFilters[it] ?: c.searchFilters[URLDecoder.decode(it, "UTF-8")] }
        val sections = mutableListOf<JsonObject>()
        if (only == null || only == "song") {
            val songs = c.songsByPlays().filter { s -> matches(s.title, c.artist(s.artistId)?.name, c.album(s.albumId)?.title) }
            if (songs.isNotEmpty() || only != null) sections += musicShelf("Songs", songs.map { songItem(it) })
        }
        if (only == null || only == "album") {
            val albums = c.albums.filter { a -> matches(a.title, c.artist(a.artistId)?.name) }
            if (albums.isNotEmpty() || only != null) sections += musicShelf("Albums", albums.map { albumItem(it) })
        }
        if (only == null || only == "artist") {
            val artists = c.artists.filter { matches(it.name) }
            if (artists.isNotEmpty() || only != null) sections += musicShelf("Artists", artists.map { artistItem(it) })
        }
        if (only == null || only == "playlist") {
            val playlists = c.publicPlaylists.mapNotNull { c.playlist(it) }.filter { matches(it.title, it.author) }
            if (playlists.isNotEmpty() || only != null) sections += musicShelf("Playlists", playlists.map { playlistItem(it) })
        }
        return page(*sections.toTypedArray())
    }

    private fun suggestions(input: String): JsonElement {
        val c = catalog
        val needle = input.trim().lowercase()
        val names = (c.songs.map { it.title } + c.artists.map { it.name } + c.albums.map { it.title }).distinct()
        val found = if (needle.isEmpty()) emptyList() else
            names.filter { it.lowercase().startsWith(needle) } + names.filter { !it.lowercase().startsWith(needle) && it.lowercase().contains(needle) }
        return obj("suggestions" to JsonArray().apply { found.take(8).forEach { add(it.lowercase()) } })
    }

    private fun next(videoId: String?, playlistId: String?): JsonElement? {
        val c = catalog
        val song = videoId?.let { c.song(it) } ?: return null
        // Unlike the real radio queue, this queue is the given playlist or album (or else the
        // song's own album) from the song onward. It is followed by the most played songs of the
        // same genre, with no repeats.
        val list = playlistId?.let { id ->
            c.playlist(id.removePrefix("VL"))?.songs?.mapNotNull { c.song(it) }
                ?: c.albums.firstOrNull { it.playlistId == id }?.let { c.songsOfAlbum(it) }
        } ?: c.album(song.albumId)?.let { c.songsOfAlbum(it) } ?: listOf(song)
        val start = list.indexOfFirst { it.id == song.id }.coerceAtLeast(0)
        val queue = (list.drop(start) + c.songsByPlays().filter { it.genre == song.genre }).distinctBy { it.id }
            .ifEmpty { listOf(song) }
        return obj(
            "queue" to items(queue.map { songItem(it) }),
            "lyricsEndpoint" to endpoint("MPLYt_" + song.id),
            "relatedEndpoint" to endpoint("MPTRt_" + song.id),
        )
    }

    /**
     * Unlike the real player response, both formats are uncompressed WAV of one generated
     * two-second tone, and their URLs point back at this server's baseUrl. lengthSeconds is always
     * "2", whatever duration the catalogue gives the song.
     */
    private fun player(videoId: String): JsonElement {
        val song = catalog.song(videoId)
            ?: return obj("playabilityStatus" to obj("status" to "ERROR", "reason" to "This song is not in the catalogue"))
        val length = wav(song).size.toLong()
        val rate = SAMPLE_RATE / 2
        return obj(
            "playabilityStatus" to obj("status" to "OK"),
            "streamingData" to obj(
                "expiresInSeconds" to 21600,
                "adaptiveFormats" to JsonArray().apply {
                    // itag 1 and 2 only number these two formats here. For itag 1, contentLength
                    // is 44 header bytes plus 8000 × 2 s × 2 bytes, which gives 32044; itag 2 at
                    // 4000 Hz gives 16044.
                    add(obj(
                        "itag" to 1, "url" to "${baseUrl}videoplayback?id=${song.id}&mime=audio%2Fwav",
                        "mimeType" to "audio/wav", "bitrate" to SAMPLE_RATE * 16, "contentLength" to length,
                        "audioSampleRate" to SAMPLE_RATE,
                    ))
                    // The standard quality: the same tone at half the sample rate.
                    add(obj(
                        "itag" to 2, "url" to "${baseUrl}videoplayback?id=${song.id}&mime=audio%2Fwav&rate=$rate",
                        "mimeType" to "audio/wav", "bitrate" to rate * 16, "contentLength" to wav(song, rate).size,
                        "audioSampleRate" to rate,
                    ))
                },
            ),
            "videoDetails" to obj(
                "videoId" to song.id, "title" to song.title, "author" to catalog.artist(song.artistId)?.name.orEmpty(),
                "lengthSeconds" to TONE_SECONDS.toString(),
            ),
        )
    }

    // ---- media ----

    private fun audio(exchange: HttpExchange) {
        val q = query(exchange)
        val song = q["id"]?.let { catalog.song(it) } ?: return send(exchange, 404, "text/plain", "No such song".toByteArray())
        val data = wav(song, q["rate"]?.toIntOrNull()?.takeIf { it in 1000..SAMPLE_RATE } ?: SAMPLE_RATE)
        val range = q["range"] ?: exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")
        val from = range?.substringBefore('-')?.toIntOrNull()?.coerceIn(0, data.size) ?: 0
        val to = range?.substringAfter('-', "")?.toIntOrNull()?.coerceAtMost(data.size - 1) ?: (data.size - 1)
        if (exchange.requestHeaders.getFirst("Range") != null) {
            exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${data.size}")
            send(exchange, 206, "audio/wav", data.copyOfRange(from, to + 1))
        } else {
            send(exchange, 200, "audio/wav", data.copyOfRange(from, to + 1))
        }
    }

    /** A 16-bit mono PCM tone, a semitone higher for each song of the catalogue. */
    fun wav(song: Catalog.SongData, sampleRate: Int = SAMPLE_RATE): ByteArray {
        // Instead of recorded music, song number n gets 220 × 2^(n/12) Hz. The first song plays
        // 220 Hz and the thirteenth plays 440 Hz; a song not in the list falls back to 220 Hz.
        val index = catalog.songs.indexOf(song).coerceAtLeast(0)
        val frequency = 220.0 * 2.0.pow(index / 12.0)
        val samples = sampleRate * TONE_SECONDS
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        fun le32(v: Int) = out.writeInt(Integer.reverseBytes(v))
        fun le16(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
        out.writeBytes("RIFF"); le32(36 + samples * 2); out.writeBytes("WAVE")
        out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(sampleRate); le32(sampleRate * 2); le16(2); le16(16)
        out.writeBytes("data"); le32(samples * 2)
        for (i in 0 until samples) {
            val fade = minOf(1.0, minOf(i, samples - i) / (sampleRate * 0.05))
            le16((sin(2 * PI * frequency * i / sampleRate) * 12000 * fade).toInt())
        }
        return bytes.toByteArray()
    }

    /** A 16×16 PNG of one colour picked from the id. */
    private fun artwork(id: String): ByteArray {
        // Instead of real cover art, each id gets one colour taken from its hash, with every
        // channel kept between 0x40 and 0xFF.
        val rgb = 0x404040 or (id.hashCode() and 0xBFBFBF)
        val raw = ByteArrayOutputStream()
        repeat(16) {
            raw.write(0)
            repeat(16) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        val png = ByteArrayOutputStream()
        val out = DataOutputStream(png)
        fun chunk(type: String, data: ByteArray) {
            out.writeInt(data.size)
            val crc = CRC32()
            val typeBytes = type.toByteArray()
            out.write(typeBytes); out.write(data)
            crc.update(typeBytes); crc.update(data)
            out.writeInt(crc.value.toInt())
        }
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(16); writeInt(16); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        chunk("IDAT", compressed.toByteArray())
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }

    // ---- sign-in ----

    private fun signIn(exchange: HttpExchange) {
        val account = catalog.account
        if (exchange.requestMethod == "POST") {
            val form = parseQuery(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            if (form["email"] == account.email && form["password"] == account.password) {
                // Unlike the real sign-in, the form may set the session length itself through ttl,
                // which is 3600 seconds when absent. Sessions live only in this server's memory,
                // so stop() ends them all.
                val ttl = form["ttl"]?.toLongOrNull() ?: 3600L
                val sid = token(16)
                sessions[sid] = System.currentTimeMillis() + ttl * 1000
                exchange.responseHeaders.add("Set-Cookie", "SID=$sid; Path=/; Max-Age=$ttl")
                send(exchange, 200, "text/html; charset=utf-8", html("<p>Signed in as ${account.name}.</p>"))
            } else {
                send(exchange, 401, "text/html; charset=utf-8", html("<p>Wrong email or password.</p>" + SIGN_IN_FORM))
            }
        } else {
            send(exchange, 200, "text/html; charset=utf-8", html(SIGN_IN_FORM))
        }
    }

    private fun signedIn(exchange: HttpExchange): Boolean {
        val cookies = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
        val sid = cookies.firstOrNull { it.startsWith("SID=") }?.removePrefix("SID=") ?: return false
        val expiry = sessions[sid] ?: return false
        if (expiry <= System.currentTimeMillis()) {
            sessions.remove(sid)
            return false
        }
        return true
    }

    private const val SIGN_IN_FORM = """<form method="post" action="/signin">
<label>Email <input name="email" type="email"></label>
<label>Password <input name="password" type="password"></label>
<button type="submit">Sign in</button>
</form>"""

    private fun html(body: String) = "<!doctype html><html><head><title>Sign in</title></head><body>$body</body></html>".toByteArray()

    // ---- JSON helpers ----

    private fun page(vararg sections: JsonObject, header: JsonObject? = null): JsonObject {
        val result = obj("contents" to obj("sectionListRenderer" to obj("contents" to JsonArray().apply { sections.forEach { add(it) } })))
        header?.let { result.add("header", it) }
        return result
    }

    private fun shelf(title: String, items: List<JsonObject>, more: JsonObject? = null) =
        obj("musicCarouselShelfRenderer" to obj("title" to title, "contents" to items(items)).apply { more?.let { add("moreEndpoint", it) } })

    private fun musicShelf(title: String, items: List<JsonObject>) =
        obj("musicShelfRenderer" to obj("title" to title, "contents" to items(items)))

    private fun items(list: List<JsonObject>) = JsonArray().apply { list.forEach { add(it) } }

    private fun endpoint(browseId: String, params: String? = null) =
        obj("browseId" to browseId).apply { params?.let { addProperty("params", it) } }

    private fun runs(text: String) = obj("runs" to JsonArray().apply { add(obj("text" to text)) })

    private fun art(id: String) = "${baseUrl}art/$id.png"

    private fun songItem(s: Catalog.SongData): JsonObject {
        val artist = catalog.artist(s.artistId)
        val album = catalog.album(s.albumId)
        return obj(
            "kind" to "song", "id" to s.id, "title" to s.title, "thumbnail" to art(s.albumId), "duration" to s.duration,
            "artists" to JsonArray().apply { artist?.let { add(obj("name" to it.name, "id" to it.id)) } },
        ).apply { album?.let { add("album", obj("name" to it.title, "id" to it.id)) } }
    }

    private fun albumItem(a: Catalog.AlbumData) = obj(
        "kind" to "album", "id" to a.id, "playlistId" to a.playlistId, "title" to a.title, "thumbnail" to art(a.id),
        "year" to a.year,
        "artists" to JsonArray().apply { catalog.artist(a.artistId)?.let { add(obj("name" to it.name, "id" to it.id)) } },
    )

    private fun artistItem(a: Catalog.ArtistData) = obj("kind" to "artist", "id" to a.id, "title" to a.name, "thumbnail" to art(a.id))

    private fun playlistItem(p: Catalog.PlaylistData) =
        obj("kind" to "playlist", "id" to p.id, "title" to p.title, "author" to p.author, "thumbnail" to art(p.id))

    private fun moodChip(title: String, color: Int, params: String) = obj(
        "kind" to "mood", "id" to params, "title" to title, "color" to color,
        "endpoint" to endpoint(YouTubeIds.MOOD_CATEGORY, params),
    )

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        for ((key, value) in pairs) when (value) {
            null -> {}
            is JsonElement -> add(key, value)
            is Number -> addProperty(key, value)
            is Boolean -> addProperty(key, value)
            else -> addProperty(key, value.toString())
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun query(exchange: HttpExchange) = parseQuery(exchange.requestURI.rawQuery.orEmpty())

    private fun parseQuery(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun token(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }
}

/** The browse ids the stand-in server answers besides album (MPREb_), playlist (VL), lyrics (MPLYt_), related (MPTRt_) and artist ids. */
object YouTubeIds {
    const val HOME = "FEmusic_home"
    const val CHARTS = "FEmusic_charts"
    const val NEW_RELEASES = "FEmusic_new_releases_albums"
    const val MOODS = "FEmusic_moods_and_genres"
    const val MOOD_CATEGORY = "FEmusic_moods_and_genres_category"
    const val ARTIST_SONGS = "FEmusic_artist_songs"
    const val ARTIST_ALBUMS = "FEmusic_artist_albums"
    const val LIBRARY = "FEmusic_liked_playlists"
}
