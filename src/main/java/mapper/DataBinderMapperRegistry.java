package mapper;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;

public final class DataBinderMapperRegistry {

  /**
   * Changes the list in place and puts the library mapper before the app's own mapper.
   */
  public static void addDataBinderMappers(java.util.List result) {
    result.add(new DataBinderMapperImpl());
    result.add(new tech.prirelix.global.presentation.DataBinderMapperImpl());
  }

  /** The form some feature mappers call; same as addDataBinderMappers. */
  public static void addMappers(ArrayList result) {
    addDataBinderMappers(result);
  }

  /** The form other feature mappers call; same as addDataBinderMappers. */
  public static void addDependencies(ArrayList result) {
    addDataBinderMappers(result);
  }

  /** The form the payment feature mapper calls; same as addDataBinderMappers. */
  public static void registerDependencies(ArrayList result) {
    addDataBinderMappers(result);
  }
}
