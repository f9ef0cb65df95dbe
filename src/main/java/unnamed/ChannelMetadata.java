/*
 * Abstract base through which subclasses supply a channel's title and subtitle.
 */
package unnamed;

public abstract class ChannelMetadata {

    public abstract String getTitle();

    public abstract String getSubtitle();
}
