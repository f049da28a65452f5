// Stand-in for the TuSDK YUV output formats.
package org.lasque.tusdk.core.type;

public enum ColorFormatType {
    NV21, I420, YV12
}
