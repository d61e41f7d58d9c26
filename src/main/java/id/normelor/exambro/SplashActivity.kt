/*
 * Verifies before showing the splash screen that the app is signed with an expected certificate.
 * It SHA-256 hashes the first signer's certificate bytes, renders the hash as uppercase hex and
 * compares it with a fixed constant. A missing signer, a mismatch or any exception ends the
 * process before super.onCreate, so no UI is ever created.
 */
package id.normelor.exambro

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.security.MessageDigest
import kotlin.system.exitProcess
import app.ui.SplashScreen

class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        try {
            val packageName = packageName
            val packageInfo: PackageInfo?
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // The flag depends on API level: GET_SIGNING_CERTIFICATES from API 28,
                // GET_SIGNATURES before it.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            }

            val signature: Signature?

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Mencoba mengambil sertifikat yang menandatangani konten
                val signingInfo = packageInfo?.signingInfo
                // Only the first signer is checked; any further signers are ignored.
                signature = signingInfo?.apkContentsSigners?.firstOrNull()
            } else {
                @Suppress("DEPRECATION")
                signature = packageInfo?.signatures?.firstOrNull()
            }

            if (signature == null) {
                Log.e("SecurityManager", "Tanda tangan tidak ditemukan.")
                exitProcess(0)
            }

            val md = MessageDigest.getInstance("SHA-256")
            val currentSignatureBytes = md.digest(signature.toByteArray())

            fun ByteArray.toHexString(): String {
                // %02X pads each byte to two uppercase digits, so the 32-byte digest becomes 64
                // characters; case matters because the comparison is exact.
                return joinToString("") { "%02X".format(it) }
            }
            val currentSignatureHex = currentSignatureBytes.toHexString()

            Log.d("SecurityManager", "Current Signature Hash: $currentSignatureHex")

            if ("950B64D25770D6179D0899F919082640FC38C6956D1DD97FB8875F0A02F0C5DE" != currentSignatureHex) {
                Log.e("SecurityManager", "MODIFIKASI TERDETEKSI! Tanda tangan tidak cocok.")
                exitProcess(0)
            }

        } catch (e: Exception) {
            Log.e("SecurityManager", "Verifikasi tanda tangan gagal.", e)
            exitProcess(0)
        }

        // Reached only after the hash matched.
        super.onCreate(savedInstanceState)

        setContent {
            SplashScreen()
        }
    }
}
