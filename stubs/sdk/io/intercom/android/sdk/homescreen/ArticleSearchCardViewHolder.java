// Stand-in for ArticleSearchCardViewHolder, the help-center search card of the messenger home, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.homescreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArticleSearchCardViewHolder extends RecyclerView.ViewHolder {

    public ArticleSearchCardViewHolder(View itemView) {
        super(itemView);
    }

    public static void a(ArticleSearchCardViewHolder holder, View view) {
    }
}
