package com.belnevan.mercer.core.usecase.countdown

/**
 * One state of a count-down: the seconds left and the label to show.
 */
open class Snippet(val value: Int, val label: String)

/**
 * The count-down is over (or not started): the label asks for a new start.
 */
class CountDownComplete(label: String) : Snippet(0, label)
