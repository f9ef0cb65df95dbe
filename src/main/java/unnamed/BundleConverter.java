package unnamed;

import android.os.Bundle;

import org.json.JSONException;

public final class BundleConverter
  implements u98
{
  public final tn7 converter;
  
  public BundleConverter(tn7 converter)
  {
    this.converter = converter;
  }
  
  @Override
  public final oa8 d(Object input)
    throws JSONException
  {
    tn7 converter = this.converter;
    // Input must be a Bundle; anything else throws ClassCastException.
    Bundle bundle = (Bundle)input;
    return converter.a(ib5.f.a.e(bundle));
  }
}
