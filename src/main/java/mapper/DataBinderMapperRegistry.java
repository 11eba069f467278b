package mapper;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;

public final class DataBinderMapperRegistry {

  /**
   * Changes the list in place and puts the library mapper before the app's own mapper.
   */
  public static void addDataBinderMappers(ArrayList result) {
    result.add(new DataBinderMapperImpl());
    result.add(new tech.prirelix.global.presentation.DataBinderMapperImpl());
  }
}
