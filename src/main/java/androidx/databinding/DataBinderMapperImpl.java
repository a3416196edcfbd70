package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it hands every layout to the app's mapper, which also
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garretro.android.DataBinderMapperImpl());
  }
}
