/*
 * A single shared converter that re-renders a date string from one pattern into another. It reads
 * the input as UTC and writes it in the device's default time zone.
 */
package com.dorvito.apollo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.dorvito.apollo.views.AppDateFormats;

public final class DateConverter {
   public static final DateConverter instance;

   private DateConverter() {
   }

   public final String convertDate(SimpleDateFormat dateFormat, String date, SimpleDateFormat newDateFormat) {
      String result;
      try {
         // This changes the zone on the formatter the caller passed in, so anyone sharing that
         // formatter sees UTC afterwards.
         dateFormat.setTimeZone(AppDateFormats.instance.getUtcTimeZone());
         Date serverDate = dateFormat.parse(date);
         newDateFormat.setTimeZone(TimeZone.getDefault());
         result = newDateFormat.format(serverDate);
      } catch (Exception e) {
         // Any exception, such as a parse failure or a null date string, gives an empty string
         // instead of an error.
         result = "";
      }

      return result;
   }

   static {
      DateConverter converter = new DateConverter();
      instance = converter;
   }
}
