/*
 * Adds automatic link detection to markdown rendering. configure finds the CoreRenderPlugin and
 * registers a link renderer on it. That renderer marks links in a copy of a text literal, then
 * turns each URLSpan found into the spans of the Link span provider, shifted to the literal's
 * place in the output. Below Android P, CompatLinkifier does the matching by hand, merges new
 * matches with spans already present and drops overlaps.
 */
package linkify;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import coreplugin.CoreProperties;
import coreplugin.CoreRenderPlugin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import linkcompat.LinkCollector;

import markdown.BasePlugin;
import markdown.NodeVisitor;
import markdown.NodeVisitorImpl;
import markdown.Plugin;
import markdown.PluginRegistry;
import markdown.SpanBuilder;
import markdown.SpanProvider;
import markdown.SpanProviderRegistry;

import org.commonmark.node.Link;

import patterns.LinkPatterns;

import render.RenderProperties;

public class LinkifyPlugin extends BasePlugin {

    public final int linkMask;
    /**
     * Selects CompatLinkifier instead of DefaultLinkifier in configure.
     */
    public final boolean compatMode;

    /**
     * @param linkMask which linkify mask to use
     */
    public LinkifyPlugin(int linkMask, boolean compatMode) {
        this.linkMask = linkMask;
        this.compatMode = compatMode;
    }

    @Override
    public void configure(Plugin.Registry builder) {
        final PluginRegistry mdBuilder = (PluginRegistry) builder;

        // Looks in already configured plugins first; a plugin that is only added is configured
        // here before use, and finding neither is an error.
        Plugin j = PluginRegistry.find(mdBuilder.configuredPlugins, CoreRenderPlugin.class);
        if (j == null) {
            j = PluginRegistry.find(mdBuilder.plugins, CoreRenderPlugin.class);
            if (j == null) {
                throw new IllegalStateException("Requested plugin is not added: "
                        + CoreRenderPlugin.class.getName() + ", plugins: " + mdBuilder.plugins);
            }
            mdBuilder.configurePlugin(j);
        }
        final CoreRenderPlugin autoLinkPlugin = (CoreRenderPlugin) j;

        final DefaultLinkifier linkifier = compatMode
                ? new CompatLinkifier(linkMask)
                : new DefaultLinkifier(linkMask);
        autoLinkPlugin.linkRenderers.add(linkifier);
    }

    public static class DefaultLinkifier implements CoreRenderPlugin.LinkRenderer {

        public final int linkMask;

        public DefaultLinkifier(int linkMask) {
            this.linkMask = linkMask;
        }

        @Override
        public void renderLinks(NodeVisitor htmlWriter, String literal, int originalIndex) {
            final NodeVisitorImpl mdWriter = (NodeVisitorImpl) htmlWriter;
            // Without a span provider for Link nodes there is nothing to render, so the literal is
            // left without links.
            final SpanProvider lrn = ((SpanProviderRegistry) mdWriter.configuration.spanProviders).providers.get(Link.class);
            if (lrn == null) {
                return;
            }
            final SpannableStringBuilder ssb = new SpannableStringBuilder(literal);
            if (addLinks(ssb, linkMask)) {
                final int length = ssb.length();
                final URLSpan[] spans = ssb.getSpans(0, length, URLSpan.class);
                if (spans != null && spans.length > 0) {
                    final int n = spans.length;
                    final RenderProperties properties = mdWriter.renderProps;
                    final SpanBuilder renderer = mdWriter.builder;
                    for (int i = 0; i < n; i++) {
                        URLSpan s = spans[i];
                        // The destination is set on the shared properties just before createSpans,
                        // so the spans of each link read that link's own URL.
                        CoreProperties.LINK_DESTINATION.set(properties, s.getURL());
                        // Span offsets are relative to the literal, so originalIndex moves them to
                        // its position in the output; a span at 2..9 with originalIndex 40 covers
                        // 42..49.
                        int s_i = originalIndex + ssb.getSpanStart(s);
                        int e_i = originalIndex + ssb.getSpanEnd(s);
                        SpanBuilder.setSpans(renderer, lrn.createSpans(mdWriter.configuration, properties), s_i, e_i);
                    }
                }
            }
        }

        /**
         * Overridable hook; the default hands the work straight to the platform Linkify.
         */
        public boolean addLinks(Spannable text, int mask) {
            return Linkify.addLinks(text, mask);
        }
    }

    public static class CompatLinkifier extends DefaultLinkifier {
        public CompatLinkifier(int linkMask) {
            super(linkMask);
        }

        @Override
        public boolean addLinks(Spannable text, int mask) {
            // Android P and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return super.addLinks(text, mask);
            }

            // A zero mask asks for no link types, so no spans are touched and false is returned.
            if (mask == 0) {
                return false;
            }
            // All URLSpans are cleared first so only links found in this pass remain.
            final URLSpan[] old = text.getSpans(0, text.length(), URLSpan.class);

            for (int i = old.length - 1; i >= 0; i--) {
                text.removeSpan(old[i]);
            }

            // Phone numbers use the platform matcher and become URLSpans at once; they join the
            // list later as existing spans.
            if ((mask & Linkify.PHONE_NUMBERS) != 0) {
                Linkify.addLinks(text, Linkify.PHONE_NUMBERS);
            }

            final ArrayList<LinkCollector.LinkSpec> links = new ArrayList<LinkCollector.LinkSpec>();

            if ((mask & Linkify.WEB_URLS) != 0) {
                LinkCollector.gatherLinks(links, text,
                        LinkPatterns.WEB_URL,
                        new String[]{"http://", "https://", "rtsp://"},
                        Linkify.sUrlMatchFilter, null);
            }

            if ((mask & Linkify.EMAIL_ADDRESSES) != 0) {
                LinkCollector.gatherLinks(links, text,
                        LinkPatterns.EMAIL_ADDRESS,
                        new String[]{"mailto:"},
                        null, null);
            }

            // Addresses are searched one at a time in the remaining text; base tracks how much of
            // the original has been cut off, so the stored positions stay absolute.
            if ((mask & Linkify.MAP_ADDRESSES) != 0) {
                String string = text.toString();
                // An UnsupportedOperationException from the address search ends the scan quietly
                // and keeps the links gathered so far.
                try {
                    int base = 0;

                    while (true) {
                        String address = LinkCollector.findAddress(string);

                        if (address == null) {
                            break;
                        }

                        int start = string.indexOf(address);

                        if (start < 0) {
                            break;
                        }

                        LinkCollector.LinkSpec link = new LinkCollector.LinkSpec();
                        int end = start + address.length();

                        // If the first address starts at 5 with length 10, the link covers 5..15
                        // and base becomes 15; a next match at 3 with length 4 in the rest maps to
                        // 18..22.
                        link.start = base + start;
                        base += end;
                        link.end = base;

                        // Cutting off the consumed text makes the next search and indexOf move
                        // forward.
                        string = string.substring(end);

                        String query;
                        try {
                            query = URLEncoder.encode(address, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // The text is already cut, so skipping this address still lets the
                            // loop progress.
                            continue;
                        }

                        link.url = "geo:0,0?q=" + query;
                        links.add(link);
                    }
                } catch (UnsupportedOperationException e) {
                    // map addresses are not supported here
                }
            }

            // Spans already on the text, such as phone links, join the list with existingSpan set,
            // so they are weighed against new matches but not added twice.
            final URLSpan[] existing = text.getSpans(0, text.length(), URLSpan.class);
            for (int i = 0; i < existing.length; i++) {
                LinkCollector.LinkSpec link = new LinkCollector.LinkSpec();
                link.existingSpan = existing[i];
                link.start = text.getSpanStart(existing[i]);
                link.end = text.getSpanEnd(existing[i]);
                links.add(link);
            }

            Collections.sort(links, LinkCollector.COMPARATOR);

            int len = links.size();
            int i = 0;

            // drop overlapping links, keeping the longer one
            while (i < len - 1) {
                LinkCollector.LinkSpec a = links.get(i);
                LinkCollector.LinkSpec b = links.get(i + 1);
                int remove = -1;

                // Relies on the sort so that only neighbouring entries are compared. If a is 0..10
                // and b is 5..8, b lies inside a and goes; with b at 5..20, b is longer and a
                // goes; equal lengths keep both.
                if (a.start <= b.start && a.end > b.start) {
                    if (b.end <= a.end) {
                        remove = i + 1;
                    } else if (a.end - a.start > b.end - b.start) {
                        remove = i + 1;
                    } else if (a.end - a.start < b.end - b.start) {
                        remove = i;
                    }
                    if (remove != -1) {
                        LinkCollector.LinkSpec b1 = links.get(remove);
                        final URLSpan span = b1.existingSpan;
                        if (span != null) {
                            // A dropped link that was already on the text must also lose its span
                            // there.
                            text.removeSpan(span);
                        }
                        links.remove(remove);
                        len--;
                        // The index stays put so the survivor is compared with its new neighbour.
                        continue;
                    }
                }

                i++;
            }

            if (links.size() == 0) {
                return false;
            }

            for (LinkCollector.LinkSpec link : links) {
                // Only newly found links get spans; existing ones are already on the text.
                if (link.existingSpan == null) {
                    String url = link.url;
                    int start = link.start;
                    int end = link.end;

                    text.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            return true;
        }
    }
}
