/*
 * Span factory that returns a new table span on each call, using neither the config nor the
 * properties.
 */
package app.richtext;

import props.RenderProps;
import render.RenderConfig;
import render.SpanCreator;
import spans.TableSpan;

public class TableFactory implements SpanCreator {


    @Override
    public Object create(RenderConfig config, RenderProps props) {
        return new TableSpan();
    }
}
