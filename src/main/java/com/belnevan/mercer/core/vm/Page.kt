package com.belnevan.mercer.core.vm

/**
 * The state of a screen's page, as a view model reports it.
 */
sealed class Page
