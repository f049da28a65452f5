// Stand-in for the TuSDK text sticker image data.
package org.lasque.tusdk.core.seles.tusdk.textSticker;

public class TuSdkTextStickerImage {
}
