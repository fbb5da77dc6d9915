/*
 * Registers the app's own mapper inside a merged mapper, so layout-id lookups from DataBindingUtil
 * reach it.
 */
package androidx.databinding;

/**
 * What the data binding compiler generates into the app: the mapper that DataBindingUtil
 * instantiates; it hands layout ids to the app's own mapper, com.lannozo.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lannozo.DataBinderMapperImpl());
  }
}
