/*
 * Declares the numeric field codes and data types used with PrinterFieldBean, and adds
 * property-style setters for its four IP address parts. The JvmName makes Java see these members
 * on a PrinterFieldBeanKt class. Each setter forwards to the matching set function. Each getter is
 * deprecated at ERROR level, so Kotlin code that reads it will not compile.
 */
@file:JvmName("PrinterFieldBeanKt")

package com.belnevan.ihk.common.model.print

const val PRINTER_FIELD_CODE_0 = 0
const val PRINTER_FIELD_CODE_1 = 1
const val PRINTER_FIELD_CODE_2 = 2
const val PRINTER_FIELD_CODE_3 = 3
const val PRINTER_FIELD_CODE_4 = 4
const val PRINTER_FIELD_CODE_5 = 5


/**
 * No value 7 is declared; the types run from 0 to 6 and then from 8 to 14.
 */
const val PRINTER_DATA_TYPE_0 = 0
const val PRINTER_DATA_TYPE_1 = 1
const val PRINTER_DATA_TYPE_2 = 2
const val PRINTER_DATA_TYPE_3 = 3
const val PRINTER_DATA_TYPE_4 = 4
const val PRINTER_DATA_TYPE_5 = 5
const val PRINTER_DATA_TYPE_6 = 6
const val PRINTER_DATA_TYPE_8 = 8
const val PRINTER_DATA_TYPE_9 = 9
const val PRINTER_DATA_TYPE_10 = 10
const val PRINTER_DATA_TYPE_11 = 11
const val PRINTER_DATA_TYPE_12 = 12
const val PRINTER_DATA_TYPE_13 = 13
const val PRINTER_DATA_TYPE_14 = 14

// Assignment forms of the PrinterFieldBean IP part setters. The parts are private, so these
// are write-only.
private const val IP_PART_NO_GETTER = "An IP address part is write-only; read ipAddress()"
var PrinterFieldBean.ipAddressOne: String
    /**
     * If this getter is reached anyway, it throws UnsupportedOperationException rather than
     * returning a value.
     */
    @Deprecated(IP_PART_NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(IP_PART_NO_GETTER)
    set(value) = setIpAddressOne(value)
var PrinterFieldBean.ipAddressTwo: String
    @Deprecated(IP_PART_NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(IP_PART_NO_GETTER)
    set(value) = setIpAddressTwo(value)
var PrinterFieldBean.ipAddressThree: String
    @Deprecated(IP_PART_NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(IP_PART_NO_GETTER)
    set(value) = setIpAddressThree(value)
var PrinterFieldBean.ipAddressFour: String
    @Deprecated(IP_PART_NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(IP_PART_NO_GETTER)
    set(value) = setIpAddressFour(value)
