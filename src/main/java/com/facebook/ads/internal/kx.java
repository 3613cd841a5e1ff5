/*
 * Shared executor for background work: the platform's AsyncTask thread pool.
 */
package com.facebook.ads.internal;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class kx {
  public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
