/*
 * Sends messages from this process to clients. Sender finds the client's Messenger in cl by ad id,
 * so messages for an unknown id are dropped, and it always adds the ad id to the bundle. b() first
 * packs an AdError's code and message into a new bundle. A failed send is only logged.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.facebook.ads.AdError;

public class gz {
  public final Context a;
  public final Sender b = new Sender();

  public gz(Context context) {
    this.a = context;
  }

  public class Sender {
    public void a(int code, String adId, Bundle data) {
      cl.Entry entry = cl.a().e(adId);
      if (entry == null) {
        return;
      }
      // With a null handler, Message.obtain only sets what to the code, and the receiver reads the
      // event from what.
      Message message = Message.obtain(null, code);
      message.setData(data == null ? new Bundle() : data);
      message.getData().putString("STR_AD_ID_KEY", adId);
      try {
        entry.b.send(message);
      } catch (RemoteException e) {
        ma.b(a, "ipc", 1013, new mc("Client gone.", "AdId" + adId));
      }
    }

    public void b(int code, String adId, AdError error) {
      Bundle data = new Bundle();
      data.putInt("INT_ERROR_CODE_KEY", error.getErrorCode());
      data.putString("STR_ERROR_MESSAGE_KEY", error.getErrorMessage());
      a(code, adId, data);
    }
  }
}
