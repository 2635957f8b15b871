package android.databinding;

/**
 * The app's merged mapper, as the data-binding build writes it: this app's mapper, and through its
 * dependencies the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solledor.android.app.DataBinderMapperImpl());
  }
}
