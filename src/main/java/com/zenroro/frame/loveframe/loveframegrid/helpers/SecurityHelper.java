package com.zenroro.frame.loveframe.loveframegrid.helpers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityHelper {

  /**
   * The lower-case hex MD5 of the string's UTF-8 bytes; the frame server names its folders and
   * files by it.
   */
  public static String getMD5String(String s) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
      StringBuilder sb = new StringBuilder();
      for (byte b : digest) {
        sb.append(String.format("%02x", b & 0xff));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
