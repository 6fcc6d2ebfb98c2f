package com.belnevan.mercer.core

/**
 * Marks a service facade that builds its Retrofit service through [Watermelon].
 */
interface OnAdaptiveRetrofit
