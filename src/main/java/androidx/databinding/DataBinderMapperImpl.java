package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates; the Android build generates it to add the app's own
 * mapper, com.welnevan.mobile.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welnevan.mobile.DataBinderMapperImpl());
    }
}
