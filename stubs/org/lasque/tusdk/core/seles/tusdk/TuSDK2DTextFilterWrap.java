// Stand-in for the TuSDK 2D text filter wrap.
package org.lasque.tusdk.core.seles.tusdk;

public class TuSDK2DTextFilterWrap extends FilterWrap {
    protected TuSDK2DTextFilterWrap() {
        super(new FilterOption("Text2D"));
    }

    public static TuSDK2DTextFilterWrap creat() {
        return new TuSDK2DTextFilterWrap();
    }
}
