/*
 * Listens for Bluetooth discovery broadcasts and keeps only found devices whose major class is
 * imaging. It posts each one on the "BluetoothDevice" event bus channel as name and address joined
 * by a newline, which is the format BluetoothListAdapter splits. The discovery-finished broadcast
 * is only logged, and other actions are ignored.
 */
package com.belnevan.ihk.ihkbusiness.print.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus

class BluetoothDeviceReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothDevice.ACTION_FOUND -> {
                // 获得已经搜索到的蓝牙设备
                val device: BluetoothDevice? =
                    intent?.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                Log.e("bluetooth", device.toString())


                // only imaging-class devices (printers) are reported
                val boolean = if (device == null) {
                    false
                } else if (device.bluetoothClass == null) {
                    false
                } else {
                    device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.IMAGING
                }

                if (boolean) {
                    // A null name is written as the text "null" by the template, so the string
                    // still has two parts for the adapter.
                    LiveEventBus.get<String>("BluetoothDevice")
                        .post("""${device?.name}${'\n'}${device?.address}""")
                }
            }
            // Only logs here, so listeners on the bus get no signal that the search has ended.
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                Log.i("bluetoothReceiver", "搜索结束!")
            }
            else -> {

            }
        }
    }


}
