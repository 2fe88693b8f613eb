/*
 * Runs a bound Android service that does its location work on one shared background looper.
 * a(Context) starts the handler thread, or falls back to the main looper, wraps handler a in the
 * Messenger that onBind returns, and queues message 0. Message 0 opens the hotspot database and
 * starts the GPS, cell and Wi-Fi listeners. Clients then send numbered messages to the same
 * handler to register, unregister, change options and request fixes. Teardown runs through message
 * 1, or through a direct call to b(), and field e records the lifecycle stage.
 */
package com.baidu.location.d;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.baidu.location.BDLocation;
import com.baidu.location.Jni;
import com.baidu.location.LocationClientOption;
import com.baidu.location.f_2;

import f.c.b.e_2;
import f.c.b.j.c0;
import f.c.b.j.e0;
import f.c.b.j.g_2;
import f.c.b.j.l_2;
import f.c.b.j.p;
import f.c.b.j.t;
import f.c.b.j.w;
import f.c.b.j.x;
import f.c.b.j.y;
import f.c.b.j.z;
import f.c.b.l.b_2;
import f.c.b.l.d_2;
import f.c.b.l.h_2;
import f.c.b.p.c_2;
import f.c.b.p.i;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Handler a and Messenger b are assigned only in a(Context), so onBind and onDestroy rely on that
 * method having run first.
 */
public class a_2 extends Service implements e_2 {

    /**
     * Static handler shared by every instance; onDestroy sends to it, and if the send throws, the
     * catch path tears down directly instead.
     */
    public static a_3 a;
    /**
     * Messenger over handler a; its binder is what onBind hands to clients, so every client call
     * arrives as a message on a.
     */
    public Messenger b = null;

    /**
     * Looper of the shared c0.a thread, or null when that thread could not be started.
     */
    public Looper c = null;
    /**
     * Set from the kill_process extra in onBind; when false, b() ends by killing this process. A
     * bind whose extras lack that key also sets it false, since getBoolean defaults to false.
     */
    public boolean d = true;
    /**
     * Lifecycle stage: 0 before setup, 1 after a(Context), 2 once message 0 has started the
     * listeners, 3 in onDestroy, 4 when b() has finished.
     */
    public int e = 0;
    /**
     * When false, b() skips the d_2.b calls; only the failure path in onDestroy clears it.
     */
    public boolean f_4 = true;

    /**
     * Records the package name in i.l, obtains the shared looper, binds handler a and Messenger b
     * to it, and queues message 0 so that listener setup runs on that looper rather than on the
     * caller's thread.
     */
    @Override
    public void a(Context context) {
        try {
            i.l = context.getPackageName();
        } catch (Exception e) {
        }
        long currentTimeMillis = System.currentTimeMillis();
        HandlerThread handlerThread;
        // The lock on c0.class makes the thread a process-wide singleton created at most once, so
        // a second service instance reuses the same looper; a failed start leaves c0.a null so a
        // later call can try again.
        synchronized (c0.class) {
            if (c0.a == null) {
                try {
                    // Priority 10 is Android's background thread priority.
                    c0.a = new HandlerThread("ServiceStartArguments", 10);
                    c0.a.start();
                } catch (Throwable th) {
                    th.printStackTrace();
                    c0.a = null;
                }
            }
            handlerThread = c0.a;
        }
        if (handlerThread != null) {
            this.c = handlerThread.getLooper();
        }
        // Without a worker looper the handler runs on the main thread, so all message work below
        // would then share it.
        if (this.c == null) {
            a = new a_3(Looper.getMainLooper(), this);
        } else {
            a = new a_3(this.c, this);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        this.b = new Messenger(a);
        // Message 0 runs the startup branch in handleMessage.
        a.sendEmptyMessage(0);
        this.e = 1;
        Process.myPid();
    }

    // Stops all listeners and releases the cached resources of the service.
    public final void b() {
        // Teardown order is GPS, Wi-Fi, background worker, cell, locator flags, database, then
        // client list. The synchronized sections lock the same monitor objects that startup locks,
        // so setup and teardown of each one cannot interleave.
        d_2 gpsMonitor = d_2.a();
        synchronized (gpsMonitor) {
            gpsMonitor.l();
            if (gpsMonitor.j != null) {
                try {
                    if (gpsMonitor.q != null) {
                        gpsMonitor.j.removeGpsStatusListener(gpsMonitor.q);
                    }
                    // The GNSS callback exists only when flag p chose it at startup; otherwise the
                    // GpsStatus listener in q is the one that was registered.
                    if (gpsMonitor.p && gpsMonitor.o != null) {
                        gpsMonitor.j.unregisterGnssStatusCallback(gpsMonitor.o);
                    }
                    if (gpsMonitor.m != null) {
                        gpsMonitor.j.removeUpdates(gpsMonitor.m);
                        gpsMonitor.m = null;
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (gpsMonitor.y != null) {
                        // Queued work on handler y is dropped before j is nulled.
                        gpsMonitor.y.removeCallbacksAndMessages(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gpsMonitor.q = null;
                gpsMonitor.j = null;
            }
        }
        h_2 wifiMonitor = h_2.a();
        synchronized (wifiMonitor) {
            // Flag h marks a registered receiver, so a second call to b() does not unregister
            // again.
            if (wifiMonitor.h) {
                try {
                    f_2.a.unregisterReceiver(wifiMonitor.d);
                    h_2.b = 0;
                } catch (Exception ignored) {
                }
                wifiMonitor.d = null;
                wifiMonitor.c = null;
                wifiMonitor.h = false;
            }
        }
        f.c.b.j.e_2 backgroundWorker = f.c.b.j.e_2.a();
        if (backgroundWorker.e) {
            if (l_2.a == null) {
                l_2.a = new l_2();
            }
            l_2 collector = l_2.a;
            // l_2 is created lazily here; i() runs only if E was set, and E is cleared before that
            // call.
            if (collector.E) {
                collector.E = false;
                collector.i();
            }
            try {
                if (backgroundWorker.d != null) {
                    backgroundWorker.d.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            backgroundWorker.d = null;
            try {
                if (backgroundWorker.c != null) {
                    backgroundWorker.c.quit();
                    backgroundWorker.c.interrupt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            backgroundWorker.c = null;
            backgroundWorker.e = false;
        }
        b_2 cellMonitor = b_2.d();
        synchronized (cellMonitor) {
            if (cellMonitor.j) {
                if (!(cellMonitor.i_2 == null || cellMonitor.e == null)) {
                    // Listening with 0 (LISTEN_NONE) stops all telephony callbacks for this
                    // listener.
                    cellMonitor.e.listen(cellMonitor.i_2, 0);
                }
                cellMonitor.i_2 = null;
                cellMonitor.e = null;
                cellMonitor.h.clear();
                cellMonitor.h = null;
                cellMonitor.i();
                cellMonitor.j = false;
            }
        }
        t locator = t.b();
        locator.u = false;
        locator.v = false;
        locator.G = true;
        locator.p_2 = null;
        locator.I = false;
        p hotspotStore = p.a();
        // Closing the database and nulling d makes message 406 skip its lookup and report -1.
        if (hotspotStore.d != null) {
            try {
                hotspotStore.d.close();
            } catch (Exception ignored) {
            } finally {
                hotspotStore.d = null;
            }
        }
        // The three d_2.b calls run with k at 0, and k is left at 8 afterwards.
        if (f_4) {
            f.c.b.j.d_2.k = 0;
            f.c.b.j.d_2.b(1, false);
            f.c.b.j.d_2.b(2, false);
            f.c.b.j.d_2.b(3, false);
            f.c.b.j.d_2.k = 8;
        }
        g_2 clientManager = g_2.b();
        Objects.requireNonNull(clientManager);
        try {
            // Errors while clearing the client list are swallowed, so teardown still reaches the
            // stage update.
            if (clientManager.c != null) {
                clientManager.c.clear();
            }
        } catch (Throwable ignored) {
        }
        clientManager.f_4 = null;
        clientManager.g();
        this.e = 4;
        // d defaults to true, so the process is killed only after a bind that passed kill_process
        // false, or that passed extras without that key.
        if (!this.d) {
            Process.killProcess(Process.myPid());
        }
    }

    @Override 
    public double getVersion() {
        return 9.119999885559082;
    }

    /**
     * Of the bind extras, only kill_process is stored, in d; the returned binder belongs to
     * Messenger b.
     */
    @Override 
    public IBinder onBind(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            extras.getString("key");
            extras.getString("sign");
            this.d = extras.getBoolean("kill_process");
            extras.getBoolean("cache_exception");
        }
        return this.b.getBinder();
    }

    /**
     * Queues message 1 so that b() runs on the worker looper. If the send throws, f_4 is cleared,
     * b() runs here and the process is killed. Afterwards, a runnable that holds the service only
     * through a weak reference is posted to the main looper for one second later.
     */
    @Override 
    public void onDestroy() {
        this.e = 3;
        try {
            a.sendEmptyMessage(1);
        } catch (Exception ignored) {
            this.f_4 = false;
            b();
            Process.killProcess(Process.myPid());
        }
        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.postDelayed(new f.c.b.n.a_2(this, new WeakReference(this)), 1000);
    }

    /**
     * Returns 1, which is Service.START_STICKY, so the system may restart the service after
     * killing it; the intent is not read.
     */
    @Override 
    public int onStartCommand(Intent intent, int flags, int startId) {
        return 1;
    }

    @Override 
    public void onTaskRemoved(Intent intent) {
    }

    // Handles client requests and the start (0) and stop (1) messages on the worker looper.
    public static class a_3 extends Handler {
        /**
         * A weak reference, so a queued message does not keep a destroyed service alive;
         * handleMessage drops messages once the reference is cleared.
         */
        public final WeakReference<a_2> a;

        @Override 
        public void handleMessage(Message message) {
            a_2 service = this.a.get();
            if (service == null) {
                return;
            }
            // Client messages are handled only while f_2.b is true; messages 0 and 1 below are
            // handled either way.
            if (f_2.b) {
                int what = message.what;
                if (what != 11) {
                    if (what != 12) {
                        if (what != 15) {
                            if (what != 22) {
                                if (what != 41) {
                                    if (what != 401) {
                                        if (what != 406) {
                                            if (what == 705) {
                                                message.getData().getBoolean("foreground");
                                                g_2 clientManager = g_2.b();
                                                Objects.requireNonNull(clientManager);
                                            }
                                        } else {
                                            // 406: looks up the current Wi-Fi BSSID in the hstdata
                                            // cache and reports its hotspot value, or starts a
                                            // network query when no fresh row exists. Flag e stays
                                            // set while a query is in flight, so repeated 406
                                            // messages are ignored until it clears.
                                            p hotspotStore = p.a();
                                            if (!hotspotStore.e) {
                                                try {
                                                    WifiInfo wifiInfo = null;
                                                    // Wi-Fi info is read only when h_2 reports e() and
                                                    // the database opened at startup; otherwise the -1
                                                    // branch below reports at once.
                                                    if (h_2.a().e() && hotspotStore.d != null) {
                                                        wifiInfo = h_2.a().f();
                                                    }
                                                    if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                                                        // The BSSID without colons, for example aabbccddeeff
                                                        // from aa:bb:cc:dd:ee:ff, is sent as the mac bytes,
                                                        // and Jni.g turns it into the row id.
                                                        String mac = wifiInfo.getBSSID().replace(":", "");
                                                        Long id = Jni.g(mac);
                                                        boolean needsUpload = false;
                                                        Cursor cursor = null;
                                                        try {
                                                            cursor = hotspotStore.d.rawQuery("select * from hstdata where id = \"" + id + "\";", null);
                                                            if (cursor != null && cursor.moveToFirst()) {
                                                                // Column 1 is hst and column 2 is tt, a time in
                                                                // seconds, following the table created at startup.
                                                                int hotspot = cursor.getInt(1);
                                                                // a cached entry is used for three days
                                                                if (System.currentTimeMillis() / 1000 - ((long) cursor.getInt(2)) <= 259200) {
                                                                    // Example: a row saved 200000 s ago is within 259200
                                                                    // s and is reported; one saved 300000 s ago triggers
                                                                    // a new query.
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putByteArray("mac", mac.getBytes());
                                                                    bundle.putInt("hotspot", hotspot);
                                                                    hotspotStore.c(bundle);
                                                                } else {
                                                                    needsUpload = true;
                                                                }
                                                            } else {
                                                                needsUpload = true;
                                                            }
                                                        } catch (Exception ignored) {
                                                        } finally {
                                                            if (cursor != null) {
                                                                try {
                                                                    cursor.close();
                                                                } catch (Exception ignored) {
                                                                }
                                                            }
                                                        }
                                                        // Both a missing row and a stale one lead here; an
                                                        // exception during the query leaves needsUpload
                                                        // false, so nothing is sent.
                                                        if (needsUpload) {
                                                            if (hotspotStore.f_4 == null) {
                                                                hotspotStore.f_4 = hotspotStore.new a_2();
                                                            }
                                                            p.a_2 uploader = hotspotStore.f_4;
                                                            if (uploader != null) {
                                                                // The query string is built before the in-flight
                                                                // check; e is set before the request starts, so a
                                                                // second 406 during it does nothing.
                                                                String query = hotspotStore.b(true);
                                                                if (!hotspotStore.e) {
                                                                    hotspotStore.e = true;
                                                                    uploader.f = mac;
                                                                    uploader.g = query;
                                                                    e0.a_2.a.a();
                                                                    uploader.c("https://loc.map.baidu.com/sdk.php");
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // With no Wi-Fi info or no BSSID, hotspot -1 is
                                                        // reported at once.
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("hotspot", -1);
                                                        hotspotStore.c(bundle);
                                                    }
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        }
                                    } else {
                                        try {
                                            message.getData();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                } else {
                                    // 41: if flag v is set, calls g(null) once and clears v.
                                    t locator = t.b();
                                    if (locator.v) {
                                        locator.g(null);
                                        locator.v = false;
                                    }
                                }
                            } else {
                                // 22: a location request, honoured only after startup has set I.
                                t locator = t.b();
                                if (locator.I) {
                                    // When i.k rejects the context, a BDLocation set to 62 is
                                    // passed to g_2.d instead of starting a fix.
                                    if (!i.k(f_2.a)) {
                                        BDLocation bDLocation = new BDLocation();
                                        bDLocation.l(62);
                                        g_2.b().d(bDLocation);
                                    } else {
                                        if (message.getData().getBoolean("isWaitingLocTag", false)) {
                                            t.l = true;
                                        }
                                        g_2 clientManager = g_2.b();
                                        Objects.requireNonNull(clientManager);
                                        Messenger messenger = message.replyTo;
                                        // Priority comes from the requesting client's options; it
                                        // stays 1 when replyTo is null or the sender is not
                                        // registered.
                                        int priority = 1;
                                        g_2.a_2 client;
                                        if (messenger != null && (client = clientManager.a(messenger)) != null && client.c != null) {
                                            priority = client.c.g;
                                        }
                                        // Priority 1 uses d() when d_2 p() holds and f()
                                        // otherwise, paired with w.c() or w.b(). Priority 2 always
                                        // uses f(). Priority 3 uses d() only when p() holds and
                                        // otherwise does nothing. Any other value throws out of
                                        // handleMessage.
                                        if (priority == 1) {
                                            if (d_2.a().p()) {
                                                locator.d(message);
                                                w.a().c();
                                            } else {
                                                locator.f(message);
                                                w.a().b();
                                            }
                                        } else if (priority == 2) {
                                            locator.f(message);
                                        } else if (priority == 3) {
                                            if (d_2.a().p()) {
                                                locator.d(message);
                                            }
                                        } else {
                                            throw new IllegalArgumentException(String.format("this type %d is illegal", Integer.valueOf(priority)));
                                        }
                                    }
                                }
                            }
                        } else {
                            // 15: updates a registered client's options from the bundle. Each
                            // absent key keeps its current value, and empty coorType or addrType
                            // strings are ignored.
                            g_2 clientManager = g_2.b();
                            Objects.requireNonNull(clientManager);
                            g_2.a_2 client = clientManager.a(message.replyTo);
                            if (client != null) {
                                int previousScanSpan = client.c.d;
                                client.c.d = message.getData().getInt("scanSpan", client.c.d);
                                // The 1000 ms boundary matters. A span under it calls w.c(), and a
                                // move from under 1000 to at least 1000 calls w.b() when option n
                                // or s is set. Example: scanSpan 0 then 3000 takes the second
                                // branch; 3000 then 5000 takes neither.
                                if (client.c.d < 1000) {
                                    w.a().c();
                                }
                                LocationClientOption option = client.c;
                                if (option.d > 999 && previousScanSpan < 1000) {
                                    if (option.n || option.s) {
                                        w.a().e = client.c.n;
                                        w.a().b();
                                    }
                                    // The manager's e can only gain true here, never lose it.
                                    clientManager.e = clientManager.e || client.c.s;
                                }
                                client.c.c = message.getData().getBoolean("openGPS", client.c.c);
                                String coorType = message.getData().getString("coorType");
                                client.c.a = (coorType == null || coorType.equals("")) ? client.c.a : coorType;
                                String addrType = message.getData().getString("addrType");
                                client.c.b = (addrType == null || addrType.equals("")) ? client.c.b : addrType;
                                // Any addrType other than i.a clears the locator's p_2.
                                if (!i.a.equals(client.c.b)) {
                                    t.b().p_2 = null;
                                }
                                client.c.e = message.getData().getInt("timeOut", client.c.e);
                                client.c.h = message.getData().getBoolean("location_change_notify", client.c.h);
                                client.c.g = message.getData().getInt("priority", client.c.g);
                                // The default of Integer.MAX_VALUE means a missing key never
                                // changes i.k, and i.k can only decrease. With i.k at 3000, a
                                // value of 2000 sets it to 2000 and 5000 leaves it unchanged.
                                int wifiTimeout = message.getData().getInt("wifitimeout", Integer.MAX_VALUE);
                                if (wifiTimeout < i.k) {
                                    i.k = wifiTimeout;
                                }
                                clientManager.g();
                            }
                        }
                    } else {
                        // 12: removes the sender from the client list if it is registered, then
                        // calls w.c() and g() even when it was not.
                        g_2 clientManager = g_2.b();
                        Objects.requireNonNull(clientManager);
                        g_2.a_2 client = clientManager.a(message.replyTo);
                        if (client != null) {
                            clientManager.c.remove(client);
                        }
                        w.a().c();
                        clientManager.g();
                    }
                } else {
                    // 11: registers the sender. A Messenger that is already known gives result 14
                    // and is not added twice; a new one gives 13. The result goes back through
                    // client.d.
                    g_2 clientManager = g_2.b();
                    Objects.requireNonNull(clientManager);
                    if (message.replyTo != null) {
                        // g_2.b holds the time of the latest registration.
                        g_2.b = System.currentTimeMillis();
                        h_2.a();
                        g_2.a_2 client = clientManager.new a_2(message);
                        int result;
                        if (clientManager.a(client.b) != null) {
                            result = 14;
                        } else {
                            clientManager.c.add(client);
                            result = 13;
                        }
                        client.d(result);
                        clientManager.g();
                    }
                    // After every register message, x and c_2 are created lazily and a once-a-day
                    // check runs.
                    if (x.f_4 == null) {
                        x.f_4 = new x();
                    }
                    x scheduler = x.f_4;
                    Objects.requireNonNull(scheduler);
                    if (c_2.a == null) {
                        c_2.a = new c_2();
                    }
                    Objects.requireNonNull(c_2.a);
                    // the marker file holds the time of the last daily run between two equal markers
                    String dir = i.m();
                    // -1 stands for no valid record; now minus -1 always exceeds a day, so a
                    // missing, short or mismatched file leads to a new run.
                    long lastRunTime = -1;
                    if (dir != null) {
                        String path = dir + File.separator + "firll.dat";
                        RandomAccessFile file = null;
                        try {
                            file = new RandomAccessFile(path, "rw");
                            file.seek(0);
                            int marker = file.readInt();
                            long time = file.readLong();
                            // The two markers must match, so a partly written record is ignored.
                            if (marker == file.readInt()) {
                                lastRunTime = time;
                            }
                        } catch (Exception ignored) {
                        } finally {
                            if (file != null) {
                                try {
                                    file.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                    // 86400000 ms is 24 hours. Example: a record from 25 hours ago passes, while
                    // one from 2 hours ago does not.
                    if (System.currentTimeMillis() - lastRunTime > 86400000) {
                        if (c_2.a == null) {
                            c_2.a = new c_2();
                        }
                        c_2 recorder = c_2.a;
                        long currentTimeMillis = System.currentTimeMillis();
                        Objects.requireNonNull(recorder);
                        String recordDir = i.m();
                        if (recordDir != null) {
                            String recordPath = recordDir + File.separator + "firll.dat";
                            RandomAccessFile file = null;
                            try {
                                file = new RandomAccessFile(recordPath, "rw");
                                file.seek(0);
                                // The new record is written before the tasks are posted, so
                                // another register message within a day skips them even if they
                                // have not run yet.
                                file.writeInt(3164);
                                file.writeLong(currentTimeMillis);
                                file.writeInt(3164);
                            } catch (Exception ignored) {
                            } finally {
                                if (file != null) {
                                    try {
                                        file.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                        }
                        // Two tasks go to x's handler l: z after 5 s and y after 10 s.
                        scheduler.l.postDelayed(new y(scheduler), 10000);
                        scheduler.l.postDelayed(new z(scheduler), 5000);
                    }
                }
            }
            // 1: teardown on the looper, queued by onDestroy.
            if (message.what == 1) {
                service.b();
            }
            // 0: startup, queued by a(Context). The cell and Wi-Fi parts check their started
            // flags, so a repeated 0 does not register them twice.
            if (message.what == 0) {
                f.c.b.h.a_2 registrar = f.c.b.h.a_2.b();
                registrar.d = f_2.a;
                f.c.a.a.a_2.l(registrar.d).g(false, "lbs_locsdk", null, registrar);
                // e stamps the time at which registrar was passed to the context-bound object
                // above.
                registrar.e = System.currentTimeMillis();
                f.c.b.p.b_2 settings = f.c.b.p.b_2.a_2.a;
                try {
                    // A failure in the background worker's c() is swallowed, so the rest of
                    // startup still runs.
                    f.c.b.j.e_2.a().c();
                } catch (Exception ignored) {
                }
                p hotspotStore = p.a();
                Objects.requireNonNull(hotspotStore);
                try {
                    // The database file at p.c is created if missing. hstdata rows are keyed by
                    // the id from Jni.g, with hst as the value and tt as the save time. Any
                    // failure leaves d null, which disables the 406 lookup.
                    File file = new File(p.c);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    if (file.exists()) {
                        hotspotStore.d = SQLiteDatabase.openOrCreateDatabase(file, null);
                        hotspotStore.d.execSQL("CREATE TABLE IF NOT EXISTS hstdata(id Long PRIMARY KEY,hst INT,tt INT);");
                        hotspotStore.d.setVersion(1);
                    }
                } catch (Exception ignored) {
                    hotspotStore.d = null;
                }
                d_2 gpsMonitor = d_2.a();
                synchronized (gpsMonitor) {
                    if (f_2.b) {
                        Context context = f_2.a;
                        try {
                            gpsMonitor.j = (LocationManager) context.getSystemService("location");
                            // Flag p picks the GNSS callback over the older GpsStatus listener.
                            // Either way, passive-provider updates are requested with a 9000 ms
                            // minimum interval and no distance limit, so only fixes obtained by
                            // other apps arrive.
                            if (!gpsMonitor.p) {
                                gpsMonitor.q = gpsMonitor.new c_2(null);
                                gpsMonitor.j.addGpsStatusListener(gpsMonitor.q);
                            } else {
                                gpsMonitor.o = gpsMonitor.new b_2(null);
                                gpsMonitor.j.registerGnssStatusCallback(gpsMonitor.o);
                            }
                            gpsMonitor.m = gpsMonitor.new f_2(null);
                            gpsMonitor.j.requestLocationUpdates("passive", 9000, 0.0f, gpsMonitor.m);
                        } catch (Exception ignored) {
                        }
                        // y is created even when the registration above threw.
                        gpsMonitor.y = new d_2.d_3(gpsMonitor);
                    }
                }
                b_2 cellMonitor = b_2.d();
                synchronized (cellMonitor) {
                    if (!cellMonitor.j && f_2.b) {
                        cellMonitor.e = (TelephonyManager) f_2.a.getSystemService("phone");
                        cellMonitor.h = new LinkedList<>();
                        cellMonitor.i_2 = cellMonitor.new b_3();
                        cellMonitor.h();
                        if (cellMonitor.e != null && cellMonitor.i_2 != null) {
                            // 1280 is LISTEN_SIGNAL_STRENGTHS plus LISTEN_CELL_INFO. On API 30 and
                            // later with flag o set, no listener is registered, yet j still
                            // becomes true, so teardown runs.
                            if (Build.VERSION.SDK_INT < 30 || !cellMonitor.o) {
                                try {
                                    cellMonitor.e.listen(cellMonitor.i_2, 1280);
                                } catch (Exception ignored) {
                                }
                            }
                            cellMonitor.j = true;
                        }
                    }
                }
                t locator = t.b();
                locator.t = true;
                locator.u = false;
                locator.I = true;
                h_2 wifiMonitor = h_2.a();
                synchronized (wifiMonitor) {
                    // The receiver gets Wi-Fi scan-result broadcasts; a registration failure is
                    // swallowed and h is still set.
                    if (!wifiMonitor.h && f_2.b) {
                        wifiMonitor.c = (WifiManager) f_2.a.getApplicationContext().getSystemService("wifi");
                        wifiMonitor.d = wifiMonitor.new a_2(null);
                        try {
                            f_2.a.registerReceiver(wifiMonitor.d, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
                        } catch (Exception ignored) {
                        }
                        wifiMonitor.h = true;
                    }
                }
                // Stage 2 marks startup as finished.
                service.e = 2;
            }
            // The base Handler is still called for every message.
            super.handleMessage(message);
        }

        /**
         * Binds the handler to the given looper and keeps the service only weakly.
         */
        public a_3(Looper looper, a_2 service) {
            super(looper);
            this.a = new WeakReference<>(service);
        }
    }
}
