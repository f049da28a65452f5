// Stand-in for the TuSDK colour space converter: RGBA pixels (as read by glReadPixels) to 4:2:0 YUV.
package org.lasque.tusdk.core.secret;

public class ColorSpaceConvert {
    public static void rgbaToNv21(int[] rgba, int width, int height, byte[] out) {
        convert(rgba, width, height, out, width * height + 1, width * height, 2);
    }

    public static void rgbaToI420(int[] rgba, int width, int height, byte[] out) {
        convert(rgba, width, height, out, width * height, width * height * 5 / 4, 1);
    }

    public static void rgbaToYv12(int[] rgba, int width, int height, byte[] out) {
        convert(rgba, width, height, out, width * height * 5 / 4, width * height, 1);
    }

    /** BT.601 studio range; chroma is taken from the top-left pixel of each 2x2 block. */
    private static void convert(int[] rgba, int w, int h, byte[] out, int uStart, int vStart, int step) {
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = rgba[j * w + i];
                int r = c & 0xff, g = (c >> 8) & 0xff, b = (c >> 16) & 0xff;
                out[j * w + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int k = (j / 2) * (w / 2) + i / 2;
                    out[uStart + k * step] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    out[vStart + k * step] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
    }
}
