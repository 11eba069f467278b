/*
 * Span factory creating a new text block span from the config theme on each call; the render
 * properties are unused.
 */
package app.richtext;

import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.TextBlockSpan;

public class TextBlockFactory implements SpanCreator {


    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new TextBlockSpan(config.theme);
    }
}
