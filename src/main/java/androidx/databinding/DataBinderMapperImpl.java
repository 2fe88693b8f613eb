package androidx.databinding;

/**
 * The app's merged binder mapper (what the data-binding compiler writes into the app module):
 * the app's mapper and, through its dependencies, those of the modules it binds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvetix.dorledex.DataBinderMapperImpl());
  }
}
