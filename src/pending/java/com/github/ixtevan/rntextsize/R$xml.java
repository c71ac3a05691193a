/*
 * Holds the compile-time int ID of the rn_dev_preferences XML resource.
 */
package com.github.ixtevan.rntextsize;

public final class R$xml {
  public static final int rn_dev_preferences = 0x7f140005;
}
