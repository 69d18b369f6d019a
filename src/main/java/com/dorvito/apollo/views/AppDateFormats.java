/*
 * Holds one shared set of date patterns and the UTC time zone, created once when the class loads
 * and read through the singleton's getters. The server pattern together with UTC is what
 * DateConverter uses to read timestamps before showing them with the display formats.
 */
package com.dorvito.apollo.views;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class AppDateFormats {
   private static final SimpleDateFormat dateFormat;
   private static final SimpleDateFormat timeFormat;
   private static final SimpleDateFormat serverDateFormat;
   private static final TimeZone utcTimeZone;
   public static final AppDateFormats instance;

   private AppDateFormats() {
   }

   public final SimpleDateFormat getDateFormat() {
      return dateFormat;
   }

   public final SimpleDateFormat getTimeFormat() {
      return timeFormat;
   }

   public final TimeZone getUtcTimeZone() {
      return utcTimeZone;
   }

   public final SimpleDateFormat getServerDateFormat() {
      return serverDateFormat;
   }

   static {
      AppDateFormats formats = new AppDateFormats();
      instance = formats;
      // The display formats follow the device locale, so month names and the AM/PM marker are
      // localised.
      dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
      timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
      new SimpleDateFormat("dd MMMM, yyyy, hh:mm a", Locale.getDefault());
      new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault());
      // The trailing Z is a quoted literal, not a zone field, so the zone has to be set
      // separately. Locale.US keeps the digits and fields the same on every device.
      serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
      // DateConverter sets this on the parsing formatter so server timestamps are read as UTC.
      utcTimeZone = TimeZone.getTimeZone("UTC");
   }
}
