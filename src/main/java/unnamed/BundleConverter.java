/*
 * Turns a Bundle into JSON through the shared BundleJsonHelper instance, then hands that JSON to
 * the stored JsonResultConverter, whose AdFuture becomes the result.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;

public final class BundleConverter
  implements AsyncAdFunction
{
  public final JsonResultConverter converter;
  
  public BundleConverter(JsonResultConverter converter)
  {
    this.converter = converter;
  }
  
  @Override
  public final AdFuture apply(Object input)
    throws JSONException
  {
    JsonResultConverter converter = this.converter;
    // Input that is not a Bundle throws ClassCastException here.
    Bundle bundle = (Bundle)input;
    return converter.convert(BundleJsonHelper.INSTANCE.bundleJson.toJson(bundle));
  }
}
