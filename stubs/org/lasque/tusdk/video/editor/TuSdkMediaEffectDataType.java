// Stand-in for the TuSDK media effect types.
package org.lasque.tusdk.video.editor;

public enum TuSdkMediaEffectDataType {
    TuSdkMediaEffectDataTypeFilter, TuSdkMediaEffectDataTypeScene, TuSdkMediaEffectDataTypeSkinFace, TuSdkMediaEffectDataTypeText
}
