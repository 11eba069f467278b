/*
 * Binds the FAQ feature's eight layouts. A layout resource id is mapped to an internal number, the
 * root view's tag is checked, and the binding class for that layout is built. The single-view
 * getDataBinder uses INTERNAL_LAYOUT_ID_LOOKUP and a switch. getLayoutId answers the reverse
 * question from a separate HashMap, TAG_TO_LAYOUT. Both tables and the switch list the same
 * layouts, so any layout added to one needs matching entries in the others.
 */
package tech.prirelix.global.feature.faq;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import ui.binding.ArticleBindingImpl;
import ui.binding.ChatBindingImpl;
import ui.binding.FaqItemBindingImpl;
import ui.binding.FaqQuestionsListFragmentBinding;
import ui.binding.FaqSearchFragmentBinding;
import ui.binding.FaqSearchItemBindingImpl;
import ui.binding.FaqTopicItemBinding;
import ui.binding.TopicsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers 1 to 8. 0 stays unused so that SparseIntArray's 0 result for a missing key
   * can mean "unknown layout".
   */
  private static final int LAYOUT_FAQITEMSEARCH = 1;

  private static final int LAYOUT_FAQLANDINGCONTENT = 2;

  private static final int LAYOUT_FAQLANDINGFRAGMENT = 3;

  private static final int LAYOUT_FAQQUESTIONFRAGMENT = 4;

  private static final int LAYOUT_FAQQUESTIONSITEM = 5;

  private static final int LAYOUT_FAQQUESTIONSLISTFRAGMENT = 6;

  private static final int LAYOUT_FAQSEARCHFRAGMENT = 7;

  private static final int LAYOUT_FAQTOPICITEM = 8;

  /**
   * Maps R.layout id to LAYOUT_ constant. Its declaration comes before the static block that fills
   * it, which static initialization order requires.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_item_search, LAYOUT_FAQITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_landing_content, LAYOUT_FAQLANDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_landing_fragment, LAYOUT_FAQLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_question_fragment, LAYOUT_FAQQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_questions_item, LAYOUT_FAQQUESTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_questions_list_fragment, LAYOUT_FAQQUESTIONSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_search_fragment, LAYOUT_FAQSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.faq_topic_item, LAYOUT_FAQTOPICITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper calls DataBinderMapperRegistry.addDataBinderMappers, not addDependencies. What
    // lands in the list is decided there.
    DataBinderMapperRegistry.addDataBinderMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.faq_topic_item gives 8. An id from outside this feature gives 0, and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws a RuntimeException rather than returning null, so an untagged view
      // never silently gets no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FAQITEMSEARCH: {
          // For example, the tag "layout/faq_item_search_0" yields a FaqSearchItemBindingImpl. A
          // different tag for this layout throws IllegalArgumentException and names the tag it
          // received.
          if ("layout/faq_item_search_0".equals(tag)) {
            return new FaqSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_item_search is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQLANDINGCONTENT: {
          if ("layout/faq_landing_content_0".equals(tag)) {
            return new TopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_landing_content is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQLANDINGFRAGMENT: {
          // The faq_landing_fragment layout is bound by ChatBindingImpl here. A change to this
          // pairing must also keep the tag string the same.
          if ("layout/faq_landing_fragment_0".equals(tag)) {
            return new ChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_landing_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQQUESTIONFRAGMENT: {
          if ("layout/faq_question_fragment_0".equals(tag)) {
            return new ArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_question_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQQUESTIONSITEM: {
          if ("layout/faq_questions_item_0".equals(tag)) {
            return new FaqItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_questions_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQQUESTIONSLISTFRAGMENT: {
          if ("layout/faq_questions_list_fragment_0".equals(tag)) {
            return new FaqQuestionsListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_questions_list_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQSEARCHFRAGMENT: {
          if ("layout/faq_search_fragment_0".equals(tag)) {
            return new FaqSearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_search_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQTOPICITEM: {
          if ("layout/faq_topic_item_0".equals(tag)) {
            return new FaqTopicItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for faq_topic_item is invalid. Received: ", tag));
        }
      }
    }
    // Returned only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag takes part in the check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases here, this overload returns null for every known layout once the first view
      // has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /** The layout id of each root tag that this mapper binds. */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>();

  static {
    // Keys are the same tag strings the switch in getDataBinder compares against. A repeated key
    // would keep only its last put.
    TAG_TO_LAYOUT.put("layout/faq_item_search_0", tech.prirelix.global.R.layout.faq_item_search);
    TAG_TO_LAYOUT.put("layout/faq_landing_content_0", tech.prirelix.global.R.layout.faq_landing_content);
    TAG_TO_LAYOUT.put("layout/faq_landing_fragment_0", tech.prirelix.global.R.layout.faq_landing_fragment);
    TAG_TO_LAYOUT.put("layout/faq_question_fragment_0", tech.prirelix.global.R.layout.faq_question_fragment);
    TAG_TO_LAYOUT.put("layout/faq_questions_item_0", tech.prirelix.global.R.layout.faq_questions_item);
    TAG_TO_LAYOUT.put("layout/faq_questions_list_fragment_0", tech.prirelix.global.R.layout.faq_questions_list_fragment);
    TAG_TO_LAYOUT.put("layout/faq_search_fragment_0", tech.prirelix.global.R.layout.faq_search_fragment);
    TAG_TO_LAYOUT.put("layout/faq_topic_item_0", tech.prirelix.global.R.layout.faq_topic_item);
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag is checked for null first, so a null tag goes straight to 0 without touching the
    // map.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    // Unboxes the found id. For example, "layout/faq_search_fragment_0" gives
    // R.layout.faq_search_fragment, and any unlisted tag gives 0.
    return layoutId == null ? 0 : layoutId;
  }

  /** No BR id is named here; the app's mapper names none either. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
