package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates by this name and which the data-binding
 * compiler would generate. It adds the app's mapper and the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.solrenix.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
