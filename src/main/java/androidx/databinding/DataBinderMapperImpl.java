package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil instantiates. It hands every lookup to the app's mapper
 * and, through collectDependencies, to the mappers of the libraries it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cynemex.ai46.DataBinderMapperImpl());
  }
}
