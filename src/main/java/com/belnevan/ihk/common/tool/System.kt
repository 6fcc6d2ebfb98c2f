/*
 * Device helpers: SDK level checks, looking up a USB scanner, a persistent device identifier,
 * checks for an installed app or a camera, a started countdown timer and fixed storage base
 * addresses. The identifier is read from MMKV first, then from a file on external storage, and is
 * only generated when both are blank. A generated value is written to the file, and it is copied
 * into MMKV only if that write succeeded. A value read from the file is copied back into MMKV.
 */
package com.belnevan.ihk.common.tool

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.model.scan.ScanDevice
import com.belnevan.ihk.common.model.scan.hasDevice
import com.tencent.mmkv.MMKV
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Android O(API 26) 版本
 */
fun systemVersionO() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Android R(api 30) 版本
 */
fun systemVersionR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * Entries that getScanUsbDevice matches through hasDevice against each attached USB device.
 */
private val scanDeviceList = mutableListOf(
    ScanDevice(12879, 49),
    ScanDevice(12879, 65)
)

/**
 * 获取所有usb设备
 */
fun getAllUsbDevice(context: Context): Map<String, UsbDevice> {
    val usbManager = ContextCompat.getSystemService(context, UsbManager::class.java)

    // Without a UsbManager, the result is an empty map rather than null.
    return usbManager?.deviceList ?: hashMapOf()
}

/**
 * usb扫码设备
 */
fun getScanUsbDevice(context: Context): UsbDevice? {

    val usbList = getAllUsbDevice(context)

    // Keeps matches in the source map's iteration order, so the device returned is the first one
    // matched.
    val linkedHashMap = LinkedHashMap<String, UsbDevice>()
    usbList.forEach {
        //有效的usb设备
        if (scanDeviceList.hasDevice(it.value)) {
            linkedHashMap[it.key] = it.value
        }
    }

    return if (linkedHashMap.isEmpty()) {
        null
    } else {
        linkedHashMap.values.toMutableList().getOrNull(0)
    }
}

/**
 * Created with the file's other top-level values on first use of this file, so MMKV must be
 * initialized before any function here is called.
 */
private val mmkv = MMKV.mmkvWithID("icanyin")

private val uuidFilePath = "${SDCardUtils.getSDCardPathByEnvironment()}/icanyin/icanyin.txt"

fun getAndroidId(context: Context): String? =
    mmkv.decodeString("icanyin_uuid").let { uuid ->
        if (uuid.isNullOrBlank()) {
            FileIOUtils.readFile2String(uuidFilePath).let {
                //写入文件
                if (it.isNullOrBlank()) {
                    val copyUuid = uuid(context)
                    // If the write fails the id is still returned but not cached, so the next call
                    // reads the file and generates again.
                    if (FileIOUtils.writeFileFromString(uuidFilePath, copyUuid)) {
                        mmkv.encode("icanyin_uuid", copyUuid)
                    }
                    copyUuid
                } else {
                    mmkv.encode("icanyin_uuid", it)
                    it
                }
            }


        } else {
            uuid
        }
    }

@JvmName("androidIdOf")
fun Context.getAndroidId(): String? = getAndroidId(this)

/**
 * The id is a UUID whose high 64 bits come from the hash of a hardware digit string and whose low
 * 64 bits come from the hash of the serial. Build.getSerial throws SecurityException without
 * permission, which switches to ANDROID_ID. A null serial hashes to 0. The digit string is "35"
 * followed by the last digit of each Build field's length, e.g. a BOARD of length 14 adds "4".
 */
@SuppressLint("HardwareIds", "MissingPermission")
private fun uuid(context: Context): String {
    //序列号
    val serial =
        try {
            if (systemVersionO()) Build.getSerial() else Build.SERIAL
        } catch (e: Exception) {
            Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

    //硬编码设备码
    val hardware = "35" +
            Build.BOARD.length.remainder() +
            Build.BRAND.length.remainder() +
            Build.BRAND.length.remainder() +
            Build.CPU_ABI.length.remainder() +
            Build.DEVICE.length.remainder() +
            Build.DISPLAY.length.remainder() +
            Build.HOST.length.remainder() +
            Build.ID.length.remainder() +
            Build.MANUFACTURER.length.remainder() +
            Build.MODEL.length.remainder() +
            Build.PRODUCT.length.remainder() +
            Build.TAGS.length.remainder() +
            Build.TYPE.length.remainder() +
            Build.USER.length.remainder()

    // 通过硬件信息和序列号生成UUID来保证设备的唯一性
    return UUID(hardware.hashCode().toLong(), serial.hashCode().toLong()).toString()
}

/**
 * Last decimal digit of a non-negative length, e.g. 14 gives 4.
 */
private fun Int.remainder(): Int {
    return this % 10
}

/**
 * 检查App是否安装
 * @param packageName 包名
 */
fun checkAppInstalled(packageName: String): Boolean {
    if (packageName.isEmpty()) return false
    return try {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // gives false.
        Utils.getApp().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}

fun hasCamera(context: Context): Boolean {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val cameraIdList = cameraManager.cameraIdList
    // True when camera2 reports at least one camera id.
    return cameraIdList.isNotEmpty()
}

/**
 * 倒计时
 * @param millisInFuture 倒计时总时间
 * @param stepTime 倒计时间隔时间
 * @param block 倒计时回调
 * @param finish 倒计时完成回调
 * @return CountDownTimer 倒计时对象
 */
fun countDown(
    millisInFuture: Long,
    stepTime: Long = 1000,
    block: (Long) -> Unit,
    finish: () -> Unit = {}
) = object : CountDownTimer(millisInFuture, stepTime) {
    // Receives the remaining milliseconds, e.g. about 5000, 4000 and so on for a total of 5000 and
    // a step of 1000.
    override fun onTick(millisUntilFinished: Long) {
        block(millisUntilFinished)
    }

    // The timer is started and returned, so callers can cancel it before this runs.
    override fun onFinish() {
        finish()
    }
}.start()


/**
 * Fixed base address for reading stored files.
 */
fun ossPullUrl(): String {
    return "https://file.app.example"
}

/**
 * Fixed base address for uploading files.
 */
fun ossPushUrl(): String {
    return "https://endpoint.file.app.example"
}
