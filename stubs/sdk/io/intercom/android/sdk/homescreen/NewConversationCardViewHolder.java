// Stand-in for NewConversationCardViewHolder, the new-conversation card of the messenger home, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.homescreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewConversationCardViewHolder extends RecyclerView.ViewHolder {

    public NewConversationCardViewHolder(View itemView) {
        super(itemView);
    }

    public static void a(NewConversationCardViewHolder holder, View view) {
    }

    public static void b(NewConversationCardViewHolder holder, View view) {
    }
}
