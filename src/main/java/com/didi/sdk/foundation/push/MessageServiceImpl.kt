/*
 * Bridges the push client to app code: init registers the service as the client's listener, and
 * each received message is moved to the main thread and fanned out to six kinds of receivers.
 * Typed handlers get the UTF-8 text parsed by Gson into their declared type, text listeners get
 * the string, and raw listeners get type and bytes of every message. start needs enabled, runs
 * init once and connects, and destroy undoes init.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.PushServiceProvider
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.messaging.MessageService
import com.didi.sdk.business.api.messaging.OnStartPushListener
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.business.api.messaging.model.DmcMsg
import com.didi.sdk.dpush.DpushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushReceiveListener
import com.didi.sdk.tools.utils.TypeUtils
import com.didi.sdk.tpush.TpushListener
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.squareup.wire.Message
import org.json.JSONObject
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The message service over the push channel: each message the channel brings reaches, on the main
 * thread, every handler and listener whose types include its type, its payload as the handler
 * takes it (JSON parsed into the handler's type, text, or protobuf).
 */
@ServiceProvider(MessageService::class)
class MessageServiceImpl : MessageService, PushReceiveListener<ByteArrayPushResponse> {
    private val client = PushClient.getClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    /**
     * Copy-on-write lists let dispatch iterate while other threads add or remove receivers.
     */
    private val handlers = CopyOnWriteArrayList<DmcDiPushListener<*>>()
    private val commonListeners = CopyOnWriteArrayList<CommonDiPushListener>()
    private val pushListeners = CopyOnWriteArrayList<PushServiceProvider.CommonPushListener>()
    private val diPushListeners = CopyOnWriteArrayList<DiPushListener>()
    private val dpushListeners = CopyOnWriteArrayList<DpushListener>()
    private val tpushListeners = CopyOnWriteArrayList<TpushListener>()
    private val callbacks = CopyOnWriteArrayList<OnStartPushListener>()
    /**
     * Set at the end of init and cleared by destroy; with init synchronized, two concurrent starts
     * register the service with the client only once.
     */
    @Volatile private var ready = false
    /**
     * True from start until stop; pause leaves it true, which is what lets resume reconnect.
     */
    @Volatile private var running = false
    @Volatile private var enabled = true
    @Volatile private var state: PushConfig? = null

    @Synchronized
    override fun init() {
        if (ready) return
        client.init()
        client.addListener(this)
        // Providers found by ServiceLoader are added on each init, and destroy clears the lists,
        // so they are loaded again after a destroy.
        pushListeners.addAll(ServiceLoader.load(PushServiceProvider.CommonPushListener::class.java))
        diPushListeners.addAll(ServiceLoader.load(DiPushListener::class.java))
        ready = true
    }

    override fun start() {
        if (!enabled) return
        init()
        client.connect()
        running = true
        // The start callbacks run on the caller's thread right after client.connect() returns.
        callbacks.forEach { it.onStartPush() }
    }

    override fun stop() {
        client.disconnect()
        running = false
    }

    override fun pause() = client.disconnect()

    override fun resume() {
        if (running) client.connect()
    }

    override fun connect() = client.connect()

    override fun release() = client.disconnect()

    override fun flush() {
        if (running) {
            client.disconnect()
            client.connect()
        }
    }

    override fun destroy() {
        // stop runs first, so the client is disconnected before the listener lists are emptied.
        stop()
        client.removeListener(this)
        listOf(handlers, commonListeners, pushListeners, diPushListeners, dpushListeners, tpushListeners, callbacks)
            .forEach { it.clear() }
        ready = false
    }

    override fun reset() {
        state = null
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        // Whatever thread calls this, dispatch runs on the main thread; handleText and
        // handleIntent arrive here too.
        mainHandler.post { dispatch(response.msgType, response.originData) }
    }

    private fun dispatch(type: Int, data: ByteArray) {
        // Decoded once as UTF-8 for the text receivers; the raw listeners still get the original
        // bytes.
        val text = String(data, Charsets.UTF_8)
        // Handlers match when the type is in their target set, common listeners by one exact type:
        // type 5 reaches a handler targeting {5, 7}.
        handlers.filter { type in it.targetMsgTypes }.forEach { deliver(it, type, text) }
        commonListeners.filter { it.targetMsgType == type }.forEach { it.onReceived(text) }
        // An exception here or from a DiPush listener is logged and the next one still runs; one
        // from the other receivers ends this message's delivery.
        pushListeners.filter { it.targetMsgType == type }.forEach {
            runCatching { it.onReceived(text) }.onFailure { e -> Logger2.getInstance().e(TAG, "push $type: $e") }
        }
        diPushListeners.forEach {
            runCatching { it.onMessage(type, data) }.onFailure { e -> Logger2.getInstance().e(TAG, "push $type: $e") }
        }
        dpushListeners.forEach { it.onMessage(type, data) }
        tpushListeners.forEach { it.onMessage(type, data) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(handler: DmcDiPushListener<*>, type: Int, json: String) {
        // The payload type is the type argument the handler's class gives DmcDiPushListener, or
        // Object when none is found; a DmcDiPushListener<BaseNetResponse> gets the JSON parsed
        // into BaseNetResponse.
        val payloadType = TypeUtils.typeArgument(handler.javaClass, DmcDiPushListener::class.java) ?: Any::class.java
        // A parse failure yields a null payload, so the handler is still called, with DmcMsg(type,
        // null).
        val payload: Any? = runCatching { gson.fromJson<Any>(json, payloadType) }.getOrNull()
        (handler as DmcDiPushListener<Any>).onReceived(DmcMsg(type, payload))
    }

    /** A text push: {"type": its type, "data": its payload}. */
    override fun handleText(jsonMsg: String) {
        val json = JSONObject(jsonMsg)
        // An object or array payload becomes JSON text again; a missing data field becomes the
        // text "null", and getInt throws when type is missing.
        onReceive(ByteArrayPushResponse(json.getInt("type"), json.opt("data").toString().toByteArray()))
    }

    /** A push handed over in an Intent: extras "type" and "data". */
    override fun handleIntent(intent: Intent) {
        // An intent without a data extra is dropped; a missing type extra becomes 0.
        val data = intent.getStringExtra("data") ?: return
        onReceive(ByteArrayPushResponse(intent.getIntExtra("type", 0), data.toByteArray()))
    }

    override fun sendTyped(msgType: MsgType, msg: Message) = sendMessage(msgType.value, msg)

    override fun sendMessage(msgId: Int, msg: Message) = sendBytes(msgId, msg.toByteArray())

    override fun sendBinary(msgId: Int, msg: BinaryMsg) = sendMessage(msgId, msg)

    override fun sendBytes(msgId: Int, msg: ByteArray): BigInteger = BigInteger.valueOf(client.send(msgId, msg))

    /** Registers for the push channel's link-state broadcasts. */
    override fun registerReceiver(receiver: BroadcastReceiver) {
        // One receiver hears both the connected and the offline link-state actions; from API 33
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        val filter = IntentFilter(PushConstants.ACTION_PUSH_CONNECTED).apply { addAction(PushConstants.ACTION_LINK_STATE_OFFLINE) }
        val context = ActivityStack.getInstance().appContext
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver) =
        ActivityStack.getInstance().appContext.unregisterReceiver(receiver)

    /** A push setting kept in the "push_config" preferences. */
    override fun getConfig(ctx: Context, name: String): String? =
        ctx.getSharedPreferences("push_config", Context.MODE_PRIVATE).getString(name, null)

    /**
     * Every add ignores a receiver already registered, so adding twice still delivers once;
     * removing one never added does nothing.
     */
    override fun addCallback(callback: OnStartPushListener) { callbacks.addIfAbsent(callback) }
    override fun removeCallback(callback: OnStartPushListener) { callbacks.remove(callback) }
    override fun addDpushListener(listener: DpushListener) { dpushListeners.addIfAbsent(listener) }
    override fun removeDpushListener(listener: DpushListener) { dpushListeners.remove(listener) }
    override fun addDpushListener(listener: CommonDiPushListener) { commonListeners.addIfAbsent(listener) }
    override fun removeDpushListener(listener: CommonDiPushListener) { commonListeners.remove(listener) }
    override fun addTpushListener(listener: TpushListener) { tpushListeners.addIfAbsent(listener) }
    override fun removeTpushListener(listener: TpushListener) { tpushListeners.remove(listener) }
    override fun addHandler(handler: DmcDiPushListener<*>?) { handler?.let { handlers.addIfAbsent(it) } }
    override fun removeHandler(handler: DmcDiPushListener<*>?) { handlers.remove(handler) }

    override fun isReady() = ready
    override fun isRunning() = running
    override fun isConnected() = client.isConnected
    override fun setActive(active: Boolean) = if (active) resume() else pause()
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Disabling stops at once and makes start return early until re-enabled; enabling again
        // does not start by itself.
        if (!enabled) stop()
    }
    override fun setState(state: PushConfig?) { this.state = state }
    override fun getState() = state

    companion object {
        private const val TAG = "MessageService"
    }
}
