package android.databinding;

/**
 * The root mapper that DataBindingUtil instantiates. Feature modules are added by class name, so
 * a module whose classes are not installed is skipped when the mappers are loaded.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("id.jalsano.feature_jadwal.DataBinderMapperImpl");
    addMapper("id.jalsano.feature_kiblat.DataBinderMapperImpl");
    addMapper("id.jalsano.feature_lokasi.DataBinderMapperImpl");
    addMapper("id.jalsano.feature_pengaturan.DataBinderMapperImpl");
    addMapper("id.jalsano.feature_konfig_audio.DataBinderMapperImpl");
  }
}
