package com.didi.sdk.tools.utils

class DoubleClickUtil {
    companion object {
        private const val DEFAULT_CLICK_INTERVAL = 1000
        /**
         * One timestamp is shared by every caller, so clicks on different views throttle each
         * other.
         */
        private var lastClickTime: Long = 0

        /**
         * Returns true if a click action is considered double click
         *
         * @return true for double click
         */
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(DEFAULT_CLICK_INTERVAL)
        }

        /**
         * Returns true if a click action is considered double click by given
         * click interval
         *
         * @param timeLength click interval in milliseconds
         */
        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - lastClickTime
            // Only a gap strictly between 0 and timeLength counts: with 1000, 999 ms is a double
            // click and 1000 ms is not.
            if (timeD in 1..timeLength - 1) {
                return true
            }
            // A double click leaves the timestamp unchanged, so later clicks are timed from the
            // last accepted click.
            lastClickTime = time
            return false
        }
    }
}
