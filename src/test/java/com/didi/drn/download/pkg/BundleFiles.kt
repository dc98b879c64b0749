package com.didi.drn.download.pkg

import com.didi.drn.download.pkg.utils.FileUtils
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** Bytes encrypted with the bundle key setting, as the bundle server hands bundles out. */
fun encrypt(bytes: ByteArray): ByteArray = FileUtils.cipher(Cipher.ENCRYPT_MODE).doFinal(bytes)

/** A bundle: the files zipped, then encrypted. */
fun bundleZip(vararg files: Pair<String, String>): ByteArray = encrypt(ByteArrayOutputStream().also { out ->
    ZipOutputStream(out).use { zip -> files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
}.toByteArray())

fun md5(bytes: ByteArray): String = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

fun fileResponse(bytes: ByteArray): MockResponse = MockResponse().setBody(Buffer().write(bytes))
