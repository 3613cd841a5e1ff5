/*
 * Serializable pair of user id and currency, which bn appends to the reward URL.
 */
package com.facebook.ads;

import java.io.Serializable;

public class RewardData implements Serializable {
  public final String a;
  public final String b;

  public RewardData(String userId, String currency) {
    this.a = userId;
    this.b = currency;
  }
}
