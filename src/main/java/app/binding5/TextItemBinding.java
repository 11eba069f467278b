/*
 * Binds one category item. The title shows the name of the filter's selected category. Once the
 * first binding pass attaches the click listener, a click forwards that category and the filter's
 * category id to the action handler. Dirty bits are 1 for the handler, 2 for the item model and 4
 * for a full invalidation.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.education.Category;
import app.education.subject.CategoryFilter;
import callbacks.BindingClickListener;
import app.education.item.CategoryClickListener;
import tech.prirelix.global.R;

public class TextItemBinding extends TextItemBaseBinding implements BindingClickListener.ClickHandler
{
    public long mDirtyFlags=-1L;

    public final View.OnClickListener clickListener;

    public TextItemBinding(DataBindingComponent bindingComponent,View root)
    {
        // With no id map and one slot, slot 0 is the root view itself, so the root must be the
        // TextView used as the title.
        super(bindingComponent,root,0,(TextView)mapBindings(bindingComponent,root,1,null,null)[0]);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding,this);
        this.clickListener=new BindingClickListener(this,1);
        this.invalidateAll();
    }

    public void setItemModel(CategoryFilter itemModel){
        this.itemModel=itemModel;
        synchronized(this){
            this.mDirtyFlags|=2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setActionHandler(CategoryClickListener actionHandler){
        this.actionHandler=actionHandler;

        synchronized(this){
            // Bit 1 is in no mask that executeBindings tests, so a new handler updates no view;
            // the click handler reads this field at click time.
            this.mDirtyFlags|=1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean hasPendingBindings(){
        synchronized(this){
            return !(mDirtyFlags==0);
        }
    }

    public void invalidateAll(){
        synchronized(this){
            mDirtyFlags=4;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    /**
     * The click id is ignored since there is one listener; a click before both variables are set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int n,View view){
        CategoryClickListener actionHandler = this.actionHandler;
        CategoryFilter itemModel = this.itemModel;


    	if(actionHandler!=null&&itemModel!=null){
            actionHandler.onCategoryClick(itemModel.getSelectedCategory(), itemModel.getCategoryId());
        }
    }

    public void executeBindings(){
        long localDirty = 0L;
        synchronized (this){
            localDirty = mDirtyFlags;
            this.mDirtyFlags=0;
        }
        String itemModelGetCategoryName=null;
        Category itemModelGetSelectedCategory=null;

        CategoryFilter itemModel=this.itemModel;

        // 6 covers the item-model and full-invalidation bits. Example: for a model whose selected
        // category is null, the name stays null and the title is cleared.
        long itemModelGetCheckDirtyFlag=localDirty&6;
        if(itemModelGetCheckDirtyFlag!=0)
        {
                if(itemModel!=null)
                {
                    itemModelGetSelectedCategory=itemModel.getSelectedCategory();
                }
                if(itemModelGetSelectedCategory!=null)
                {
                    itemModelGetCategoryName=itemModelGetSelectedCategory.getName();
                }
        }
        // Bit 4 comes from invalidateAll, which the constructor calls, so the listener is attached
        // in the first pass.
        if((localDirty&4)!=0)
        {
            this.titleView.setOnClickListener(this.clickListener);
        }
        if(itemModelGetCheckDirtyFlag!=0)
        {
            TextViewBindingAdapter.setText(this.titleView,itemModelGetCategoryName);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9 and 19 are the same ones the setters report through notifyPropertyChanged; other
        // ids return false.
        if (9 == variableId) {
            setItemModel((CategoryFilter) variable);
            return true;
        }
        if (19 == variableId) {
            setActionHandler((CategoryClickListener) variable);
            return true;
        }
        return false;
    }
}
