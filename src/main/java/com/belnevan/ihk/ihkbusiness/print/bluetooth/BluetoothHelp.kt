/*
 * Gates Bluetooth use behind runtime permissions, makes sure the adapter is on, and hands a device
 * MAC address to a callback. checkOrFindBluetooth checks permissions and then calls tryOpenBlue.
 * tryOpenBlue uses a bonded device whose address matches, or else starts discovery and shows a
 * dialog listing entries from the "BluetoothDevice" LiveEventBus channel. The adapter, dialog,
 * receiver and device list are state shared by the whole object, so tryOpenBlue must assign
 * bluetoothAdapter before discovery or the dialog buttons use it.
 */
package com.belnevan.ihk.ihkbusiness.print.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.ext.checkPermissionGrantedState
import com.belnevan.ihk.common.ext.isContainDeniedPermission
import com.belnevan.ihk.common.ext.updatePermissionState
import com.belnevan.ihk.common.ui.PermissionInfoDialog
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.print.adapter.BluetoothListAdapter
import com.belnevan.ihk.ihkbusiness.print.databinding.DialogBluetoothListBinding
import com.belnevan.ihk.resource.R
import com.permissionx.guolindev.PermissionX

object BluetoothHelp {
    private val bluetoothPermissionList: ArrayList<String>
        /**
         * The getter builds a new list on every read. On API 31 and above it holds the split
         * Bluetooth permissions plus fine location; below that it holds only fine location.
         */
        private get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayListOf(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        } else {
            arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }

    /**
     * If permissions are missing, a true callback argument from PermissionInfoDialog opens the app
     * settings page, and false starts a PermissionX request.
     */
    fun checkOrFindBluetooth(
        activity: FragmentActivity,
        btAddress: String?,
        block: (mac: String) -> Unit,
    ) {
        val permissionList = bluetoothPermissionList
        if (activity.checkPermissionGrantedState(permissionList)) {
            tryOpenBlue(activity, btAddress, block)
        } else {
            PermissionInfoDialog(
                permissionInfo = StringUtils.getString(R.string.permission_usage_instructions_bluetooth),
                isDisable = isContainDeniedPermission(permissionList),
                onCancel = null,
            ) {
                if (it) {
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    PermissionX.init(activity)
                        .permissions(permissionList)
                        .request { allGranted, grantedList, deniedList ->
                            grantedList.updatePermissionState(true)
                            deniedList.updatePermissionState(false)
                            // The flow continues only when every permission was granted; a partial
                            // grant ends here without calling block.
                            if (allGranted) {
                                tryOpenBlue(activity, btAddress, block)
                            }
                        }
                }
            }.show(activity.supportFragmentManager, null)
        }
    }

    /**
     * Assigned only in tryOpenBlue, so discovery, refresh and cancel throw if they run before it.
     */
    private lateinit var bluetoothAdapter: BluetoothAdapter

    fun tryOpenBlue(
        context: FragmentActivity,
        btAddress: String? = null,
        block: (mac: String) -> Unit,
    ) {
        try {
            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothAdapter = bluetoothManager.adapter
            if (bluetoothAdapter.isEnabled) {
                // A matching bonded device skips discovery entirely; a null btAddress matches no
                // device, so it always leads to the list dialog.
                val device = bluetoothAdapter.bondedDevices.firstOrNull {
                    it.address == btAddress
                }
                if (device != null) {
                    block(device.address)
                } else {
                    findBluetooth(context) {
                        // The text after the newline is taken as the MAC, so
                        // "Printer\nAA:BB:CC:DD:EE:FF" gives "AA:BB:CC:DD:EE:FF".
                        val deviceMac = it.split("\n")
                        // Discovery is stopped before block runs and before the dialog closes.
                        bluetoothAdapter.cancelDiscovery()
                        block(deviceMac[1])
                        dialog?.dismiss()
                    }
                }
            } else {
                // 引导用户开启蓝牙
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // Nothing waits for the result of the enable request, so block is not called on
                // this path; the caller has to run the flow again once Bluetooth is on.
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            // Any exception from getting the adapter or reading bonded devices is shown only as a
            // toast of its message.
            showToast(e.message)
        }

    }

    /**
     * 检查是否开启了位置权限（12.0以上需检查蓝牙权限）
     */
    fun permissionBluetooth(context: FragmentActivity) {
        val permissionList = bluetoothPermissionList
        // Uses the same dialog and request flow as checkOrFindBluetooth, but only records the
        // outcome and continues with nothing.
        if (context.checkPermissionGrantedState(permissionList)) {
            return
        }
        PermissionInfoDialog(
            permissionInfo = StringUtils.getString(R.string.permission_usage_instructions_bluetooth),
            isDisable = isContainDeniedPermission(permissionList),
            onCancel = null,
        ) {
            if (it) {
                PermissionUtils.launchAppDetailsSettings()
            } else {
                PermissionX.init(context)
                    .permissions(permissionList)
                    .request { _, grantedList, deniedList ->
                        grantedList.updatePermissionState(true)
                        deniedList.updatePermissionState(false)
                    }
            }
        }.show(context.supportFragmentManager, null)
    }

    /**
     * Discovery starts before the dialog opens, so results can arrive while the list is being
     * built.
     */
    private fun findBluetooth(context: FragmentActivity, block: (mac: String) -> Unit = {}) {
        discoveryBluetooth()
        showBluetoothList(context, block)
    }

    /**
     * Non-null only while a list dialog exists; the dismiss listener clears it, which lets
     * showBluetoothList open a new one.
     */
    internal var dialog: MaterialDialog? = null
    /**
     * Holds only the latest receiver, so a second registration replaces the reference and
     * unregister releases only that one.
     */
    private var deviceReceiver: BluetoothDeviceReceiver? = null

    fun registerBluetoothReceiver(context: FragmentActivity) {
        val bluetoothDeviceReceiver = BluetoothDeviceReceiver()
        deviceReceiver = bluetoothDeviceReceiver
        // 注册广播接收器
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)// 监听蓝牙状态改变
            addAction(BluetoothDevice.ACTION_FOUND)//找到新的设备
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)//开始查找
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)//结束查找
        }
        // Listens for state changes, found devices, and discovery start and end.
        context.registerReceiver(bluetoothDeviceReceiver, intentFilter)
    }

    private fun showBluetoothList(
        context: FragmentActivity,
        block: (mac: String) -> Unit = {},
    ) {
        // Returning early stops a second call from stacking dialogs or adding another list
        // observer.
        if (dialog?.isShowing == true) {
            return
        }
        dialog = MaterialDialog(context)
        val binding =
            DialogBluetoothListBinding.inflate(LayoutInflater.from(context), null, false)
                .apply {
                    bluetoothRecyclerView.apply {
                        adapter = bluetoothListAdapter
                        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                    // The adapter wraps this same list instance, so clearing the list and
                    // notifying the adapter empties the view before the scan restarts.
                    refresh.setOnClickListener {
                        bluetoothList.clear()
                        bluetoothListAdapter.notifyDataSetChanged()
                        discoveryBluetooth()
                    }
                    cancelIv.setOnClickListener {
                        dialog?.dismiss()
                        bluetoothAdapter.cancelDiscovery()
                        // Emptying the list means the next dialog starts without stale entries.
                        bluetoothList.clear()
                    }
                    bluetoothListAdapter.setOnItemClickListener { _, _, position ->
                        bluetoothListAdapter.data.getOrNull(position)?.let {
                            block.invoke(it)
                        }
                    }
                }

        dialog?.setContentView(binding.root)

        dialog?.setOnDismissListener { dialog = null }
        dialog?.cancelOnTouchOutside(false)
        dialog?.show()
        // Each opened dialog adds an observer bound to the activity's lifecycle.
        refreshBluetoothList(context)
    }


    /**
     * The catch covers a receiver that is no longer registered; deviceReceiver is not cleared, so
     * a second call shows a toast.
     */
    fun unregister(context: FragmentActivity) {
        deviceReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Throwable) {
                showToast(e.message)
            }
        }
    }

    private fun discoveryBluetooth() {
        // Any running scan is cancelled first so that a refresh always restarts discovery.
        if (bluetoothAdapter.isDiscovering) {
            bluetoothAdapter.cancelDiscovery()
        }
        bluetoothAdapter.startDiscovery()
    }

    private fun refreshBluetoothList(context: FragmentActivity) {
        LiveEventBus.get<String>("BluetoothDevice")
            .observe(context) {
                // The contains check keeps repeated reports or extra observers from duplicating
                // entries; new entries are appended and only the last position is notified.
                if (!bluetoothList.contains(it)) {
                    bluetoothList.add(it)
                    bluetoothListAdapter.notifyItemInserted(bluetoothList.size - 1)
                }
            }
    }

    /**
     * Lives as long as the object does and is shared by every dialog; any change must be followed
     * by a notify call on bluetoothListAdapter.
     */
    val bluetoothList = ArrayList<String>()
    /**
     * Built on first use and reused by every later dialog.
     */
    private val bluetoothListAdapter by lazy { BluetoothListAdapter(bluetoothList) }

}
