package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it merges the app's own mapper, which in turn
 * brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registering the app's mapper here is what lets DataBindingUtil find every binding in the
    // app.
    addMapper(new com.app.esawari.pk.DataBinderMapperImpl());
  }
}
