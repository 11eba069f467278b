/*
 * Span factory that returns a new styled span using only the config theme, ignoring node
 * properties.
 */
package app.richtext;

import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.StyledSpan;

public class SpanFactory implements SpanCreator {

    @Override
    public Object create(RenderConfig visitor, RenderProps node) {
        return new StyledSpan(visitor.theme);
    }
}
