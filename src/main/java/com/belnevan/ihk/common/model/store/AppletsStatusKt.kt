/*
 * Integer codes that AppletsStatus and AppletsCode compare against in their isExclusive checks.
 */
package com.belnevan.ihk.common.model.store

const val APPLET_STATUS_CLOSE = 0

const val APPLET_STATUS_OPEN = 1

const val PLATFORM_TYPE_ZERO = 0

const val PLATFORM_TYPE_ONE = 1
