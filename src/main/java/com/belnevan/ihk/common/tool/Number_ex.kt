/*
 * Extension helpers that turn Float, Double, BigDecimal and String values into display text,
 * either trimming a whole number's ".0" tail or fixing exactly two decimals. The nullable and
 * String versions all funnel into the Double versions, and null, empty or unparsable input falls
 * back to "0" or "0.00" instead of throwing. The @JvmName getters expose each conversion to Java
 * under a single name per result kind, told apart by receiver type.
 */
package com.belnevan.ihk.common.tool

import java.math.BigDecimal

/**
 * 判断是否是整数
 */
fun Float.isInt() = this == this.toInt().toFloat()

/**
 * 判断是否是整数
 */
fun Double.isInt(): Boolean = this == this.toInt().toDouble()


/**
 * 去除整数的尾巴
 *
 * 1.0 变为 1
 */
fun Float.getIntString(): String = if (isInt()) "${this.toInt()}" else "$this".getIntString()

/**
 * 去除整数的尾巴
 * 1.0 变为 1
 */
fun Double.getIntString(): String {
    var result: String

    // isInt compares against toInt(), which clamps, so 1.0E10 is not an integer here and goes to
    // the BigDecimal branch.
    if (isInt()) {
        result = "${this.toInt()}"
    } else {
        // toPlainString avoids scientific notation: 1.0E10 becomes "10000000000" rather than
        // "1.0E10".
        result = BigDecimal("$this").toPlainString()
        // Drops a remaining ".0" tail by keeping the text before the first dot.
        if(result.endsWith(".0")){
            result = result.split(".").first()
        }
    }


    return result
}

/**
 * 去除整数的尾巴
 * 1.0 变为 1
 */
fun Double?.getIntString(): String {
    // Null becomes "0", matching the String and BigDecimal versions.
    return if (this != null) {
        this.getIntString()
    } else {
        "0"
    }
}
@get:JvmName("intStringOf") val Double?.intString get() = getIntString()


/**
 * 去除整数的尾巴
 * 1.0 变为 1
 */
fun String?.getIntString(): String {
    var result = "0"
    try {

        result = if (this.isNullOrEmpty()) {
            "0"
        } else {
            "${this.toDouble().getIntString()}"
        }
    } catch (e: Exception) {

    }
    return result
}
@get:JvmName("intStringOf") val String?.intString get() = getIntString()

/**
 * 去除整数的尾巴
 * 1.0 变为 1
 */
fun BigDecimal?.getIntString(): String {
    // Goes through the String path, so null gives "0".
    return this?.toString().getIntString()
}

/**
 * 转为 带有两位小数的 字符串
 * 1 变为 1.00
 */
fun Double?.getTake2fNumber(): String {
    // The value is formatted at full Double precision, e.g. 123456789.12 gives "123456789.12".
    return if (this == null || this == 0.0) {
        "0.00"
    } else {
        // String.format rounds to two places using the default locale, e.g. 3.14159 gives "3.14",
        // and the decimal separator follows the locale.
        try {
            String.format("%.2f", this)
        } catch (e: Exception) {
            "0.00"
        }

    }
}
@get:JvmName("take2fNumberOf") val Double?.take2fNumber get() = getTake2fNumber()

/**
 * 转为 带有两位小数的 字符串
 * 1 变为 1.00
 */
fun Float?.getTake2fNumber(): String {
    return if (this == null || this == 0.0f) {
        "0.00"
    } else {
        this.runCatching {
            String.format("%.2f", this)
        }.getOrElse { "0.00" }

    }
}

/**
 * 转为 带有两位小数的 字符串
 * 1 变为 1.00
 */
fun BigDecimal?.getTake2fNumber(): String {
    // == uses equals, which compares scale, so 0.00 does not match ZERO; it still formats to
    // "0.00".
    return if (this == null || this == BigDecimal.ZERO) {
        "0.00"
    } else {

        this.runCatching {
            String.format("%.2f", this)
        }.getOrElse { "0.00" }
    }
}
@get:JvmName("take2fNumberOf") val BigDecimal?.take2fNumber get() = getTake2fNumber()

/**
 * 转为 带有两位小数的 字符串
 * 1 变为 1.00
 */
fun String?.getTake2fNumber(): String {

    return if (this.isNullOrEmpty()) {
        "0.00"
    } else {
        try {
            String.format("%.2f", this.toDouble())
        } catch (e: Exception) {
            "0.00"
        }

    }
}
@get:JvmName("take2fNumberOf") val String?.take2fNumber get() = getTake2fNumber()
