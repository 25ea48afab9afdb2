package id.gits.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import id.gits.gitsmvvmkotlin.Device
import java.net.HttpURLConnection
import java.net.URL

/** What a user of the content screens sees and does, for the tests. */
object Screen {
    /** Runs the device until [done] holds; network answers on this shared machine can be slow. */
    fun waitFor(done: () -> Boolean) = Device.idleUntil(30_000, done)

    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { it.contains(text) }

    /** The shown view whose text is [text]. */
    fun view(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { view(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** A user already registered on the stand-in server (the device side sets it up). */
    fun registeredUser(email: String, password: String, name: String = "Budi Santoso") {
        val body = """{"name":"$name","email":"$email","password":"$password","password_confirmation":"$password","phone_number":"081234567890"}"""
        val http = URL(System.getProperty("app.server.url") + "/api/v1/register").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        check(http.responseCode == 200) { "register: ${http.responseCode}" }
    }

    /** The token of a log-in made on the stand-in server, as the app would store it. */
    fun loggedIn(email: String, password: String): String {
        val http = URL(System.getProperty("app.server.url") + "/api/v1/login").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write("email=$email&password=$password&fcm_token=asal&remember_me=0".toByteArray()) }
        return Regex("\"token\":\"(\\w+)\"").find(http.inputStream.reader().readText())!!.groupValues[1]
    }
}
