package androidx.databinding;

/**
 * What the binding compiler writes for each app, and DataBindingUtil creates by this name: the
 * mapper that finds the binding class for a layout. It hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.AppDataBinderMapper());
    }
}
