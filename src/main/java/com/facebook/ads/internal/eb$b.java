package com.facebook.ads.internal;

public interface eb$b {
}
