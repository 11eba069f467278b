/*
 * Abstract data-binding base for the search screen. It stores the view references a subclass
 * constructor passes in, plus a SubjectListViewModel field that the subclass setViewModel writes.
 * SearchBinding fills the views from its mapBindings array and reads viewModel in its callbacks
 * and in its binding pass.
 */
package app.binding5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.education.subject.SubjectListViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class SearchLayoutBinding extends ViewDataBinding
{
    public final RecyclerView resultsRecyclerView;

    public final ImageView backIcon;

    public final ImageView clearIcon;

    public final ContentStateLayout contentState;

    public final MotionLayout motionLayout;

    public final EditText searchInput;

    public final TextView searchButton;

    public final RecyclerView subjectsRecyclerView;

    public final Toolbar toolbar;


    /**
     * The subclass passes views positionally, so reordering these parameters would silently swap
     * same-typed views such as the two image views or the two recycler views.
     */
    public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, RecyclerView resultsRecyclerView, ImageView backIcon, ImageView clearIcon, ContentStateLayout contentState, MotionLayout motionLayout, EditText searchInput, TextView searchButton, RecyclerView subjectsRecyclerView, TextView title, Toolbar toolbar)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsRecyclerView = resultsRecyclerView;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.contentState = contentState;
        this.motionLayout = motionLayout;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.subjectsRecyclerView = subjectsRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Null until setViewModel runs; the subclass callbacks check it for null before use.
     */
    public SubjectListViewModel viewModel;

    public abstract void setViewModel(SubjectListViewModel vm);
}
