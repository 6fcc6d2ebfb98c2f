package com.belnevan.mercer.core.support

/**
 * [OnLifecycleSupport] of an activity.
 */
interface OnActivityLifecycleSupport : OnLifecycleSupport
