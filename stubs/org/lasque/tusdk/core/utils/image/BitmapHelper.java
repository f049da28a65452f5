// Stand-in for the TuSDK bitmap helper.
package org.lasque.tusdk.core.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelper {
    public static Bitmap imageDecode(byte[] data, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = mutable;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
