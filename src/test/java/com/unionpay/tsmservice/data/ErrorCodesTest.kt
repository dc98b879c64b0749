/*
 * Checks the two code mappings: success codes give an empty string, known codes a fixed five-digit
 * code, null or empty a zero code, and unknown codes their own text behind a 1 for internal or a 2
 * for third-party codes.
 */
package com.unionpay.tsmservice.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorCodesTest {
    @Test fun mapsInternalCodes() {
        assertEquals("", ErrorCodes.mapErrorCode(ErrorCodes.CODE_0000))
        assertEquals("00027", ErrorCodes.mapErrorCode("10038"))
        assertEquals("00046", ErrorCodes.mapErrorCode("0045"))
        assertEquals("00000", ErrorCodes.mapErrorCode(null))
        assertEquals("00000", ErrorCodes.mapErrorCode(""))
        // unknown codes keep their digits behind a "1", leading zeros included
        assertEquals("10", ErrorCodes.mapErrorCode(ErrorCodes.CODE_0))
        assertEquals("110053", ErrorCodes.mapErrorCode(ErrorCodes.CODE_10053))
    }

    @Test fun mapsThirdPartyCodes() {
        assertEquals("", ErrorCodes.mapThirdPartyCode("000000"))
        assertEquals("20044", ErrorCodes.mapThirdPartyCode("third_party_sdk_0002"))
        assertEquals("20000", ErrorCodes.mapThirdPartyCode(null))
        // Letters are kept as well as digits.
        assertEquals("2abc", ErrorCodes.mapThirdPartyCode("abc"))
        assertEquals("20000", ErrorCodes.mapThirdPartyCode(""))
    }
}
