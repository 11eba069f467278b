/*
 * Span factory that ignores both inputs and returns a new line break span built with 0.
 */
package app.richtext;

import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.LineBreakSpan;

public class LineBreakFactory implements SpanCreator {

    @Override
    public Object create(RenderConfig config, RenderProps node) {
        return new LineBreakSpan(0);
    }
}
