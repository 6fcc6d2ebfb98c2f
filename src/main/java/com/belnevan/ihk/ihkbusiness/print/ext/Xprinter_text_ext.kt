package com.belnevan.ihk.ihkbusiness.print.ext

import com.belnevan.ihk.ihkbusiness.print.xprinter.XPrinter
import net.posprinter.POSPrinter

/**
 * Text styles and line layout for the ESC/POS printers. Styles are ESC/POS commands sent to the
 * printer's connection; text goes through printString, so the slip holds exactly the lines built
 * here. Widths count printer columns: a full-width (e.g. Chinese) character takes two, any other
 * one; an enlarged character takes twice as many.
 */
private val ESC_ALIGN_LEFT = byteArrayOf(0x1B, 0x61, 0x00)
private val ESC_ALIGN_CENTER = byteArrayOf(0x1B, 0x61, 0x01)
private val GS_SIZE_NORMAL = byteArrayOf(0x1D, 0x21, 0x00)
private val GS_SIZE_DOUBLE = byteArrayOf(0x1D, 0x21, 0x11)
private val ESC_BOLD_ON = byteArrayOf(0x1B, 0x45, 0x01)
private val ESC_BOLD_OFF = byteArrayOf(0x1B, 0x45, 0x00)

private fun POSPrinter.command(bytes: ByteArray) {
    connection?.sendData(bytes)
}

/**
 * Normal size, bold off
 */
fun POSPrinter.normalText() {
    command(GS_SIZE_NORMAL)
    command(ESC_BOLD_OFF)
}

/**
 * Double width and height
 */
fun POSPrinter.enlargeText() {
    command(GS_SIZE_DOUBLE)
}

/**
 * Bold, until normalText
 */
fun POSPrinter.boldText() {
    command(ESC_BOLD_ON)
}

fun POSPrinter.alignmentCenter() {
    command(ESC_ALIGN_CENTER)
}

fun POSPrinter.alignmentLeft() {
    command(ESC_ALIGN_LEFT)
}

/**
 * Prints one line centred and enlarged; then back to left-aligned, the size stays enlarged
 */
fun POSPrinter.centerEnlargePrint(text: String?) {
    alignmentCenter()
    enlargeText()
    printString(text.orEmpty().endLine())
    alignmentLeft()
}

/**
 * Prints one line centred; then back to left-aligned
 */
fun POSPrinter.printTextCenter(text: String?) {
    alignmentCenter()
    printString(text.orEmpty().endLine())
    alignmentLeft()
}

/**
 * Feeds the paper by lines
 */
fun POSPrinter.feedPaper(lines: Int) {
    feedLine(lines)
}

fun newLine(): String = "\n"

/**
 * Two columns over the full line: left aligned left, right aligned right
 */
fun formatPrintText(printSize: Int, left: String, right: String, isEnlarge: Boolean = false): String {
    val space = maxLength(printSize, isEnlarge) - printLength(left) - printLength(right)
    return left + " ".repeat(space.coerceAtLeast(1)) + right + newLine()
}

/**
 * Three columns over the full line: first aligned left, second in the middle column, third aligned
 * right. The daily report's first column is wider on 80mm paper
 */
fun formatPrinterTextThree(
    printSize: Int,
    first: String,
    second: String,
    third: String,
    isDaily: Boolean = false,
): String {
    val maxLength = maxLength(printSize, false)
    val firstWidth = if (isDaily) {
        maxLength - XPrinter.THREE_COLUMN_CENTER_LENGTH - XPrinter.THREE_COLUMN_END_LENGTH
    } else {
        threeColumnStartLength(printSize)
    }
    val firstColumn = first + " ".repeat((firstWidth - printLength(first)).coerceAtLeast(1))
    val secondColumn = second + " ".repeat(
        (XPrinter.THREE_COLUMN_CENTER_LENGTH - printLength(second)).coerceAtLeast(1)
    )
    val space = maxLength - printLength(firstColumn) - printLength(secondColumn) - printLength(third)
    return firstColumn + secondColumn + " ".repeat(space.coerceAtLeast(0)) + third + newLine()
}

/**
 * Splits the text at the first column's width; printType 2 is the first of two columns, 3 the
 * first of three
 */
fun String.splitPrintText(printSize: Int, isEnlarge: Boolean = false, printType: Int = 2): List<String> {
    val width = if (printType == 3) {
        threeColumnStartLength(printSize)
    } else {
        twoColumnStartLength(printSize, isEnlarge)
    }
    val parts = mutableListOf<String>()
    val part = StringBuilder()
    var partLength = 0
    for (char in this) {
        val charLength = charLength(char)
        if (partLength + charLength > width && part.isNotEmpty()) {
            parts += part.toString()
            part.clear()
            partLength = 0
        }
        part.append(char)
        partLength += charLength
    }
    if (part.isNotEmpty() || parts.isEmpty()) {
        parts += part.toString()
    }
    return parts
}

private fun String.endLine(): String = if (endsWith("\n")) this else this + newLine()

private fun maxLength(printSize: Int, isEnlarge: Boolean): Int {
    val length = if (printSize == 58) XPrinter.MAX_LENGTH_58 else XPrinter.MAX_LENGTH_80
    return if (isEnlarge) length / XPrinter.LEN_TWO else length
}

private fun twoColumnStartLength(printSize: Int, isEnlarge: Boolean): Int =
    if (printSize == 58) {
        if (isEnlarge) XPrinter.ENLARGE_TWO_COLUMN_START_LENGTH_58 else XPrinter.TWO_COLUMN_START_LENGTH_58
    } else {
        if (isEnlarge) XPrinter.ENLARGE_TWO_COLUMN_START_LENGTH_80 else XPrinter.TWO_COLUMN_START_LENGTH_80
    }

private fun threeColumnStartLength(printSize: Int): Int =
    if (printSize == 58) {
        XPrinter.MAX_LENGTH_58 - XPrinter.THREE_COLUMN_CENTER_LENGTH - XPrinter.THREE_COLUMN_END_LENGTH
    } else {
        XPrinter.THREE_COLUMN_START_LENGTH_80
    }

private fun printLength(text: String): Int = text.sumOf { charLength(it) }

private fun charLength(char: Char): Int = if (char.code > 0xFF) XPrinter.LEN_TWO else XPrinter.LEN_ONE
