/*
 * Gives each bindable property and layout variable an int id that bindings pass to setVariable and
 * to change notifications; MainAdapter binds rows through item and presenter. Names sort
 * alphabetically and take consecutive values from 0, so adding a name renumbers every later one.
 */
package com.talratro;

/** Data-binding property and variable ids (21: the item model, 33: its presenter), as the bindings use them. */
public class BR {
  /**
   * Id 0 is the data binding library's "every property changed" id, not a real property.
   */
  public static final int _all = 0;
  public static final int actor = 1;
  public static final int attention = 2;
  public static final int authStatus = 3;
  public static final int backgroundUrl = 4;
  public static final int bgAvatar = 5;
  public static final int bitmap = 6;
  public static final int cardChange = 7;
  public static final int collect = 8;
  public static final int collectColor = 9;
  public static final int collectCount = 10;
  public static final int collectDrawable = 11;
  public static final int collectSelect = 12;
  public static final int collected = 13;
  public static final int commentCount = 14;
  public static final int genderDrawable = 15;
  public static final int genderMineDrawable = 16;
  public static final int hasTransition = 17;
  public static final int iconDrawable = 18;
  public static final int index = 19;
  public static final int intro = 20;
  /**
   * Every binding and caller that uses these numbers must be built against the same table; a
   * stored raw number would point at another name once the list shifts.
   */
  public static final int item = 21;
  public static final int likeColor = 22;
  public static final int likeDrawable = 23;
  public static final int likeSelect = 24;
  public static final int minePre = 25;
  public static final int movieColor = 26;
  public static final int movieDrawable = 27;
  public static final int movieSelect = 28;
  public static final int movieTypeName = 29;
  public static final int palying = 30;
  public static final int praise = 31;
  public static final int praiseCount = 32;
  public static final int presenter = 33;
  public static final int prevueColor = 34;
  public static final int prevueDrawable = 35;
  public static final int prevueSelect = 36;
  public static final int select = 37;
  public static final int self = 38;
  public static final int show = 39;
  public static final int transition = 40;
  public static final int uploadString = 41;
  public static final int userAvatar = 42;
}
