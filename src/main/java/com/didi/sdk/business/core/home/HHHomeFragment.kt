package com.didi.sdk.business.core.home

import androidx.fragment.app.Fragment

/** The home screen the home business service hands to the app's main page. */
class HHHomeFragment : Fragment()
