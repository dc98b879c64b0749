// Stand-in for the hybrid web container's (FusionKit) web view type.
package com.didi.onehybrid.api.core

interface IWebView
