package com.didi.drn.core

import android.app.Application
import com.facebook.react.ReactNativeHost

/** The React Native host of the DRN runtime in this application. */
class DRNReactNativeHost(application: Application) : ReactNativeHost(application)
