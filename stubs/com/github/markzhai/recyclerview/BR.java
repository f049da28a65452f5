// Stand-in for the markzhai recyclerview library's generated BR: the item / presenter variable ids the app's layouts use.
package com.github.markzhai.recyclerview;

public class BR {
    public static final int item = 21;
    public static final int presenter = 33;
}
