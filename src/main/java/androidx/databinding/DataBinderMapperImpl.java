package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates (the build tools generate it per app): the app
 * module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvarel.DataBinderMapperImpl());
    }
}
