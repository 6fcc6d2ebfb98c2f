/*
 * Empty class with no fields or behaviour of its own.
 */
package com.belnevan.ihk.common.model.order

class AllTime
