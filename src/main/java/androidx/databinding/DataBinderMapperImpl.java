package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, normally generated: it hands each layout on to the app's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.gulaohelper.DataBinderMapperImpl());
  }
}
