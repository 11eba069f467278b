/*
 * Maps channel codes 1 to 4 to string resource ids and to constant names, and appends text plus a
 * delimiter to a caller's builder. The two lookups treat unknown codes differently.
 */
package notification;

import tech.prirelix.global.R;

public final class NotificationChannels {

    public static int channelIdResource(int channelId) {
        switch (channelId) {
            case 1:
                return R.string.general_notification_defaultChannelId;
            case 2:
                return R.string.general_notification_importantChannelId;
            case 3:
                return R.string.general_notification_chatChannelId;
            case 4:
                return R.string.general_notification_supportCallChannelId;
            default:
                // "throw null" throws a NullPointerException, so any code outside 1 to 4 fails
                // here, while channelIdName returns text for such a code.
                throw null;
        }
    }

    /**
     * The caller's builder is modified in place, and its whole content is returned, e.g. "x" with
     * "y" and ',' gives "xy,".
     */
    public static String appendStringWithDelimiter(StringBuilder stringBuilder, String item, char delimiter) {
        stringBuilder.append(item);
        stringBuilder.append(delimiter);
        return stringBuilder.toString();
    }

    public static String channelIdName(int channelId) {
        switch (channelId) {
            case 1:
                return "DEF_CHANNEL_ID";
            case 2:
                return "IMPORTANT_CHANNEL_ID";
            case 3:
                return "CHAT_CHANNEL_ID";
            case 4:
                return "SUPPORT_CALL_CHANNEL_ID";
            default:
                // Unknown codes give the text "null", not a null reference.
                return "null";
        }
    }
}
