/*
 * Downloads a file over HTTP with Retrofit and saves it to disk under a given directory and file
 * name. downloadFile builds a Retrofit service for the URL, runs the request on the IO dispatcher
 * and passes a successful body to writeResponseBodyToDisk. Every failure path logs through
 * DownloadLog and returns false instead of throwing.
 */
package com.didi.drn.download.pkg

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.didi.drn.download.pkg.api.DownloadService
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.getBaseUrl
import com.didi.drn.download.pkg.utils.getRelativePath

object FileDownloader {
    /**
     * 下载指定 URL 的文件，并保存到本地。
     *
     * @param url                 要下载的文件的 URL
     * @param destinationPath     保存文件的目标路径
     * @return true（成功）或false（失败）
     */
    suspend fun downloadFile(url: String, destinationPath: String, zipFileName: String): Boolean =
        withContext(Dispatchers.IO){
            // A new Retrofit instance is built on each call, with getBaseUrl and getRelativePath
            // both derived from the same url.
            val call = Retrofit.Builder()
                .baseUrl(getBaseUrl(url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DownloadService::class.java)
                .download(getRelativePath(url))
            try {
                // execute() blocks the thread, so the whole body runs inside
                // withContext(Dispatchers.IO).
                val response = call.execute()

                if (response.isSuccessful) {
                    writeResponseBodyToDisk(response.body(),destinationPath, zipFileName)
                } else {
                    DownloadLog.error("DownloadError, "+"服务器响应错误："+response.code())
                    false
                }
            } catch (e: Throwable) {
                DownloadLog.error("DownloadError, "+"下载失败："+e.message)
                false
            }

        }

    /**
     * 将响应体写入到输出流中。
     *
     * @param body                响应体
     * @param destinationPath     保存文件的目标路径
     * @return 如果写入成功则返回 true，否则返回 false
     */
    private fun writeResponseBodyToDisk(body: ResponseBody?,destinationPath: String, zipFileName: String): Boolean {
        if (body == null) return false

        // Opening the stream creates or truncates this file, and it runs outside the try below.
        val myFile = File("${destinationPath}/${zipFileName}")
        val outputStream = FileOutputStream(myFile)
        val inputStream = body.byteStream()

        try {
            val buffer = ByteArray(4096)
            var bytesRead: Int
            // Reads 4096-byte chunks until read returns -1, then writes only bytesRead bytes of
            // each chunk.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            DownloadLog.info("DownloadSuccess, "+"文件下载成功："+destinationPath)
            return true
        } catch (e: IOException) {
            DownloadLog.error("DownloadError, "+"写入文件错误："+e.message)
            return false
        } finally {
            // Both streams are closed whether the copy succeeds or fails.
            outputStream.close()
            inputStream.close()
        }
    }

}
