package com.draberio.bundle.manager.core

/**
 * 常量
 */
const val TAG = "DRN-Bundle"
