/*
 * Connects the sixteen education layouts to their binding classes. The static layoutIds table,
 * filled once at class load, maps each R.layout id to a local number from 1 to 16. getDataBinder
 * switches on that number, requires the root view's tag to be "layout/<name>_0" for the same
 * layout and constructs the matching binding. getLayoutId goes the other way, from tag to layout
 * id. The local numbers, the table entries, the switch cases and the getLayoutId cases must all
 * stay in step.
 */
package tech.prirelix.global.feature.education;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mapper.DataBinderMapperRegistry;

import app.binding5.ActionBinding;
import app.binding5.CardBinding;
import app.binding5.CardItemBinding;
import app.binding5.CardStackBinding;
import app.binding5.ComingSoonBinding;
import app.binding5.ControlsBinding;
import app.binding5.DashboardBindingImpl;
import app.binding5.DetailPageBinding;
import app.binding5.EducationSubjectHeaderBinding;
import app.binding5.ItemIconBinding;
import app.binding5.QuizAvailableBinding;
import app.binding5.QuizzesFragmentBinding;
import app.binding5.EducationQuizCompletionSummaryFragmentBindingImpl;
import app.binding5.ResultBindingImpl;
import app.binding5.SearchBinding;
import app.binding5.TextItemBinding;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local numbers run from 1 to 16 with no gaps and follow the alphabetical order of the
     * layout names. 0 is left unused because SparseIntArray.get returns it for a key it lacks.
     */
    private static final int LAYOUT_EDUCATIONARTICLEFRAGMENT = 1;

    private static final int LAYOUT_EDUCATIONCATEGORYLISTITEM = 2;

    private static final int LAYOUT_EDUCATIONCOMINGSOONDIALOG = 3;

    private static final int LAYOUT_EDUCATIONLANDINGFRAGMENT = 4;

    private static final int LAYOUT_EDUCATIONQUIZCOMPLETIONFRAGMENT = 5;

    private static final int LAYOUT_EDUCATIONQUIZCOMPLETIONSUMMARYFRAGMENT = 6;

    private static final int LAYOUT_EDUCATIONQUIZDETAILSFRAGMENT = 7;

    private static final int LAYOUT_EDUCATIONQUIZLISTITEM = 8;

    private static final int LAYOUT_EDUCATIONQUIZQUESTIONFRAGMENT = 9;

    private static final int LAYOUT_EDUCATIONQUIZQUESTIONITEM = 10;

    private static final int LAYOUT_EDUCATIONQUIZESLISTFRAGMENT = 11;

    private static final int LAYOUT_EDUCATIONSUBJECTARTICLEITEM = 12;

    private static final int LAYOUT_EDUCATIONSUBJECTFRAGMENT = 13;

    private static final int LAYOUT_EDUCATIONSUBJECTHEADER = 14;

    private static final int LAYOUT_EDUCATIONSUBJECTLISTFRAGMENT = 15;

    private static final int LAYOUT_EDUCATIONSUBJECTLISTITEM = 16;

    /**
     * The capacity of 16 matches the sixteen entries put below. The table is public and static, so
     * every instance shares it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // For example, R.layout.education_landing_fragment is stored with value 4, which selects
        // the case that builds DashboardBindingImpl.
        layoutIds.put(R.layout.education_article_fragment, LAYOUT_EDUCATIONARTICLEFRAGMENT);
        layoutIds.put(R.layout.education_category_list_item, LAYOUT_EDUCATIONCATEGORYLISTITEM);
        layoutIds.put(R.layout.education_coming_soon_dialog, LAYOUT_EDUCATIONCOMINGSOONDIALOG);
        layoutIds.put(R.layout.education_landing_fragment, LAYOUT_EDUCATIONLANDINGFRAGMENT);
        layoutIds.put(R.layout.education_quiz_completion_fragment, LAYOUT_EDUCATIONQUIZCOMPLETIONFRAGMENT);
        layoutIds.put(R.layout.education_quiz_completion_summary_fragment, LAYOUT_EDUCATIONQUIZCOMPLETIONSUMMARYFRAGMENT);
        layoutIds.put(R.layout.education_quiz_details_fragment, LAYOUT_EDUCATIONQUIZDETAILSFRAGMENT);
        layoutIds.put(R.layout.education_quiz_list_item, LAYOUT_EDUCATIONQUIZLISTITEM);
        layoutIds.put(R.layout.education_quiz_question_fragment, LAYOUT_EDUCATIONQUIZQUESTIONFRAGMENT);
        layoutIds.put(R.layout.education_quiz_question_item, LAYOUT_EDUCATIONQUIZQUESTIONITEM);
        layoutIds.put(R.layout.education_quizes_list_fragment, LAYOUT_EDUCATIONQUIZESLISTFRAGMENT);
        layoutIds.put(R.layout.education_subject_article_item, LAYOUT_EDUCATIONSUBJECTARTICLEITEM);
        layoutIds.put(R.layout.education_subject_fragment, LAYOUT_EDUCATIONSUBJECTFRAGMENT);
        layoutIds.put(R.layout.education_subject_header, LAYOUT_EDUCATIONSUBJECTHEADER);
        layoutIds.put(R.layout.education_subject_list_fragment, LAYOUT_EDUCATIONSUBJECTLISTFRAGMENT);
        layoutIds.put(R.layout.education_subject_list_item, LAYOUT_EDUCATIONSUBJECTLISTITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The registry call decides which other mappers are listed; the 2 only sets the starting
        // capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        DataBinderMapperRegistry.addDependencies(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts outside this table give 0, so the whole block is skipped and null comes back
        // instead of an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so even a known layout with no tag fails with
            // RuntimeException rather than IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, which is false for a null or
            // non-String tag and so never throws by itself. A mismatch falls through to the
            // IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_EDUCATIONARTICLEFRAGMENT: {
                    // The same component and view go to every binding constructor, and the mapper
                    // keeps no reference to either, since it has no instance fields.
                    if("layout/education_article_fragment_0".equals(tag)) {
                        return new DetailPageBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_article_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONCATEGORYLISTITEM: {
                    if("layout/education_category_list_item_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_category_list_item is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONCOMINGSOONDIALOG: {
                    if("layout/education_coming_soon_dialog_0".equals(tag)) {
                        return new ComingSoonBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_coming_soon_dialog is invalid. Received: ", tag));
                }
                // Binding class names here do not follow the layout names. For instance, the
                // landing layout builds DashboardBindingImpl and the subject list fragment builds
                // SearchBinding, so find a class by its case, not by its name.
                case  LAYOUT_EDUCATIONLANDINGFRAGMENT: {
                    if("layout/education_landing_fragment_0".equals(tag)) {
                        return new DashboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_landing_fragment is invalid. Received: ", tag));
                }
                // The completion and completion-summary layouts bind different classes,
                // ResultBindingImpl and EducationQuizCompletionSummaryFragmentBindingImpl; keep them apart when editing.
                case  LAYOUT_EDUCATIONQUIZCOMPLETIONFRAGMENT: {
                    if("layout/education_quiz_completion_fragment_0".equals(tag)) {
                        return new ResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_quiz_completion_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONQUIZCOMPLETIONSUMMARYFRAGMENT: {
                    if("layout/education_quiz_completion_summary_fragment_0".equals(tag)) {
                        return new EducationQuizCompletionSummaryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_quiz_completion_summary_fragment is invalid. Received: ", tag));
                }
                // As a trace, R.layout.education_quiz_details_fragment becomes 7. With the tag
                // "layout/education_quiz_details_fragment_0" the result is an ActionBinding,
                // whereas the tag "layout/education_quiz_list_item_0" on that same view would
                // throw.
                case  LAYOUT_EDUCATIONQUIZDETAILSFRAGMENT: {
                    if("layout/education_quiz_details_fragment_0".equals(tag)) {
                        return new ActionBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_quiz_details_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONQUIZLISTITEM: {
                    if("layout/education_quiz_list_item_0".equals(tag)) {
                        return new CardBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_quiz_list_item is invalid. Received: ", tag));
                }
                // The question fragment and question item are separate layouts with their own
                // numbers, 9 and 10, and build CardStackBinding and ControlsBinding. A tag from
                // one on a view passed as the other throws.
                case  LAYOUT_EDUCATIONQUIZQUESTIONFRAGMENT: {
                    if("layout/education_quiz_question_fragment_0".equals(tag)) {
                        return new CardStackBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_quiz_question_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONQUIZQUESTIONITEM: {
                    if("layout/education_quiz_question_item_0".equals(tag)) {
                        return new ControlsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_quiz_question_item is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONQUIZESLISTFRAGMENT: {
                    if("layout/education_quizes_list_fragment_0".equals(tag)) {
                        return new QuizzesFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_quizes_list_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONSUBJECTARTICLEITEM: {
                    if("layout/education_subject_article_item_0".equals(tag)) {
                        return new ItemIconBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_subject_article_item is invalid. Received: ", tag));
                }
                // As a trace, getLayoutId("layout/education_subject_fragment_0") returns
                // R.layout.education_subject_fragment, the table maps that id to 13, and this case
                // returns a QuizAvailableBinding for the same view.
                case  LAYOUT_EDUCATIONSUBJECTFRAGMENT: {
                    if("layout/education_subject_fragment_0".equals(tag)) {
                        return new QuizAvailableBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_subject_fragment is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONSUBJECTHEADER: {
                    if("layout/education_subject_header_0".equals(tag)) {
                        return new EducationSubjectHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_subject_header is invalid. Received: ", tag));
                }
                case  LAYOUT_EDUCATIONSUBJECTLISTFRAGMENT: {
                    if("layout/education_subject_list_fragment_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_subject_list_fragment is invalid. Received: ", tag));
                }
                // The last case is 16. A local number with no case would leave the switch and
                // return null, even for a tagged view.
                case  LAYOUT_EDUCATIONSUBJECTLISTITEM: {
                    if("layout/education_subject_list_item_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for education_subject_list_item is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before the table is read, so views[0] below is never
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked, and only for the sixteen known layouts. No binding
        // is built, so after the check the result is null as well.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** The layout id of a root's tag ("layout/<name>_0"), for the sixteen education layouts; 0 otherwise. */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so each label must be the exact tag text that
        // getDataBinder tests. A near miss, such as a different suffix, falls to default.
        switch (tag) {
            case "layout/education_article_fragment_0": return R.layout.education_article_fragment;
            case "layout/education_category_list_item_0": return R.layout.education_category_list_item;
            case "layout/education_coming_soon_dialog_0": return R.layout.education_coming_soon_dialog;
            case "layout/education_landing_fragment_0": return R.layout.education_landing_fragment;
            case "layout/education_quiz_completion_fragment_0": return R.layout.education_quiz_completion_fragment;
            case "layout/education_quiz_completion_summary_fragment_0": return R.layout.education_quiz_completion_summary_fragment;
            case "layout/education_quiz_details_fragment_0": return R.layout.education_quiz_details_fragment;
            case "layout/education_quiz_list_item_0": return R.layout.education_quiz_list_item;
            case "layout/education_quiz_question_fragment_0": return R.layout.education_quiz_question_fragment;
            case "layout/education_quiz_question_item_0": return R.layout.education_quiz_question_item;
            case "layout/education_quizes_list_fragment_0": return R.layout.education_quizes_list_fragment;
            case "layout/education_subject_article_item_0": return R.layout.education_subject_article_item;
            case "layout/education_subject_fragment_0": return R.layout.education_subject_fragment;
            case "layout/education_subject_header_0": return R.layout.education_subject_header;
            case "layout/education_subject_list_fragment_0": return R.layout.education_subject_list_fragment;
            case "layout/education_subject_list_item_0": return R.layout.education_subject_list_item;
            // 0 also comes back for a null tag, so a caller cannot tell a null tag from an unknown
            // one by the result.
            default: return 0;
        }
    }

    /** The education bindings are looked up by layout only; no BR id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        // Any localId gives null, so this mapper turns no binding variable id into a name.
        return null;
    }
}
