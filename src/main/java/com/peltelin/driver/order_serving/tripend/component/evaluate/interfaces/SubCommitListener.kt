package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told when the evaluation form has been sent. */
interface SubCommitListener {
    fun onSubmitCommit()
}
