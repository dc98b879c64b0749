package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES decryption of bundle zips. The key is one setting: the system property drn.bundle.key
 * (16, 24 or 32 characters), with a built-in default.
 */
object FileUtils {
    const val KEY_PROPERTY = "drn.bundle.key"
    private const val DEFAULT_KEY = "DRNBundleAESKey1"

    internal fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
        init(mode, SecretKeySpec(System.getProperty(KEY_PROPERTY, DEFAULT_KEY).toByteArray(), "AES"))
    }

    fun decryptFile(src: File, target: File): Boolean = decrypt({ src.inputStream() }, target)

    /**
     * Decrypts the asset sourcePath + sourceName to targetPath + targetName under the app's files
     * folder, the folder the bundles path lies in.
     */
    fun decryptZip(context: Context, sourcePath: String, sourceName: String?, targetPath: String, targetName: String): Boolean {
        if (sourceName == null) return false
        return decrypt({ context.assets.open(sourcePath + sourceName) }, File(context.filesDir, targetPath + targetName))
    }

    private fun decrypt(open: () -> InputStream, target: File): Boolean = try {
        val plain = cipher(Cipher.DECRYPT_MODE).doFinal(open().use { it.readBytes() })
        target.parentFile?.mkdirs()
        target.writeBytes(plain)
        true
    } catch (e: Exception) {
        DownloadLog.error("decrypt failed: $target, $e")
        false
    }
}
