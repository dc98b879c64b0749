/*
 * Collapses an evaluation option state to 1 or 0 and passes that value to DriverOmegaReporter,
 * through a static call that Java code can reach.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.DriverOmegaReporter

class EvaluateUtil {
    companion object {
        @JvmStatic
        fun handleDriverOmega(optionState: Int) {
            // Any state other than 1 is reported as 0
            val state = if (optionState == 1) 1 else 0
            DriverOmegaReporter.report(state)
        }
    }
}
