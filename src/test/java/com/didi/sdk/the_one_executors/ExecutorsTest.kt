/*
 * Checks that Job and Call run the lambda, Runnable or Callable they wrap, through realRun and
 * realCall. It also checks that getFieldSafe reads a private field by reflection only when its
 * third argument is true, and returns null otherwise or when the field does not exist.
 */
package com.didi.sdk.the_one_executors

import com.didi.sdk.the_one_executors.job.Call
import com.didi.sdk.the_one_executors.job.Job
import com.didi.sdk.the_one_executors.util.getFieldSafe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class ExecutorsTest {
    private class Box {
        /**
         * The private field that getFieldSafe reaches only when access is forced.
         */
        private val secret = "s"
    }

    @Test fun jobsAndCallsRunTheBodyTheyWereGivenAndFieldsAreReadSafely() {
        var ran = 0
        Job { ran++ }.realRun()
        Job(Runnable { ran += 10 }).realRun()
        // 1 from the lambda plus 10 from the Runnable gives 11, so each body ran once.
        assertEquals(11, ran)
        assertEquals(5, Call { 5 }.realCall())
        assertEquals("x", Call(Callable { "x" }).realCall())

        assertEquals("s", getFieldSafe(Box(), "secret", true))
        // Without the true flag the private field is not read, and null comes back instead of an
        // exception.
        assertNull(getFieldSafe(Box(), "secret"))
        assertNull(getFieldSafe(Box(), "missing", true))
    }
}
