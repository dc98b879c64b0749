/*
 * Holds two global lists of listeners, one for app events (active and background) and one for
 * container events (appear and disappear). Each on-method sends its event to every listener of its
 * kind in the order they were added.
 */
package com.didi.drn.lifecycle

/**
 * 抛出两个状态
 */
object DRNState {

    /**
     * A list can hold duplicates, so a listener added twice is called twice per event. There is no
     * method that removes a listener.
     */
    private val sDRNAppStateListener = mutableListOf<DRNAppStateListener>()
    private val sDRNContainerStateListeners = mutableListOf<DRNContainerStateListener>()

    fun addAppObserver(listener: DRNAppStateListener) {
        sDRNAppStateListener.add(listener)
    }

    fun addDRNContainerObserver(listener: DRNContainerStateListener) {
        sDRNContainerStateListeners.add(listener)
    }

    fun onActive() {
        // The try wraps the whole loop, so a listener that throws stops delivery to every later
        // listener for this event. The exception is only printed.
        try {
            for (listener in sDRNAppStateListener) {
                listener.onActive()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackground() {
        try {
            for (listener in sDRNAppStateListener) {
                listener.onBackground()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //出现
    fun onAppear() {
        // The container events follow the same rule: one throwing listener skips all the listeners
        // after it.
        try {
            for (listener in sDRNContainerStateListeners) {
                listener.onAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //消失
    fun onDisAppear() {
        try {
            for (listener in sDRNContainerStateListeners) {
                listener.onDisAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface DRNAppStateListener {
        /**
         * 可见
         */
        fun onActive()

        /**
         * 不可见
         */
        fun onBackground()
    }

    interface DRNContainerStateListener {
        /**
         * 可见
         */
        fun onAppear()

        /**
         * 不可见
         */
        fun onDisAppear()
    }

}
