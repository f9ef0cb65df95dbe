/*
 * Holds a URI with two lists and gives value equality over them; the constructor accepts only an
 * empty callbacks list.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem.SubtitleConfiguration;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class UriSourceHolder {

  public final Uri uri;
  public final List items;
  public final ImmutableList callbacks;

  public UriSourceHolder(Uri uri, List items, ImmutableList callbacks) {
    this.uri = uri;
    this.items = items;
    this.callbacks = callbacks;
    ImmutableList.Builder builder = ImmutableList.builder();
    // a non-empty list fails here with a NullPointerException
    if (callbacks.size() > 0) {
      SubtitleConfiguration item = (SubtitleConfiguration) callbacks.get(0);
      throw null;
    }
    builder.build();
  }

  /**
   * Equal when uri, items and callbacks are each equal; both lists use their own equals, which for
   * lists depends on element order.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UriSourceHolder)) {
      return false;
    }
    UriSourceHolder uriSourceHolder = (UriSourceHolder) o;
    return uri.equals(uriSourceHolder.uri)
        && Util.areEqual(null, null)
        && Util.areEqual(null, null)
        && Util.areEqual(null, null)
        && items.equals(uriSourceHolder.items)
        && Util.areEqual(null, null)
        && callbacks.equals(uriSourceHolder.callbacks)
        && Util.areEqual(null, null);
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth and 961 is 31 squared, so uri, items and callbacks are weighted
    // as in a base 31 hash, and objects equal under equals get the same value.
    int result = uri.hashCode() * 923521;
    result = (items.hashCode() + result) * 961;
    return (callbacks.hashCode() + result) * 31;
  }
}
