/*
 * Span factory returning a new quote span built from the config theme; the render properties are
 * not read.
 */
package app.richtext;

import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.QuoteSpan;

public class QuoteFactory implements SpanCreator {


    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new QuoteSpan(config.theme);
    }
}
