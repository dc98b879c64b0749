/*
 * Watches one order near its destination and broadcasts a behavior code if the driver either
 * lingers there or moves away without the charge ending. newInstance creates a monitor only when
 * the order is valid, the remote toggle allows it, and the driver is close enough; it records the
 * order id so each id yields at most one monitor. start registers for order and logout broadcasts,
 * builds two detectors and polls the last known location every 3 seconds, feeding the distance to
 * each detector. onReceive calls stop when the order ends, is cancelled or leaves the serving
 * state, when the serving screen finishes, or on logout.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleListenerRegistry
import com.didi.sdk.business.api.serving.order.OrderCodes
import com.didi.sdk.business.api.serving.order.ServingConstants
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.DistanceUtil
import com.didi.sdk.tools.utils.TimerUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 未结束计费行为监控器
 */
class EndChargeDelayBehaviorMonitor(
        private val orderIdToMonitor: String,
        private val destLng: Double,
        private val destLat: Double,
        private val distanceDetectThreshold: Int,
        private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    companion object {

        // 行为枚举值：滞留行为
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        // 行为枚举值：离开目的地行为
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        // 行为枚举值：默认常量，表示不发出行为
        const val BEHAVIOR_NONE = 3

        // 行为检测触发的广播携带的枚举值的key
        const val EXTRA_KEY_BEHAVIOR = "behavior"

        /**
         * 当detector检测到匹配规则的时候, 会发出此广播, 附带上枚举值字段
         */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        /**
         * 用于存储进行过初始化的监控器关联的订单id
         * 保证同一个订单只能构造出至多一个监控器
         */
        private val monitorOrderCache = Collections.newSetFromMap<String>(ConcurrentHashMap<String, Boolean>())

        /**
         * 创建监控器实例，不满足监控条件时返回null
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            // Invalid orders are rejected before the toggle or location is consulted.
            if (!order.isValid) {
                return null
            }

            // 不允许加入监控
            val policy = ToggleListenerRegistry.getInstance().getToggle("hh_driver_going_endcharge_policy")
            if (!policy.isAllow) {
                return null
            }

            // 司机与终点的距离过远，不加入监控
            val distanceA = policy.experiment?.getParam("distance_a", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
            if (distance > distanceA) {
                return null
            }

            // distanceB serves twice: it is the creation cutoff below and the detection threshold
            // passed to the constructor.
            val distanceB = policy.experiment?.getParam("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD // 默认200米
            val stayX = policy.experiment?.getParam("stay_x", DETECT_DURATION) ?: DETECT_DURATION //默认 180 秒

            // 如果最近的位置点的距离超过distanceB指定的值，则不加入监控
            val myLoc = LocationInfo.getInstance().lastLocation
            // With no last location this check is skipped and creation goes ahead on the caller's
            // distance alone.
            if (myLoc != null) {
                val distanceToDestInMeter = DistanceUtil.calculateDistance(order.mToLat, order.mToLng, myLoc.lat, myLoc.lng).toLong()
                // The comparison is >=, so a driver exactly distanceB away is also rejected.
                if (distanceToDestInMeter >= distanceB) {
                    return null
                }
            }

            Logger2.getInstance().info(TAG, "开启监控")

            // A repeated order id returns null even after the log line above, so only the first
            // successful call per id yields a monitor.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }

            monitorOrderCache.add(order.mOrderId)

            // stayX is in seconds and is converted to milliseconds, so the default 180 becomes
            // 180000. Longitude comes before latitude to match the constructor.
            return EndChargeDelayBehaviorMonitor(order.mOrderId, order.mToLng, order.mToLat, distanceB, stayX * 1000)
        }
    }

    // 以检测器更新的间隔时长构造的周期触发的定时任务
    private var _futureTask: ScheduledFuture<*>? = null

    /**
     * Stays empty until start fills it.
     */
    private val _detectors: MutableList<Detector> by lazy { ArrayList() }

    /**
     * Guards start and stop so that repeated calls do nothing.
     */
    private var _started = false;

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                // These three actions carry the order id under "params_oid", and broadcasts for
                // other orders are ignored.
                if (intent.getStringExtra("params_oid") == orderIdToMonitor) {
                    stop()
                }
            }

            "action_order_status_changed" -> {
                if (orderIdToMonitor == intent.getStringExtra(ServingConstants.Intents.ExtraKeys.EXTRA_ORDER_ID)) {
                    // If the state extra is missing, 12 is used. Any state other than
                    // STATE_SERVING stops monitoring.
                    val newStatus = intent.getIntExtra(ServingConstants.Intents.ExtraKeys.EXTRA_ORDER_STATE, 12)
                    if (OrderCodes.STATE_SERVING == newStatus) {
                        return
                    }

                    stop()
                }
            }

            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success" -> {
                stop()
            }
        }
    }

    /**
     * 开始检测，本方法在已start时重复调用没有影响
     */
    fun start() {
        if (_started) {
            return
        }

        BroadcastUtil.registerReceiver(this,
                "action_end_charge_success",
                "action_order_status_changed",
                "action_order_canceled_by_driver",
                "action_order_cancel_by_passenger",
                "action_order_serving_activity_finished",
                "didi.intent.action.loginOut_success")
        _started = true

        // StayAroundDestDetector fixes its deadline when it is constructed, so the stay window
        // counts from start and not from the first tick.
        _detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
        _detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))

        // The first tick runs 3 seconds after start and then every DETECT_INTERVAL_IN_MILLIS. A
        // tick with no location leaves both detectors untouched.
        _futureTask = TimerUtil.scheduleAtFixedRate({
            val myLoc = LocationInfo.getInstance().lastLocation
            if (myLoc != null) {
                Logger2.getInstance().info(TAG, "目的地经纬度——lat：" + destLat + "  lng：" + destLng + " 司机经纬度——lat：" + myLoc.lat + "  lng：" + myLoc.lng)
                val distance = DistanceUtil.calculateDistance(destLat, destLng, myLoc.lat, myLoc.lng).toLong()
                // Both detectors receive the same distance. With threshold 200 and distance 250,
                // the stay detector finishes silently and the away detector broadcasts
                // BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE.
                for (detector in _detectors) {
                    detector.detect(distance)
                }
            }
        }, 3 * 1000L, DETECT_INTERVAL_IN_MILLIS)
    }

    /**
     * 终止检测，本方法在已stop时重复调用不会有影响
     */
    private fun stop() {
        if (_started) {
            _started = false
            // cancel(true) may interrupt a tick that is already running. Unregistering stops
            // further order broadcasts from reaching this monitor.
            _futureTask?.cancel(true)
            BroadcastUtil.unregisterReceiver(this)
        }
    }

    /**
     * 违规行为检测器
     */
    private abstract class Detector {

        // 标记是否已经检测完成
        private var _finishFlag = false

        /**
         * 根据当前与终点的距离执行一次检测
         * 返回true表示完成了检测，不再需要进行下一次检测
         */
        protected abstract fun performDetect(distance: Long): Boolean


        /**
         * Once performDetect returns true, the finish flag makes every later call a no-op, so each
         * detector broadcasts at most once.
         */
        fun detect(distance: Long) {
            if (_finishFlag) {
                return
            }
            if (performDetect(distance)) {
                _finishFlag = true
            }
        }

        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            // Receivers read the behavior code from EXTRA_KEY_BEHAVIOR.
            BroadcastUtil.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, { intent -> intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum) })
        }

    }

    // 滞留行为检测器
    private class StayAroundDestDetector(
            private val detectDurationInMillis: Int,
            private val distanceThreshold: Int
    ) : Detector() {

        // 检测事件结束的时间点
        private val detectEndTimePoint: Long = SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * Moving beyond the threshold ends this detector without a broadcast, because that case is
         * reported by StayAwayFromDestDetector. Staying within range past the deadline broadcasts
         * the stay behavior.
         */
        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                return true
            }
            // The comparison is strict. With a 180000 ms window, a driver still in range on the
            // first tick after 180 seconds triggers the broadcast.
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }

    }

    // 离开目的地行为检测器
    private class StayAwayFromDestDetector(
            private val distanceThreshold: Int
    ) : Detector() {

        override fun performDetect(distance: Long): Boolean {
            // A distance equal to the threshold does not count as leaving.
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }

    }
}
/**
 * 点检测的间隔
 */
private const val DETECT_INTERVAL_IN_MILLIS = 3 * 1000L

/**
 * This is the default for both distance_a and distance_b in newInstance.
 */
private const val DISTANCE_THRESHOLD = 200

private const val DISTANCE_DETECT_THRESHOLD = 200

/**
 * 默认检测时长，单位秒
 */
private const val DETECT_DURATION = 3 * 60

private const val TAG = "EndChargeDelayBehaviorMonitor"
