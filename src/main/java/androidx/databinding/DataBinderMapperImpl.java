/*
 * Its constructor registers a single mapper, the app package's own DataBinderMapperImpl, through
 * addMapper.
 */
package androidx.databinding;

/** The app's merged mapper, the one DataBindingUtil loads: it asks the app's own layout mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.melroza.leyuapp.DataBinderMapperImpl());
    }
}
