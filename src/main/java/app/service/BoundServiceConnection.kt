/*
 * Open ServiceConnection whose onServiceConnected always throws NullPointerException, so
 * subclasses must override it; disconnect notifications do nothing.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

open class BoundServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        throw NullPointerException()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
