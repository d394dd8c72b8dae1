// Stand-in for the app's backend API (the real one can't be had), used by tests and the start command.
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

// AuthApi's endpoints under /api/, in memory, seeded from seed.json
class StubApi(private val port: Int = 0) {
    // A BaseResponse; c (the HTTP code) is not sent
    class R(@Transient val c: Int, val message: String, val status: String = "success")
    class E(val r: R) : Exception()

    private val g = GsonBuilder().serializeNulls().create()
    private val tokens = HashMap<String, String>()
    private val pf = arrayOf("first_name", "last_name", "nik", "birthday", "phone", "address", "city", "province", "institution")
    private var server: HttpServer? = null
    internal lateinit var db: JsonObject

    init { reset() }

    @Synchronized
    fun reset() {
        db = JsonParser.parseString(File("stubs/seed.json").readText()).asJsonObject
        tokens.clear()
    }

    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/api/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() { server?.stop(0) }

    /** The stored user, with otp, ktp_name and ktp_size once set. */
    fun user(email: String) = a("users").find { it.s("email").equals(email, true) }

    fun otpFor(email: String) = user(email)?.s("otp")?.ifEmpty { null }

    private fun JsonObject.s(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString ?: ""
    private fun JsonObject.pick(vararg k: String) = k.associateWith { get(it) }
    private fun a(k: String) = db.getAsJsonArray(k).map { it.asJsonObject }
    private fun byId(i: String) = a("users").find { it.s("user_id") == i }
    private fun fail(c: Int, m: String, st: String = "error"): Nothing = throw E(R(c, m, st))
    private fun ok(d: Any?) = mapOf("status" to "success", "data" to d)
    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun add(k: String, idk: String, m: Map<String, Any?>) = db.getAsJsonArray(k)
        .add(g.toJsonTree(mapOf(idk to (a(k).maxOfOrNull { it[idk].asInt } ?: 0) + 1) + m))

    private fun login(u: JsonObject, msg: String): Any {
        val t = UUID.randomUUID().toString()
        tokens[t] = u.s("user_id")
        val user = u.pick("user_id", "first_name", "email") + ("membership" to ms(u))
        return mapOf("status" to "success", "message" to msg, "token" to t, "role" to u["role"], "user" to user)
    }

    // MembershipDto of the user's latest transaction
    private fun ms(u: JsonObject) = a("transactions").lastOrNull { it.s("user_id") == u.s("user_id") }?.let {
        it.pick("amount", "bank_name", "created_at") + ("status" to it.s("status").replace("approved", "active"))
    }

    private fun tx(t: JsonObject, full: Boolean = false): Map<String, Any?> {
        val u = byId(t.s("user_id"))
        return t.pick("id", "amount", "status", "created_at") + ("user_name" to "${u?.s("first_name")} ${u?.s("last_name")}".trim()) +
            if (full) t.pick("bank_name") + ("email" to u?.get("email")) else mapOf()
    }

    private fun counts() = mapOf("total_books" to a("books").size, "total_journals" to a("journals").size,
        "total_members" to a("users").count { ms(it)?.get("status") == "active" })

    private fun handle(x: HttpExchange) {
        val b = try {
            synchronized(this) { route(x) }
        } catch (e: E) {
            e.r
        } catch (e: Exception) {
            R(400, "$e", "error")
        }
        val bytes = g.toJson(b).encodeToByteArray()
        x.responseHeaders.add("Content-Type", "application/json")
        x.sendResponseHeaders((b as? R)?.c ?: 200, bytes.size + 0L)
        x.responseBody.use { it.write(bytes) }
    }

    private fun route(x: HttpExchange): Any {
        val body = x.requestBody.readBytes()
        val j by lazy { JsonParser.parseString(body.decodeToString()).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject() }
        val p = x.requestURI.path.removePrefix("/api/").trimEnd('/')
        fun me() = x.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }?.let { byId(it) }
            ?: fail(401, "Unauthenticated")
        if (p.startsWith("admin/") && me().s("role") != "Admin") fail(403, "Akses ditolak")
        // The body's fields f; the first req of them must not be blank
        fun fields(req: Int, vararg f: String) = f.associateWith { j.s(it).trim() }
            .also { v -> if (f.take(req).any { v[it]!!.isEmpty() }) fail(422, "Semua kolom wajib diisi") }

        return when (x.requestMethod + " " + p.replace(Regex("/\\d+$"), "/{id}")) {
            "POST login" -> {
                val u = user(j.s("email"))?.takeIf { it.s("password") == j.s("password") } ?: fail(401, "Email atau kata sandi salah")
                if (!u["verified"].asBoolean) fail(403, "Akun belum diverifikasi", "unverified")
                login(u, "Login berhasil")
            }
            "POST register" -> {
                val v = fields(3, "first_name", "email", "password")
                if (user(v["email"]!!) != null) fail(422, "Email sudah terdaftar")
                val otp = "%06d".format(Random.nextInt(1000000))
                add("users", "user_id", v + mapOf("role" to "User", "verified" to false, "otp" to otp, "created_at" to now()))
                // The one-time code is only printed to standard output here, not mailed; tests or
                // a person read it there or through otpFor. The client's VerifyOtpRequest
                // describes the code as sent by mail.
                println("OTP untuk ${v["email"]}: $otp")
                R(201, "Kode OTP dikirim ke email")
            }
            "POST verify-otp" -> {
                val u = user(j.s("email"))?.takeIf { it.s("otp").isNotEmpty() && it.s("otp") == j.s("otp").trim() } ?: fail(400, "Kode OTP salah")
                u.addProperty("verified", true)
                u.remove("otp")
                login(u, "Verifikasi berhasil")
            }
            "GET profile" -> me().let { ok(it.pick("user_id", "email", *pf) + ("membership" to ms(it))) }
            "POST profile" -> {
                val u = me()
                fun String.q(k: String) = Regex("$k=\"(.*?)\"").find(this)?.groupValues?.get(1)
                val bd = "${x.requestHeaders.getFirst("Content-Type")}".substringAfter("boundary=").trim('"')
                for (part in String(body, Charsets.ISO_8859_1).split("--$bd")) {
                    val h = part.substringBefore("\r\n\r\n")
                    val v = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
                    val n = h.q(" name") ?: continue
                    val t = v.toByteArray(Charsets.ISO_8859_1).decodeToString()
                    if (h.q("filename") != null) {
                        u.addProperty("ktp_name", h.q("filename"))
                        u.addProperty("ktp_size", v.length)
                    } else if (n in pf || n == "password" && t.isNotBlank()) u.addProperty(n, t)
                }
                R(200, "Profil berhasil diperbarui")
            }
            "GET home" -> ok(mapOf("vision" to db["vision"], "mission" to db["mission"], "stats" to counts()))
            "GET about" -> ok(mapOf("vision" to db["vision"], "mision" to db["mission"]))
            "GET books", "GET haki", "GET trainings", "GET banks" -> ok(db[p])
            "GET membership/benefits" -> ok(db["benefits"])
            "POST membership/register" -> {
                val u = me()
                val bank = a("banks").find { it.s("bank_id") == j.s("bank_id") } ?: fail(422, "Bank tidak ditemukan")
                val price = db["benefits"].asJsonObject.s("price").toLong()
                add("transactions", "id", mapOf("user_id" to u["user_id"], "bank_name" to bank["bank_name"], "amount" to price, "status" to "pending", "created_at" to now()))
                R(201, "Pendaftaran member berhasil, menunggu verifikasi")
            }
            "GET transactions" -> me().let { u -> ok(a("transactions").filter { it.s("user_id") == u.s("user_id") }.reversed().map { tx(it) }) }
            "GET admin/dashboard" -> {
                val ap = a("transactions").filter { it.s("status") == "approved" }
                fun sum(m: Any) = ap.filter { it.s("created_at").startsWith("$m") }.sumOf { it["amount"].asLong }
                val last = sum(YearMonth.now().minusMonths(1))
                ok(counts() + mapOf("total_revenue" to sum(""), "revenueGrowth" to if (last == 0L) null else (sum(YearMonth.now()) - last) * 100.0 / last,
                    "total_users" to a("users").size, "latest_transactions" to a("transactions").takeLast(5).reversed().map { tx(it) }))
            }
            "GET admin/membership-transactions" -> ok(a("transactions").reversed().map { tx(it, true) })
            "PUT admin/membership-transactions/{id}" -> {
                val st = j.s("status")
                if (st != "approved" && st != "rejected") fail(422, "Status tidak valid")
                val t = a("transactions").find { it.s("id") == p.substringAfterLast('/') } ?: fail(404, "Transaksi tidak ditemukan")
                t.addProperty("status", st)
                byId(t.s("user_id"))?.takeIf { it.s("role") != "Admin" }?.addProperty("role", if (st == "approved") "Member" else "User")
                R(200, "Status transaksi diperbarui")
            }
            "POST admin/banks" -> {
                add("banks", "bank_id", fields(3, "bank_name", "account_name", "account_number"))
                R(201, "Bank berhasil ditambahkan")
            }
            "GET admin/users" -> ok(a("users").map {
                it.pick("user_id", "first_name", "last_name", "email", "role", "created_at") + ("is_active" to if (it["verified"].asBoolean) 1 else 0)
            })
            "POST admin/books" -> {
                add("books", "book_id", fields(3, "title", "writer", "category", "publish_year", "isbn", "synopsis"))
                R(201, "Buku berhasil ditambahkan")
            }
            "GET admin/journals" -> ok(db["journals"])
            "GET admin/journals/form-data" -> ok(mapOf("keywords" to db["keywords"]))
            "POST admin/journals" -> {
                val ids = j.getAsJsonArray("keyword_ids")?.map { it.asString } ?: listOf()
                add("journals", "journal_id", fields(1, "title", "url_path") + mapOf("cover_path" to null, "keywords" to a("keywords").filter { it.s("keyword_id") in ids }))
                R(201, "Jurnal berhasil ditambahkan")
            }
            else -> fail(404, "Not found")
        }
    }
}

fun main() {
    val port = StubApi(System.getProperty("stub.port", "8000").toInt()).start()
    println("Stand-in API on http://127.0.0.1:$port/api/")
    Thread.currentThread().join()
}
