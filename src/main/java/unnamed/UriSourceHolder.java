package unnamed;

import android.net.Uri;

import java.util.List;

public class UriSourceHolder {

  public final Uri uri;
  public final List items;
  public final t68 callbacks;

  /**
   * uri, items and callbacks must be non-null, because equals and hashCode dereference them.
   */
  public UriSourceHolder(Uri uri, List items, t68 callbacks) {
    this.uri = uri;
    this.items = items;
    this.callbacks = callbacks;
    q68 builder = t68.q();
    // a non-empty list fails here with a NullPointerException
    if (callbacks.size() > 0) {
      jj5 item = (jj5) callbacks.get(0);
      throw null;
    }
    builder.K();
  }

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
        && fg7.j(null, null)
        && fg7.j(null, null)
        && fg7.j(null, null)
        && items.equals(uriSourceHolder.items)
        && fg7.j(null, null)
        && callbacks.equals(uriSourceHolder.callbacks)
        && fg7.j(null, null);
  }

  @Override
  public final int hashCode() {
    // Hashes exactly the three fields equals compares. 923521 is 31^4 and 961 is 31^2.
    int result = uri.hashCode() * 923521;
    result = (items.hashCode() + result) * 961;
    return (callbacks.hashCode() + result) * 31;
  }
}
