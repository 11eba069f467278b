/*
 * Immutable record of one connection entry: a name, display texts, a category, a label, link and
 * icon URLs, and a count. The constructor stores every value as given, including nulls, with no
 * checks.
 */
package data.model;

import connection.ConnectionCategory;

public class ConnectionParams {

    public final String    name;
    public final String    title;
    public final String    subtitle;
    public final String    summary;
    public final ConnectionCategory category;
    public final String    label;
    public final String    url;
    public final String    iconUrl;
    public final int       count;

    public ConnectionParams(String name, String title, String subtitle, String summary, ConnectionCategory category, String label, String url, String iconUrl, int count) {
        this.name     = name;
        this.title    = title;
        this.subtitle = subtitle;
        this.summary  = summary;
        this.category = category;
        this.label    = label;
        this.url      = url;
        this.iconUrl  = iconUrl;
        this.count    = count;
    }
}
