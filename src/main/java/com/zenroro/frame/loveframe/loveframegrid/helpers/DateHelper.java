/*
 * Formats the current moment as a digits-only string: year, then month, day, 24-hour hour, minute
 * and second.
 */
package com.zenroro.frame.loveframe.loveframegrid.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {
  public static String getCurrentTimestamp(){
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyMMddHHmmss");
    Date date = new Date();
    return dateFormat.format(date);
  }
}
