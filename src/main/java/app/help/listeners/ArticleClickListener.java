/*
 * Runs one of two click actions, picked by the kind fixed at construction. Kind 0 passes the view
 * holder, its article row and the clicked view to ArticleViewHolder.a. Any other kind invokes the
 * target callback with the reward task, and does nothing when the callback is null.
 */
package app.help.listeners;

import android.view.View;

import rewards.RewardTask;

import io.intercom.android.sdk.helpcenter.collections.ArticleSectionRow;
import io.intercom.android.sdk.helpcenter.sections.ArticleViewHolder;

import functions.Function1;

public final class ArticleClickListener implements View.OnClickListener {
    /**
     * target and article must have the types that kind expects, or onClick throws
     * ClassCastException when it casts them.
     */
    public final int kind;
    public final Object target;
    public final Object article;

    public ArticleClickListener(Object target, Object article, int i) {
        this.kind = i;
        this.target = target;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArticleViewHolder.a((ArticleViewHolder) this.target, (ArticleSectionRow.ArticleRow) this.article, view);
                return;
            default:
                {
                    Function1 callback = (Function1) this.target;
                    RewardTask task = (RewardTask) this.article;
                    if (callback != null) {
                        callback.invoke(task);
                    }
                    return;
                }
        }
    }
}
