/*
 * Models keypad presses that edit an amount text: each event's process takes the current text and
 * returns the new one, by appending a digit, adding at most one point, deleting the last
 * character, or replacing everything with a fixed value.
 */
package com.belnevan.ihk.common.model.bill

open class PayKeyEvent(val key: Char?) {

    companion object {
        val KEY_EVENT_0 = PayKeyEvent('0')
        val KEY_EVENT_1 = PayKeyEvent('1')
        val KEY_EVENT_2 = PayKeyEvent('2')
        val KEY_EVENT_3 = PayKeyEvent('3')
        val KEY_EVENT_4 = PayKeyEvent('4')
        val KEY_EVENT_5 = PayKeyEvent('5')
        val KEY_EVENT_6 = PayKeyEvent('6')
        val KEY_EVENT_7 = PayKeyEvent('7')
        val KEY_EVENT_8 = PayKeyEvent('8')
        val KEY_EVENT_9 = PayKeyEvent('9')
        val KEY_EVENT_POINT = object : PayKeyEvent('.') {
            // Text that already holds a point comes back unchanged, so "1.5" stays "1.5".
            override fun process(chars: CharSequence): CharSequence =
                if (!chars.contains('.')) super.process(chars) else chars
        }
        val KEY_EVENT_DELETE = object : PayKeyEvent(null) {
            // Blank or empty text is returned as is, so subSequence never gets an end of -1.
            override fun process(chars: CharSequence): CharSequence =
                if (chars.isNotBlank()) chars.subSequence(0, chars.length - 1) else chars
        }

        val KEY_EVENT_20 = ValueKeyEvent(20)
        val KEY_EVENT_50 = ValueKeyEvent(50)
        val KEY_EVENT_100 = ValueKeyEvent(100)
        val KEY_EVENT_500 = ValueKeyEvent(500)
        val KEY_EVENT_1000 = ValueKeyEvent(1000)

        /**
         * 快速输入数字
         */
        class ValueKeyEvent(
            private val value: Int
        ) : PayKeyEvent(null) {
            // Ignores the input, so value 50 turns any text into "50".
            override fun process(chars: CharSequence): CharSequence = "$value"
        }
    }

    /**
     * Appends the key, so "12" plus '3' gives "123"; events with a null key must override this or
     * it throws.
     */
    open fun process(chars: CharSequence): CharSequence =
        if (key != null) "$chars$key" else throw Exception("can not handle :$this")
}
