/*
 * Keeps an optional binding to MessengerService and sends it bare integer codes as Android
 * Messages. bind starts the connection, and the ServiceConnection callbacks set messenger and
 * bound once the link is live or lost. notify sends only while bound, so codes sent before the
 * connection completes or after unbind are dropped.
 */
package com.dynatrace.android.sessionreplay.core.executor.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.dynatrace.android.logging.DTLogger

internal class MessengerClient {
    private var bound: Boolean = false
    private var messenger: Messenger? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            messenger = Messenger(service)
            bound = true
        }

        override fun onServiceDisconnected(className: ComponentName) {
            messenger = null
            bound = false
        }
    }

    fun notify(message: MessengerCode) {
        if (!bound) return

        // The code goes in the what field with both args zero and no replyTo, so the exchange is
        // one-way.
        val androidMessage = Message.obtain(null, message.code, 0, 0)
        try {
            messenger?.send(androidMessage)
        } catch (e: RemoteException) {
            val errorMessage = e.localizedMessage
            if (errorMessage != null) {
                DTLogger.error("MessengerClient $errorMessage")
            }
        }
    }

    fun bind(context: Context) {
        if (bound) return
        context.bindService(Intent(context, MessengerService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun unbind(context: Context) {
        if (!bound) return
        context.unbindService(connection)
        // This flag is cleared here because onServiceDisconnected fires only when the service is
        // lost, not on a normal unbind.
        bound = false
    }
}
