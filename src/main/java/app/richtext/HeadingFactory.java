/*
 * Span factory creating a heading span from the config theme and the heading level read from the
 * node's render properties.
 */
package app.richtext;

import markup.RenderKeys;
import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.HeadingSpan;

public class HeadingFactory implements SpanCreator {


    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new HeadingSpan(config.theme, RenderKeys.HEADING_LEVEL.get(props).intValue());
    }
}
