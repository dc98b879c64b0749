package com.didichuxing.pkg.download

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.core.DownloadCore
import com.didichuxing.pkg.download.report.TrackReporter
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

/**
 * Keeps the app's offline web packages. init() takes the app's PkgDownloadProvider, loads the
 * packages kept by an earlier run, then on its own thread, at once and every poll interval
 * (seconds), asks the update host's /pkgs/getUpdates for the packages (errno 0 and a "pkgs" list
 * of module, version, type, url), downloads each whose version differs from the kept one and
 * unpacks it in place of that one.
 * A package zip holds each file under the url it serves, less the scheme
 * ("pages.example/driver/index.html" serves https://pages.example/driver/index.html).
 */
class OfflinePkgMgr private constructor() {
    private val kept = ConcurrentHashMap<String, Pkg>()
    private val gson = Gson()
    private lateinit var root: File

    @Synchronized
    fun init() {
        if (DownloadCore.provider != null) return
        val provider = ServiceLoader.load(PkgDownloadProvider::class.java).get() ?: return
        root = File(provider.getApplication().filesDir, PkgConstant.CACHE_DIR)
        val config = File(root, PkgConstant.LOCAL_CONFIG_NAME)
        if (config.isFile) gson.fromJson(config.readText(), Array<Pkg>::class.java).forEach { kept[it.module] = it }
        DownloadCore.provider = provider
        val interval = (provider.pollInterval() ?: PkgConstant.INTERVAL).toLong()
        Executors.newSingleThreadScheduledExecutor { Thread(it, PkgConstant.LOG_NAME).apply { isDaemon = true } }
            .scheduleWithFixedDelay({ update(provider) }, 0, interval, TimeUnit.SECONDS)
    }

    /** The packaged file that serves the url (without its query); null when no package holds it. */
    fun getPkgOffline(url: String): InputStream? {
        val path = url.substringAfter("://")
        return kept.values.map { File(dir(it), path) }.firstOrNull { it.isFile }?.inputStream()
    }

    private fun update(provider: PkgDownloadProvider) {
        val logger = provider.getLogger()
        val tracker = TrackReporter.track()
        TrackReporter.trackNoPkgCommonEngineStart(tracker, EngineItem.CommonIndicator.UPDATE)
        var errorCode = 0
        var errorMsg = ""
        try {
            val http = provider.getHttpAdapter() ?: throw IOException("no http adapter")
            val params = mapOf("token" to provider.getToken().orEmpty(), "city_id" to provider.getCityId().orEmpty(),
                "xenv" to DownloadCore.getXEnv().xEnvValue(), "pkgs" to gson.toJson(kept.mapValues { it.value.version }))
            val host = provider.getUpdateHost() ?: DownloadCore.getXEnv().host
            val answer = gson.fromJson(http.get(host + PkgConstant.UPDATE_API_URL, params), Updates::class.java)
            if (answer.errno != 0) throw IOException("errno ${answer.errno} ${answer.errmsg}")
            for (pkg in answer.pkgs.orEmpty().filter { kept[it.module]?.version != it.version }) {
                val zip = File(root.parentFile, PkgConstant.TEMP_CACHE_DIR + "/" + pkg.module + "_" + PkgConstant.LOCAL_ZIP_NAME)
                zip.parentFile!!.mkdirs()
                // A failed download, like a failed unzip, skips only this package.
                var failure = PkgConstant.HTTP_ERROR_CODE
                try {
                    http.download(pkg.url, zip)
                    failure = PkgConstant.ERROR_UNZIP
                    unzip(zip, dir(pkg))
                } catch (e: IOException) {
                    logger.error("package ${pkg.module} ${pkg.version} failed ($failure)", e)
                    errorCode = failure
                    errorMsg = e.toString()
                    continue
                } finally {
                    zip.delete()
                }
                val old = kept.put(pkg.module, pkg)
                File(root, PkgConstant.LOCAL_CONFIG_NAME).writeText(gson.toJson(kept.values))
                old?.let { dir(it).deleteRecursively() }
                logger.info("package ${pkg.module} ${pkg.version} kept")
                TrackReporter.track(pkg.module, pkg.version)
                    .track(EngineItem.CommonIndicator.DOWNLOAD, TrackReporter.getExtraMap(pkg.type ?: PkgConstant.H5))
            }
        } catch (e: Exception) {
            logger.error("update", e)
            errorCode = PkgConstant.HTTP_ERROR_CODE
            errorMsg = e.toString()
        }
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.UPDATE, errorCode == 0, errorMsg, errorCode)
    }

    private fun dir(pkg: Pkg) = File(root, pkg.module + "/" + pkg.version)

    private fun unzip(zip: File, dir: File) {
        dir.deleteRecursively()
        ZipFile(zip).use { file ->
            file.entries().asSequence().filterNot { it.isDirectory }.forEach { entry ->
                val target = File(dir, entry.name)
                if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) throw IOException("bad entry ${entry.name}")
                target.parentFile!!.mkdirs()
                file.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
            }
        }
    }

    private class Pkg(val module: String, val version: String, val type: String?, val url: String)

    private class Updates(val errno: Int, val errmsg: String?, val pkgs: List<Pkg>?)

    companion object {
        private val INSTANCE = OfflinePkgMgr()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
