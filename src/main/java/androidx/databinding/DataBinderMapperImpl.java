package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name (the data-binding compiler writes it into an app): it
 * chains the app module's mapper, which chains the com.velvevia.ccm one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvevia.lvmobility.DataBinderMapperImpl());
  }
}
