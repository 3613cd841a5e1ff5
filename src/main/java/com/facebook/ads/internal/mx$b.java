package com.facebook.ads.internal;

public class mx$b extends q {
  private final mx view;

  public mx$b(mx view) {
    this.view = view;
  }

  @Override
  public void a() {
    mg.a_2 listener = view.i;
    if (listener != null) {
      listener.a("com.facebook.ads.rewarded_video.ad_impression");
    }
  }
}
