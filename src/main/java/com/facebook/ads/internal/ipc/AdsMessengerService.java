/*
 * Bound service that exposes a Messenger whose handler is an eb.MessageHandler. Clients that bind
 * receive that Messenger's binder.
 */
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.facebook.ads.internal.eb;

public class AdsMessengerService extends Service {
  public eb a;

  @Override
  public void onCreate() {
    super.onCreate();
    a = new eb(this);
    a.a = new Messenger(new eb.MessageHandler(this, null));
    // The service binds to itself with BIND_AUTO_CREATE, using the eb's d field as the connection.
    bindService(new Intent(this, AdsMessengerService.class), a.d, BIND_AUTO_CREATE);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return a.a.getBinder();
  }
}
