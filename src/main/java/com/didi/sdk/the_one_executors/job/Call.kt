/*
 * Wraps either a Kotlin lambda or a Callable and runs whichever one was set, returning its result.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil
import java.util.concurrent.Callable

class Call<T> {
    private val task: Callable<T>?
    private val job: (() -> T)?

    constructor(job: () -> T){
        this.task = null
        this.job = job
    }

    constructor(task: Callable<T>) {
        this.task = task
        this.job = null
    }

    internal fun realCall(): T? {
        if (task == null && job != null) return job.invoke()
        else if (task != null && job == null) return task.call()
        else{
            // Each constructor sets exactly one of the two, so this branch logs and returns null
            // only if neither or both are set.
            LogUtil.e("you must set job or task on Call.")
            return null
        }
    }
}
