/*
 * Names integer printer status codes. The codes 0x01 to 0x09 cover normal, preparing,
 * communication, paper, heat, lid, cutter and black-mark states, and 0x1F9 and 0x1FB cover a
 * missing device and PRINT_UPGRADE_FAIL.
 */
package com.belnevan.ihk.ihkbusiness.print.mode

object SunMiPrintStatus {
    //正常
    const val PRINT_STATUS_NORMAL = 0x01
    //打印机准备中
    const val PRINT_STATUS_PREPARING = 0x02
    //通讯异常
    const val PRINT_STATUS_COMMUNICATION_EXCEPTION = 0x03
    //缺纸
    const val PRINT_STATUS_NOT_PAPER = 0x04
    //打印机过热
    const val PRINT_STATUS_HOT = 0x05
    //打印头开盖
    const val PRINT_STATUS_OPEN_LID = 0x06
    //切刀异常
    const val PRINT_STATUS_CUTTER_ABNORMAL = 0x07
    const val PRINT_STATUS_CUTTER_NORMAL = 0x08
    //黑标纸异常
    const val PRINT_STATUS_NOT_BLACK_MARK = 0x09
    //未找到设备
    const val PRINT_STATUS_NOT_FIND_DEVICE = 0x1F9
    const val PRINT_STATUS_PRINT_UPGRADE_FAIL = 0x1FB
}
