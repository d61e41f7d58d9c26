/*
 * Holds the active exam configuration and its load status as Compose state, starting from a
 * built-in default. fetchConfig sets a retry status, fetches a ServerResponse from serverUrl,
 * decodes its data field into a JSON string and parses that into ExamConfig. On a null decode or
 * any exception, it restores the default and records an Error. getConfig reads the current state,
 * so callers see the default until a fetch succeeds.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import app.util.decodeConfigData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object ConfigLoader {
    /**
     * Fallback used at start and after every failed fetch, listing blocked package names and
     * banned page titles.
     */
    private val defaultConfig = ExamConfig(
        blockedApps = listOf("com.lwi.android.flapps", "com.lwi.android.flappsfull"),
        bannedTitle = listOf("Selamat datang di Contoh Exambrowser")
    )

    // State untuk menyimpan konfigurasi yang sedang aktif.
    val configState = mutableStateOf(defaultConfig)

    // State untuk melacak status pemuatan
    val configLoadState = mutableStateOf<ConfigLoadState>(DefaultState.INSTANCE)

    // Alamat server; runs and tests point it at this machine.
    var serverUrl = "http://203.0.113.20/contoh_exambro/index.php/api"

    private val httpClient = HttpClient(Android) {
        install(ContentNegotiation) {
            json()
        }
    }
    /**
     * This parser is separate from the client's json(), so unknown keys in the decoded config are
     * skipped instead of failing the parse.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // Fungsi publik untuk mendapatkan konfigurasi saat ini.
    @JvmStatic
    fun getConfig(): ExamConfig {
        return configState.value
    }


    /**
     * Must run in a coroutine; SplashScreen waits for it before moving on.
     */
    suspend fun fetchConfig() {
        configLoadState.value = RetryState.INSTANCE
        try {
            val response: ServerResponse = httpClient.get(serverUrl).body()
            val decodedConfigString = decodeConfigData(response.data)
            if (decodedConfigString != null) {
                // If this parse throws, control goes to the catch below, so the default is
                // restored there too.
                configState.value = json.decodeFromString(decodedConfigString)
                configLoadState.value = SuccessState()
            } else {
                configState.value = defaultConfig
                configLoadState.value = Error("Konfigurasi/Key Tidak Valid")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            configState.value = defaultConfig
            configLoadState.value = Error("Tidak Terhubung Server, Pastikan terhubung WiFi SEKOLAH")
        }
    }
}
