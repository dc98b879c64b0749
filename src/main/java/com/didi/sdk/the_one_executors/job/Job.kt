package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil

/**
 * A job is a runnable object,support by both kotlin and java
 */
class Job {
    private val task: Runnable?
    private val job: (() -> Unit)?

    /**
     * kotlin job struct,you can pass a {}
     */
    constructor(job: () -> Unit){
        this.task = null
        this.job = job
    }

    /**
     * task struct,you can pass a implement of Runnable
     */
    constructor(task: Runnable) {
        this.task = task
        this.job = null
    }

    /**
     * Each constructor sets exactly one source, so one of the first two branches runs. Anything it
     * throws propagates to the caller.
     */
    internal fun realRun() {
        if (task==null && job!=null) job.invoke()
        else if (task!=null && job==null) task.run()
        else LogUtil.e("you must set job or task.")
    }
}
