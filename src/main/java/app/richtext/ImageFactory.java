/*
 * Creates an image span from the theme, the destination stored in the render properties, and the
 * config's link handler.
 */
package app.richtext;

import markup.RenderKeys;
import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.ImageSpan;

public class ImageFactory implements SpanCreator {


    @Override
    public Object create(RenderConfig config, RenderProps props) {

        return new ImageSpan(config.theme, RenderKeys.DESTINATION.get(props), config.linkHandler);
    }
}
