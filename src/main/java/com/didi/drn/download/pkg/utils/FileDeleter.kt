package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * The bundle files: where bundles live (<files>/DRNBundles), checking and unpacking their zips,
 * and removing them.
 */
object FileDeleter {
    fun getDRNBundlesPath(context: Context): String = File(context.filesDir, "DRNBundles").absolutePath

    /** Whether the file's MD5 is the given hex digest, in either case. */
    fun checkMd5(dir: String?, fileName: String?, md5: String): Boolean {
        val file = File(dir, fileName ?: return false)
        if (!file.isFile) return false
        val digest = MessageDigest.getInstance("MD5").digest(file.readBytes())
        return digest.joinToString("") { "%02x".format(it) }.equals(md5, ignoreCase = true)
    }

    /** Removes the file or the folder with all it holds. */
    fun delete(path: String) {
        File(path).deleteRecursively()
    }

    fun deleteFile(path: String) {
        File(path).delete()
    }

    /** The extension of the url's file ("zip" when it has none). */
    fun getSuffixName(url: String): String =
        url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "zip")

    /** Unpacks the zip into destDir; false when it is no zip or holds nothing. */
    fun unzip(zipPath: String, destDir: String): Boolean = try {
        ZipInputStream(File(zipPath).inputStream()).use { zip ->
            var entries = 0
            generateSequence { zip.nextEntry }.forEach { entry ->
                val target = File(destDir, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                entries++
            }
            entries > 0
        }
    } catch (e: Exception) {
        DownloadLog.error("unzip failed: $zipPath, $e")
        false
    }
}
