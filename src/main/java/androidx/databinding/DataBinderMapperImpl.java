package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: merges the app's mapper and, through its dependencies, the
 * adapters library's one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talratro.DataBinderMapperImpl());
  }
}
