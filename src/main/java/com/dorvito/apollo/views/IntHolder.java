/*
 * Holds one int, fixed when the object is created.
 */
package com.dorvito.apollo.views;

public final class IntHolder {
   private int value;

   public IntHolder(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
