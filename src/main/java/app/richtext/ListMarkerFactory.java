/*
 * Chooses the list item marker span from the node's list item type. Bullets get a span carrying
 * the bullet level, and every other type gets a numbered span with a text prefix.
 */
package app.richtext;

import markup.RenderKeys;
import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.BulletItemSpan;
import spans.NumberedItemSpan;

public class ListMarkerFactory implements SpanCreator {

    @Override
    public Object create(RenderConfig visitor, RenderProps node) {
        RenderKeys.ListItemType data = RenderKeys.LIST_ITEM_TYPE.get(node);
        if (RenderKeys.ListItemType.BULLET == data) {
            return new BulletItemSpan(visitor.theme, RenderKeys.BULLET_LEVEL.get(node).intValue());
        } else {
            // number, a dot and a no-break space
            String prefix = String.valueOf(RenderKeys.ITEM_NUMBER.get(node)) + ".\u00a0";
            // Example: item number 3 gives the prefix "3." plus a no-break space; since
            // String.valueOf is used, a null number gives "null." instead of throwing.
            return new NumberedItemSpan(visitor.theme, prefix);
        }
    }
}
