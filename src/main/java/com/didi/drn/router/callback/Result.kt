package com.didi.drn.router.callback

/** The outcome of a DRN route. */
class Result
