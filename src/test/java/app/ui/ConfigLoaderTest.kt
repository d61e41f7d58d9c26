/*
 * Tests ConfigLoader.fetchConfig against a local ConfigServer in three cases: success, data that
 * is not Base64, and no server; decodeConfigData is also checked directly. fetchFrom seeds an
 * earlier config and points serverUrl at the started server. It then stops the server either
 * before the fetch, so nothing answers, or after it.
 */
package app.ui

import app.util.decodeConfigData
import configserver.ConfigServer
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    /**
     * What ConfigLoader falls back to after a failed load, as the failure tests assert; it differs
     * from the config seeded in fetchFrom.
     */
    private val defaultConfig = ExamConfig(
        blockedApps = listOf("com.lwi.android.flapps", "com.lwi.android.flappsfull"),
        bannedTitle = listOf("Selamat datang di Contoh Exambrowser")
    )

    private fun fetchFrom(server: ConfigServer, stopFirst: Boolean = false) = runBlocking {
        // A config from an earlier load, so the tests see what a failure puts back.
        ConfigLoader.configState.value = ExamConfig(url = "http://127.0.0.1/lama")
        ConfigLoader.serverUrl = server.start().url
        if (stopFirst) server.stop()
        try {
            ConfigLoader.fetchConfig()
        } finally {
            if (!stopFirst) server.stop()
        }
    }

    @Test
    fun fetchConfigLoadsTheServedConfig() {
        fetchFrom(ConfigServer())
        assertEquals(SuccessState(), ConfigLoader.configLoadState.value)
        // The loaded config must equal the stub's JSON file decoded directly.
        assertEquals(Json.decodeFromString<ExamConfig>(File("stubs/configserver/config.json").readText()), ConfigLoader.getConfig())
    }

    @Test
    fun dataThatIsNotBase64KeepsTheDefaultConfig() {
        fetchFrom(object : ConfigServer() {
            override fun data() = "bukan base64!"
        })
        assertEquals(Error("Konfigurasi/Key Tidak Valid"), ConfigLoader.configLoadState.value)
        assertEquals(defaultConfig, ConfigLoader.getConfig())
    }

    @Test
    fun noServerKeepsTheDefaultConfig() {
        fetchFrom(ConfigServer(), stopFirst = true)
        assertEquals(Error("Tidak Terhubung Server, Pastikan terhubung WiFi SEKOLAH"), ConfigLoader.configLoadState.value)
        assertEquals(defaultConfig, ConfigLoader.getConfig())
    }

    @Test
    fun decodeConfigDataReadsBase64Only() {
        assertEquals("{\"url\":\"x\"}", decodeConfigData("eyJ1cmwiOiJ4In0="))
        // The trailing '!' is outside the Base64 alphabet, so decoding throws and the function
        // returns null.
        assertNull(decodeConfigData("eyJ1cmwiOiJ4In0=!"))
    }
}
