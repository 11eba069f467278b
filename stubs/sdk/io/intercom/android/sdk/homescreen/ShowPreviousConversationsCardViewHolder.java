// Stand-in for ShowPreviousConversationsCardViewHolder, the previous-conversations card of the messenger home, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.homescreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShowPreviousConversationsCardViewHolder extends RecyclerView.ViewHolder {

    public ShowPreviousConversationsCardViewHolder(View itemView) {
        super(itemView);
    }

    public static void a(ShowPreviousConversationsCardViewHolder holder, View view) {
    }
}
