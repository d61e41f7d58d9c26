package app.util

import java.util.Base64

/** Decodes the server's Base64 `data` field to text; null when it is not Base64. */
fun decodeConfigData(data: String): String? = try {
    // trim removes surrounding whitespace, which the basic decoder rejects. The bytes are read in
    // the default charset, UTF-8 on Android.
    String(Base64.getDecoder().decode(data.trim()))
} catch (e: IllegalArgumentException) {
    null
}
