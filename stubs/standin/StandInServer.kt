/*
 * STAND-IN SERVER, not part of the app: a small local replacement for the three hosts the app
 * talks to and that can't be had here. It serves, on one loopback port, the prayer-times host
 * (https://prayer-api.example/: prayer times computed with the adhan library, provinces and
 * regencies), the app's API host (https://app-api.example/api/v1/: register, login, profile,
 * home, news, hafiz) and the payment host of the donation WebView
 * (https://app-backend.example/api/v1/payment/...). The app reaches it when the system property
 * app.server.url holds the URL that start() returns. Content comes from StandInData.kt; users,
 * tokens and donations live in memory.
 */
package standin

import com.batoulapps.adhan.CalculationMethod
import com.batoulapps.adhan.Coordinates
import com.batoulapps.adhan.PrayerTimes
import com.batoulapps.adhan.data.DateComponents
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * Starts one HttpServer per JVM on a free loopback port and keeps its URL in a system property,
 * under the lock of the system properties, so later calls, even from another class loader, get the
 * same URL back. Every request goes to Routes.handle, which picks a handler by path and method,
 * wraps the result in a code/message envelope, answers an ApiError with its own status and any
 * other exception with 500, and closes the exchange in all cases. Routes parses STAND_IN_DATA once
 * and keeps users, tokens and each hafiz's donations in memory, so the calls must come in order:
 * register, then login, whose token is sent as a Bearer header to profile and payment. A payment
 * adds its donation to the front of that hafiz's list, where the hafiz list and detail pages then
 * count it. Image fields are rewritten to point at base/storage/, and each such file is drawn on
 * request as a solid-colour PNG.
 */
object StandInServer {
    private const val URL_PROPERTY = "standin.server.url"

    /**
     * Starts the server once per JVM on a free loopback port and returns its base URL; later calls
     * (also from another class loader) return the same URL.
     */
    fun start(): String = synchronized(System.getProperties()) {
        System.getProperty(URL_PROPERTY) ?: run {
            val address = InetAddress.getLoopbackAddress()
            val server = HttpServer.create(InetSocketAddress(address, 0), 0)
            val host = address.hostAddress.let { if (it.contains(':')) "[$it]" else it }
            val url = "http://$host:${server.address.port}"
            server.createContext("/", Routes(url)::handle)
            server.executor = Executors.newCachedThreadPool { Thread(it, "stand-in-server").apply { isDaemon = true } }
            server.start()
            System.setProperty(URL_PROPERTY, url)
            url
        }
    }
}

private class ApiError(val code: Int, override val message: String) : Exception(message)

private class Routes(private val base: String) {
    private val data = JsonParser.parseString(STAND_IN_DATA).asJsonObject
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val tokens = ConcurrentHashMap<String, JsonObject>()
    private val donations = ConcurrentHashMap<Int, MutableList<JsonObject>>()
    private val perPage = 10

    init {
        for (h in data.getAsJsonArray("hafidz")) {
            donations[h.asJsonObject["id"].asInt] = h.asJsonObject.getAsJsonArray("donations").map { it.asJsonObject }.toMutableList()
        }
    }

    fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.trimEnd('/')
            val query = params(ex.requestURI.rawQuery)
            val parts = path.split('/').drop(1)
            when {
                path == "/adzans" && ex.requestMethod == "POST" -> send(ex, 200, envelope("data", adzans(json(ex))))
                path == "/provinces" -> send(ex, 200, envelope("data", page(data.getAsJsonArray("provinces").map { province(it.asJsonObject) }, query)))
                parts.size == 3 && parts[0] == "provinces" && parts[2] == "regencies" ->
                    send(ex, 200, envelope("data", page(regencies(parts[1]), query)))
                path == "/api/v1/home" -> send(ex, 200, envelope("content", home()))
                path == "/api/v1/register" && ex.requestMethod == "POST" -> send(ex, 200, register(json(ex)))
                path == "/api/v1/login" && ex.requestMethod == "POST" -> send(ex, 200, envelope("content", login(params(body(ex)))))
                path == "/api/v1/profile" -> send(ex, 200, envelope("content", profile(bearer(ex) ?: throw ApiError(401, "Silakan masuk terlebih dahulu"))))
                path == "/api/v1/news" -> send(ex, 200, envelope("content", list("news", data.getAsJsonArray("news").map { news(it.asJsonObject, false) }, "title", query)))
                parts.size == 4 && path.startsWith("/api/v1/news/") -> send(ex, 200, envelope("content", news(find("news", parts[3], "Berita"), true)))
                path == "/api/v1/hafidz" -> send(ex, 200, envelope("content", list("hafidz", data.getAsJsonArray("hafidz").map { hafiz(it.asJsonObject, false) }, "name", query)))
                parts.size == 4 && path.startsWith("/api/v1/hafidz/") -> send(ex, 200, envelope("content", hafiz(find("hafidz", parts[3], "Hafidz"), true)))
                path == "/api/v1/payment/hafidz" -> pay(ex, query)
                path == "/api/v1/payment/response" -> html(ex, "Terima kasih, donasi Anda tercatat.")
                parts.size == 2 && parts[0] == "storage" && path.endsWith(".png") -> image(ex, parts[1])
                else -> throw ApiError(404, "Alamat tidak ditemukan")
            }
        } catch (e: ApiError) {
            send(ex, e.code, JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) })
        } catch (e: Exception) {
            send(ex, 500, JsonObject().apply { addProperty("code", 500); addProperty("message", e.toString()) })
        } finally {
            ex.close()
        }
    }

    // ---- prayer host ----

    /** One day per entry, from 1 January of this year to 1 January of the next, in the device's zone. */
    private fun adzans(body: JsonObject): JsonArray {
        val lat = body["latitude"]?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()
        val lng = body["longitude"]?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()
        if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) throw ApiError(400, "Koordinat tidak valid")
        val zone = TimeZone.getDefault()
        val time = SimpleDateFormat("HH:mm", Locale.US).apply { timeZone = zone }
        val year = Calendar.getInstance(zone).get(Calendar.YEAR)
        val params = CalculationMethod.SINGAPORE.parameters
        val result = JsonArray()
        var day = LocalDate.of(year, 1, 1)
        while (!day.isAfter(LocalDate.of(year + 1, 1, 1))) {
            val t = PrayerTimes(Coordinates(lat, lng), DateComponents(day.year, day.monthValue, day.dayOfMonth), params)
            result.add(JsonObject().apply {
                addProperty("tanggal", day.toString())
                addProperty("subuh", time.format(t.fajr))
                addProperty("terbit", time.format(t.sunrise))
                addProperty("dhuha", time.format(Date(t.sunrise.time + 15 * 60_000)))
                addProperty("dzuhur", time.format(t.dhuhr))
                addProperty("ashar", time.format(t.asr))
                addProperty("maghrib", time.format(t.maghrib))
                addProperty("isya", time.format(t.isha))
            })
            day = day.plusDays(1)
        }
        return result
    }

    private fun province(p: JsonObject) = JsonObject().apply { add("id", p["id"]); add("name", p["name"]) }

    private fun regencies(provinceId: String): List<JsonObject> {
        val province = data.getAsJsonArray("provinces").map { it.asJsonObject }.firstOrNull { it["id"].asString == provinceId }
            ?: throw ApiError(404, "Provinsi tidak ditemukan")
        return province.getAsJsonArray("regencies").map { it.asJsonObject }
    }

    /** All rows (the app asks for page and limit -1), ordered by order_by. */
    private fun page(rows: List<JsonObject>, query: Map<String, String>): JsonObject {
        val key = query["order_by"] ?: "id"
        val sorted = rows.sortedWith(compareBy<JsonObject> { if (it[key]?.asJsonPrimitive?.isNumber == true) it[key].asDouble else null }
            .thenBy { it[key]?.asString?.lowercase() })
        return JsonObject().apply { add("content", Gson().toJsonTree(sorted)) }
    }

    // ---- app host ----

    private fun home() = JsonObject().apply {
        add("banner", JsonArray().apply { data.getAsJsonArray("banners").forEach { add(withImage(it.asJsonObject, "cover_image")) } })
        add("hafidz", JsonArray().apply { data.getAsJsonArray("hafidz").take(4).forEach { add(hafiz(it.asJsonObject, false)) } })
        add("news", JsonArray().apply { data.getAsJsonArray("news").take(4).forEach { add(news(it.asJsonObject, false)) } })
        add("ustadz", JsonArray().apply { data.getAsJsonArray("ustadz").forEach { add(withImage(it.asJsonObject, "avatar")) } })
    }

    private fun register(body: JsonObject): JsonObject {
        fun field(name: String) = body[name]?.takeIf { !it.isJsonNull }?.asString ?: ""
        val email = field("email").trim().lowercase()
        val user = JsonObject().apply {
            addProperty("name", field("name").trim())
            addProperty("email", email)
            addProperty("password", field("password"))
        }
        synchronized(users) {
            if (users.containsKey(email)) throw ApiError(422, "Email sudah terdaftar")
            user.addProperty("id", users.size + 1)
            user.addProperty("avatar", "$base/storage/user-${users.size + 1}.png")
            users[email] = user
        }
        return JsonObject().apply { addProperty("code", 200); addProperty("message", "Pendaftaran berhasil, silakan masuk") }
    }

    private fun login(form: Map<String, String>): JsonObject {
        val user = users[form["email"]?.trim()?.lowercase() ?: ""]
        if (user == null || user["password"].asString != form["password"]) throw ApiError(401, "Email atau kata sandi salah")
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return JsonObject().apply { add("id", user["id"]); addProperty("token", token) }
    }

    private fun profile(user: JsonObject) = JsonObject().apply {
        listOf("name", "email", "avatar").forEach { add(it, user[it]) }
    }

    private fun bearer(ex: HttpExchange): JsonObject? =
        ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.let { tokens[it] }

    /** Laravel-style page of 10, filtered by keyword on the given field; next_page_url only when more follow. */
    private fun list(path: String, rows: List<JsonObject>, field: String, query: Map<String, String>): JsonObject {
        val keyword = query["keyword"]?.trim() ?: ""
        val found = rows.filter { it[field].asString.contains(keyword, ignoreCase = true) }
        val pageNo = maxOf(query["page"]?.toIntOrNull() ?: 1, 1)
        val more = found.size > pageNo * perPage
        return JsonObject().apply {
            add("data", Gson().toJsonTree(found.drop((pageNo - 1) * perPage).take(perPage)))
            addProperty("next_page_url", if (more) "$base/api/v1/$path?page=${pageNo + 1}&keyword=${URLEncoder.encode(keyword, "UTF-8")}" else null)
        }
    }

    private fun find(kind: String, id: String, label: String): JsonObject =
        data.getAsJsonArray(kind).map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
            ?: throw ApiError(404, "$label tidak ditemukan")

    private fun news(n: JsonObject, detail: Boolean) = withImage(n, "cover_image").apply { if (!detail) remove("content") }

    private fun hafiz(h: JsonObject, detail: Boolean): JsonObject {
        val id = h["id"].asInt
        val given = synchronized(donations) { donations[id]!!.toList() }
        val result = withImage(h, "avatar")
        result.remove("needs")
        result.remove("donations")
        result.addProperty("donation_progress", given.sumOf { it["amount"].asDouble })
        if (detail) {
            val needs = h.getAsJsonArray("needs")
            result.add("needs", needs)
            result.addProperty("total_needs", needs.sumOf { it.asJsonObject["cost"].asDouble }.toString())
            result.add("donations", Gson().toJsonTree(given))
        }
        return result
    }

    private fun withImage(o: JsonObject, field: String) = o.deepCopy().apply {
        get(field)?.takeIf { !it.isJsonNull }?.let { addProperty(field, "$base/storage/${it.asString}") }
    }

    // ---- payment host ----

    /** Records the donation (amount is rupiah times 100) and sends the WebView to the response page. */
    private fun pay(ex: HttpExchange, query: Map<String, String>) {
        val id = query["id_hafidz"]!!.toInt()
        val user = bearer(ex)
        val anonymous = query["anonim"] == "1"
        val donation = JsonObject().apply {
            addProperty("name", if (anonymous) "Hamba Allah" else user?.get("name")?.asString ?: query["name"])
            if (!anonymous && user != null) add("avatar", user["avatar"])
            addProperty("amount", query["amount"]!!.toLong() / 100.0)
            addProperty("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
        }
        synchronized(donations) { donations[id]!!.add(0, donation) }
        ex.responseHeaders.add("Location", "$base/api/v1/payment/response")
        ex.sendResponseHeaders(302, -1)
    }

    // ---- plumbing ----

    /** A plain placeholder: one solid colour per file name. */
    private fun image(ex: HttpExchange, name: String) {
        val picture = BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB)
        val hue = (name.hashCode() and 0xff) / 255f
        val graphics = picture.createGraphics()
        graphics.color = java.awt.Color.getHSBColor(hue, 0.45f, 0.75f)
        graphics.fillRect(0, 0, 320, 200)
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun envelope(key: String, payload: JsonElement) = JsonObject().apply {
        addProperty("code", 200)
        addProperty("message", "OK")
        add(key, payload)
    }

    private fun body(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun json(ex: HttpExchange): JsonObject =
        try { JsonParser.parseString(body(ex)).asJsonObject } catch (e: Exception) { throw ApiError(400, "Data tidak valid") }

    private fun params(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.contains('=') }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        } ?: emptyMap()

    private fun send(ex: HttpExchange, code: Int, body: JsonObject) {
        val bytes = Gson().toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun html(ex: HttpExchange, text: String) {
        val bytes = "<html><body><h3>$text</h3></body></html>".toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}
