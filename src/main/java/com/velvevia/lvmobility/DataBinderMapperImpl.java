/*
 * Serves as this module's data binding mapper and names two dependency mappers in
 * collectDependencies. Both getDataBinder overloads only check a tag rule against tagIds and then
 * return null. getLayoutId and convertBrIdToString answer from the two nested lookup tables.
 */
package com.velvevia.lvmobility;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds layout ids whose root view needs a tag. With no entries, get returns 0 for every id, so
   * neither getDataBinder throws.
   */
  public static final SparseIntArray tagIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the library's base adapters and the ccm module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvevia.ccm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The table starts empty, so any non-null tag yields 0 unless entries are added.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked, and a null or empty array skips the check.
    if(views != null && views.length != 0 && tagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, such as 13.
    return InnerBrLookup.sKeys.get(id);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Insertion order does not matter, because SparseArray keeps its keys sorted.
      sKeys.put(1, "DateUtils");
      sKeys.put(0, "_all");
      sKeys.put(2, "actionPlanActivity");
      sKeys.put(3, "activity");
      sKeys.put(4, "channel");
      sKeys.put(5, "goal");
      sKeys.put(6, "goalItem");
      sKeys.put(7, "memActivity");
      sKeys.put(8, "message");
      sKeys.put(9, "recommendation");
      sKeys.put(10, "taskDetailItem");
      sKeys.put(11, "view");
      sKeys.put(12, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
