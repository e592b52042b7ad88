// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates into the app: the root mapper DataBindingUtil uses, merging the app's own mapper
// (com.belroro.DataBinderMapperImpl, added by class name and loaded at the first lookup) with the
// ones it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.belroro.DataBinderMapperImpl");
    }
}
