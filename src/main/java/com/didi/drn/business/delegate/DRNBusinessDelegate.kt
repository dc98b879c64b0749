package com.didi.drn.business.delegate

/** What a DRN page's business hands its container. */
interface DRNBusinessDelegate

/** The outcome of loading a DRN page. */
class LoadResult
