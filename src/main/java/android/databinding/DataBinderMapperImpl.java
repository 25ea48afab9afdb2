package android.databinding;

/**
 * The root mapper that DataBindingUtil instantiates. Feature modules are added by class name, so
 * a module whose classes are not installed is skipped when the mappers are loaded.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("id.jalsano.feature_jadwal");
    addMapper("id.gits.gitsmvvmkotlin");
    addMapper("id.gits.asuh_hafiz");
    addMapper("id.gits.feature_news");
    addMapper("id.jalsano.feature_kiblat");
    addMapper("id.jalsano.feature_lokasi");
    addMapper("id.jalsano.feature_pengaturan");
    addMapper("id.jalsano.feature_konfig_audio");
  }
}
