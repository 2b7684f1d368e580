/*
 * Drives one device type through scanning, connecting, receiving and writing, with its logic on a
 * main-thread scope (Dispatchers.Main.immediate) and socket I/O on Dispatchers.IO. Each connection
 * try is a Link, and link points at the current one. Asynchronous events are checked against link,
 * so events of replaced or ended tries are ignored. open starts a try, connected and drop finish
 * it, end tears it down, and a retry is a new Link with retry - 1. Writes go one at a time under a
 * mutex, and a BLE write waits for onCharacteristicWrite to complete the Link's deferred.
 */
package com.lzx.daq.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothSocket
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.lzx.daq.bluetooth.client.ClientState
import com.lzx.daq.bluetooth.client.ClientType
import com.lzx.daq.bluetooth.client.ConnectionState
import com.lzx.daq.bluetooth.client.ConnectionStateCallback
import com.lzx.daq.bluetooth.client.DataResultCallback
import com.lzx.daq.bluetooth.client.Device
import com.lzx.daq.bluetooth.client.ScanDeviceCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.IOException
import java.util.UUID

/**
 * Bluetooth client of one device type: a BLE link goes through GATT (notify and write
 * characteristics of the service), a CLASSIC link through an RFCOMM socket to the service UUID.
 * Callbacks run on the main thread.
 */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
class CoroutineClient(context: Context, private val type: ClientType, private val serviceUuid: UUID) {

    /**
     * The application context is kept, so holding the client does not hold the Activity that
     * created it.
     */
    private val context: Context = context.applicationContext
    /**
     * Null when the device has no Bluetooth; checkState then reports NOT_SUPPORT, and scan and
     * connect stop there.
     */
    private val adapter: BluetoothAdapter? =
        (this.context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others. Main.immediate runs
     * launched work at once when already on the main thread, which keeps link checks and callbacks
     * in order.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Serializes sendData calls, so only one write is in flight and l.write holds a single pending
     * deferred.
     */
    private val writeLock = Mutex()

    /**
     * Both handlers run on the main thread, from the switch receiver that checkState(true)
     * registers.
     */
    private var switchOn: (() -> Unit)? = null
    private var switchOff: (() -> Unit)? = null
    private var switchReceiver: BroadcastReceiver? = null
    private var scanJob: Job? = null
    private var scanCallback: ScanCallback? = null
    private var foundReceiver: BroadcastReceiver? = null

    /** The current connection try; events of any other are dropped. */
    private var link: Link? = null

    /**
     * Holds the fixed settings of one try plus its live handles. A retry copies the settings into
     * a new Link, so callbacks still bound to the old object fail the identity check.
     */
    private class Link(val device: BluetoothDevice, val callback: ConnectionStateCallback, val mtu: Int, val timeout: Long, val retry: Int) {
        var gatt: BluetoothGatt? = null
        var socket: BluetoothSocket? = null
        var connected = false
        var timeoutJob: Job? = null
        var readJob: Job? = null
        var write: CompletableDeferred<Boolean>? = null
        /**
         * Keyed by characteristic UUID for BLE; the socket reader hands each packet to every entry
         * regardless of key.
         */
        val receivers = HashMap<UUID?, (ByteArray) -> Unit>()
    }

    fun setSwitchReceive(on: () -> Unit, off: () -> Unit) {
        switchOn = on
        switchOff = off
    }

    /** The adapter's state; register also starts listening to the Bluetooth switch. */
    fun checkState(register: Boolean): ClientState {
        // The null check on switchReceiver prevents a second registration; release unregisters it.
        if (register && switchReceiver == null) {
            switchReceiver = receiver {
                when (it.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    BluetoothAdapter.STATE_ON -> switchOn?.invoke()
                    BluetoothAdapter.STATE_OFF -> switchOff?.invoke()
                }
            }.also { register(it, BluetoothAdapter.ACTION_STATE_CHANGED) }
        }
        // From Android 12 on, scanning and connecting need the Bluetooth runtime permissions;
        // before that, scanning needs fine location.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Order matters. A device without an adapter reports NOT_SUPPORT even with permissions
        // missing, and an Android 11 device with location off reports LOCATION_DISABLE even when
        // Bluetooth is on.
        return when {
            adapter == null -> ClientState.NOT_SUPPORT
            permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED } -> ClientState.NO_PERMISSIONS
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !LocationManagerCompat.isLocationEnabled(
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            ) -> ClientState.LOCATION_DISABLE
            adapter.isEnabled -> ClientState.ENABLE
            else -> ClientState.DISABLE
        }
    }

    /** Scans for timeout ms, reporting each device seen; onEnd runs when the time is up. */
    fun startScan(timeout: Long, onEnd: () -> Unit, onDevice: ScanDeviceCallback): Boolean {
        // Any earlier scan is stopped first, so only one scan and one end timer run at a time.
        stopScan()
        if (checkState(false) != ClientState.ENABLE) return false
        // The bonded state is read when the device is seen, and no duplicate filtering is done, so
        // onDevice may see the same device more than once.
        val found = { device: BluetoothDevice -> onDevice.call(Device(device, device.bondState == BluetoothDevice.BOND_BONDED)) }
        if (type == ClientType.BLE) {
            // bluetoothLeScanner is null while Bluetooth is off.
            val scanner = adapter!!.bluetoothLeScanner ?: return false
            scanCallback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) = found(result.device)
            }.also { scanner.startScan(it) }
        } else {
            // Classic discovery reports devices through ACTION_FOUND broadcasts instead of a
            // callback object.
            foundReceiver = receiver { intent ->
                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?.let(found)
            }.also { register(it, BluetoothDevice.ACTION_FOUND) }
            // If discovery fails to start, stopScan unregisters the receiver that was just
            // registered.
            if (!adapter!!.startDiscovery()) {
                stopScan()
                return false
            }
        }
        scanJob = scope.launch {
            delay(timeout)
            // Cleared first, so the stopScan below does not cancel the coroutine that is running
            // it.
            scanJob = null
            stopScan()
            onEnd()
        }
        return true
    }

    fun stopScan() {
        scanJob?.cancel()
        scanJob = null
        // Each stop step runs only for the kind of scan that was started, either the LE callback
        // or the discovery receiver.
        scanCallback?.let { adapter?.bluetoothLeScanner?.stopScan(it) }
        scanCallback = null
        foundReceiver?.let {
            context.unregisterReceiver(it)
            adapter?.cancelDiscovery()
        }
        foundReceiver = null
    }

    /**
     * Connects the device and reports each state to callback. A try fails after timeout ms and is
     * repeated retry times (RECONNECT) before CONNECT_ERROR; mtu > 0 is asked for once a BLE link is up.
     * A link still open is replaced without a report.
     */
    fun connect(device: Device, mtu: Int, timeout: Long, retry: Int, callback: ConnectionStateCallback): Boolean {
        // end clears link before the new try starts, so late events of the old try fail their
        // identity check.
        link?.let { end(it) }
        if (checkState(false) != ClientState.ENABLE) {
            callback.call(ConnectionState.CONNECT_ERROR)
            return false
        }
        // open starts the timeout and the first try; later states arrive asynchronously through
        // connected and drop.
        open(Link(adapter!!.getRemoteDevice(device.address), callback, mtu, timeout, retry))
        return true
    }

    /** Ends the link; its callback gets DISCONNECTED. */
    fun disconnect() {
        // Nothing is reported when no link exists, for example after a failed try has already
        // reported CONNECT_ERROR.
        val l = link ?: return
        end(l)
        l.callback.call(ConnectionState.DISCONNECTED)
    }

    /** Hands every packet the device sends (BLE: notifications of characteristic uuid) to onData. */
    fun receiveData(uuid: UUID?, onData: (ByteArray) -> Unit): Boolean {
        // Only an established link accepts handlers, so during a try this returns false.
        val l = link?.takeIf { it.connected } ?: return false
        l.receivers[uuid] = onData
        val socket = l.socket
        if (socket != null) {
            // One reader per socket link: a second receiveData call only adds its handler to the
            // map that the loop already reads.
            if (l.readJob == null) l.readJob = scope.launch(Dispatchers.IO) {
                val buffer = ByteArray(1024)
                var n = 0
                // n < 0 ends the loop: read returns -1 at end of stream, and an IOException is
                // mapped to -1 as well.
                while (isActive && n >= 0) {
                    n = try { socket.inputStream.read(buffer) } catch (e: IOException) { -1 }
                    // Copied to the exact byte count, so handlers get their own packet rather than
                    // the shared buffer that the next read overwrites. For example, a 12-byte read
                    // yields a 12-byte array.
                    val packet = buffer.copyOf(maxOf(n, 0))
                    // Handlers run on the main thread. A read of -1 drops the link there, which
                    // reports DISCONNECTED for a connected link.
                    withContext(Dispatchers.Main) { if (n > 0) l.receivers.values.forEach { it(packet) } else drop(l) }
                }
            }
            return true
        }
        val gatt = l.gatt ?: return false
        // Notifications need the characteristic under the client's service; if the service or
        // characteristic is missing, this returns false.
        val characteristic = gatt.getService(serviceUuid)?.getCharacteristic(uuid) ?: return false
        if (!gatt.setCharacteristicNotification(characteristic, true)) return false
        // Writing the configuration descriptor makes the remote side send notifications, while
        // setCharacteristicNotification only enables local delivery.
        characteristic.getDescriptor(CONFIG_DESCRIPTOR)?.let {
            val value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            // API 33 added the overload that takes the value; older releases set the value on the
            // descriptor object first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) gatt.writeDescriptor(it, value)
            else gatt.writeDescriptor(it.apply { setValue(value) })
        }
        return true
    }

    fun cancelReceive(uuid: UUID?) {
        val l = link ?: return
        l.receivers.remove(uuid)
        // Turns off local delivery of notifications for that characteristic when a GATT link
        // exists.
        l.gatt?.let { gatt -> gatt.getService(serviceUuid)?.getCharacteristic(uuid)?.let { gatt.setCharacteristicNotification(it, false) } }
        // The socket reader stops only when the last handler is removed.
        if (l.receivers.isEmpty()) {
            l.readJob?.cancel()
            l.readJob = null
        }
    }

    /** Writes data (BLE: to characteristic uuid); a failed or timed-out write is tried retry more times. */
    fun sendData(uuid: UUID?, data: ByteArray, timeout: Long, retry: Int, callback: DataResultCallback) {
        // link is captured at call time, and each try rechecks it. Data queued for a link that was
        // replaced before its turn is therefore reported as failed instead of going to the new
        // link.
        val l = link
        scope.launch {
            var success = false
            if (l != null && l.connected) writeLock.withLock {
                // Makes retry + 1 tries in total and skips the rest after the first success. For
                // example, retry 2 with every write timing out makes 3 tries and reports false.
                repeat(retry + 1) {
                    // withTimeoutOrNull yields null on timeout, which counts as a failure just
                    // like a false result.
                    if (!success && l === link) success = withTimeoutOrNull(timeout) { write(l, uuid, data) } == true
                }
            }
            // Runs on the main thread, also when no connected link existed.
            callback.call(success, data)
        }
    }

    fun release() {
        stopScan()
        disconnect()
        switchReceiver?.let { context.unregisterReceiver(it) }
        switchReceiver = null
        // Cancels outstanding timers and writes but keeps the scope active, so the same client can
        // scan and connect again.
        scope.coroutineContext.cancelChildren()
    }

    private suspend fun write(l: Link, uuid: UUID?, data: ByteArray): Boolean {
        val socket = l.socket
        // Socket writes block, so they run on the IO dispatcher; an IOException counts as a failed
        // try.
        if (socket != null) return withContext(Dispatchers.IO) {
            try {
                socket.outputStream.write(data)
                socket.outputStream.flush()
                true
            } catch (e: IOException) {
                false
            }
        }
        val gatt = l.gatt ?: return false
        val characteristic = gatt.getService(serviceUuid)?.getCharacteristic(uuid) ?: return false
        // Stored on the Link so that onCharacteristicWrite can complete it and end can cancel it.
        val done = CompletableDeferred<Boolean>().also { l.write = it }
        // API 33 returns a status code; older releases return a boolean and take the value from
        // the characteristic object.
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            gatt.writeCharacteristic(characteristic, data, characteristic.writeType) == BluetoothGatt.GATT_SUCCESS
        else gatt.writeCharacteristic(characteristic.apply { setValue(data) })
        // A write that fails to start returns false at once; otherwise this waits for the write
        // callback or the caller's timeout.
        return started && done.await()
    }

    private fun open(l: Link) {
        link = l
        // Each try has its own timer. After timeout ms it drops the try, unless connected has
        // cancelled the timer or the Link is no longer current.
        l.timeoutJob = scope.launch {
            delay(l.timeout)
            drop(l)
        }
        if (type == ClientType.BLE) {
            // autoConnect false asks for a direct connection; all further progress arrives in a
            // GattCallback bound to this Link.
            l.gatt = l.device.connectGatt(context, false, GattCallback(l), BluetoothDevice.TRANSPORT_LE)
            return
        }
        val socket = try {
            l.device.createRfcommSocketToServiceRecord(serviceUuid)
        } catch (e: IOException) {
            // Failing to create the socket counts as a failed try and goes through the retry logic
            // at once.
            return drop(l)
        }
        l.socket = socket
        // Discovery is stopped before connecting, because a running discovery slows the connect.
        adapter?.cancelDiscovery()
        scope.launch(Dispatchers.IO) {
            val success = try {
                socket.connect()
                true
            } catch (e: IOException) {
                false
            }
            withContext(Dispatchers.Main) {
                // Back on the main thread, the socket of a try that was replaced meanwhile is
                // closed; otherwise the connect result finishes or fails the try.
                if (l !== link) runCatching { socket.close() } else if (success) connected(l) else drop(l)
            }
        }
    }

    private fun connected(l: Link) {
        // Stopping the timer first keeps a late timeout from dropping the new connection.
        l.timeoutJob?.cancel()
        l.connected = true
        l.callback.call(ConnectionState.CONNECTED)
    }

    /** A lost link reports DISCONNECTED; a failed try is repeated while retries are left. */
    private fun drop(l: Link) {
        // Events of replaced or ended tries are ignored, so a try is dropped at most once.
        if (l !== link) return
        end(l)
        when {
            l.connected -> l.callback.call(ConnectionState.DISCONNECTED)
            // With retry 2, the caller gets two RECONNECT reports across three tries, then
            // CONNECT_ERROR if the third try fails too.
            l.retry > 0 -> {
                l.callback.call(ConnectionState.RECONNECT)
                open(Link(l.device, l.callback, l.mtu, l.timeout, l.retry - 1))
            }
            else -> l.callback.call(ConnectionState.CONNECT_ERROR)
        }
    }

    private fun end(l: Link) {
        // Clearing link first makes every later identity check against this Link fail.
        link = null
        l.timeoutJob?.cancel()
        l.readJob?.cancel()
        l.write?.cancel()
        l.gatt?.run {
            disconnect()
            close()
        }
        // Closing the socket also unblocks a read that is waiting in the reader coroutine.
        runCatching { l.socket?.close() }
    }

    private inner class GattCallback(private val l: Link) : BluetoothGattCallback() {
        private fun onMain(block: () -> Unit) {
            // GATT callbacks arrive off the main thread; this moves to the main scope and runs the
            // block only while this Link is still current.
            scope.launch { if (l === link) block() }
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = onMain {
            // An error status or a disconnect drops the try or link. On connect, an MTU request is
            // sent when mtu > 0. Service discovery starts here only if no MTU request went out;
            // otherwise onMtuChanged starts it.
            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) drop(l)
            else if (newState == BluetoothProfile.STATE_CONNECTED && !(l.mtu > 0 && gatt.requestMtu(l.mtu))) gatt.discoverServices()
        }

        /**
         * Discovery follows the MTU exchange whatever its status, so a refused MTU still leads to
         * a connection.
         */
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = onMain { gatt.discoverServices() }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = onMain {
            // The link counts as connected only once the client's service is found, so a device
            // that lacks serviceUuid fails the try.
            if (status == BluetoothGatt.GATT_SUCCESS && gatt.getService(serviceUuid) != null) connected(l) else drop(l)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // The value is copied at once on the callback thread, before the characteristic object
            // can change with the next notification.
            val packet = characteristic.value?.copyOf() ?: return
            onMain { l.receivers[characteristic.uuid]?.invoke(packet) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Completed directly on the binder thread, which CompletableDeferred allows from any
            // thread.
            l.write?.complete(status == BluetoothGatt.GATT_SUCCESS)
        }
    }

    private fun receiver(onReceive: (Intent) -> Unit) = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onReceive(intent)
    }

    private fun register(receiver: BroadcastReceiver, action: String) =
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_EXPORTED)

    private companion object {
        /** Client characteristic configuration descriptor, which switches notifications on. */
        val CONFIG_DESCRIPTOR: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
