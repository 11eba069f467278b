/*
 * Span factory returning a new link span that uses only the config theme, ignoring the render
 * properties.
 */
package app.richtext;

import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.LinkSpan;

public class LinkFactory implements SpanCreator {
    @Override
    public Object create(RenderConfig visitor, RenderProps node) {
        return new LinkSpan(visitor.theme);
    }
}
