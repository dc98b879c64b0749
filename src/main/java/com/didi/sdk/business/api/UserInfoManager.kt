package com.didi.sdk.business.api

/**
 * The signed-in driver's phone, uid and ticket as the account has them now (null while signed
 * out).
 */
class UserInfoManager private constructor() {
    fun getPhone(): String? = DriverAccount.current().driverPhoneNum()

    fun getUid(): String? = DriverAccount.current().driverId()

    fun getTicket(): String? = DriverAccount.current().ticket()

    companion object {
        private val INSTANCE = UserInfoManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
