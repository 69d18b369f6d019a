/*
 * Input checks for sign-in fields, reached through the static Companion instance. Each method
 * returns true or false, and a null argument throws.
 */
package com.dorvito.apollo.utils;

import android.util.Patterns;

public final class Validator {
   public static final Validator.Companion Companion = new Validator.Companion();

   public static final class Companion {
      private Companion() {
      }

      public final boolean isPhoneValid(String phone) {
         // Both the pattern and the length must pass. The length bound is 8 to 16 characters
         // inclusive, counting any separators the pattern accepts.
         return Patterns.PHONE.matcher(phone).matches() && 8 <= phone.length() && 16 >= phone.length();
      }

      public final boolean isOtpValid(String otp) {
         // Only the length is checked, 4 to 6 characters inclusive. Letters pass as well as
         // digits.
         return 4 <= otp.length() && 6 >= otp.length();
      }

      public final boolean isNameValid(String name) {
         boolean valid;
         // Both conditions come down to "not empty", so a single space counts as a valid name.
         if (name.length() >= 1 && name.length() > 0) {
            valid = true;
         } else {
            valid = false;
         }

         return valid;
      }
   }
}
