/*
 * Maps a value one of two ways, chosen by mode. With mode 0 the stored Uri gains an "nas" query
 * parameter taken from the input string, unless that string is empty. Any other mode registers the
 * stored key and value on the input registry and returns the registry.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class ConfigurableMapper implements ValueMapper {

    public final Object key;
    public final Object value;
    public final int mode;

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) this.value;
                String param = (String) obj;
                return TextUtils.isEmpty(param) ? uri : UriHelper.appendQueryParameter(uri, "nas", param);

            default:
                ((Registry) obj).register((String) this.key, (Registrant) this.value);
                return obj;
        }
    }

    public ConfigurableMapper(Object obj, Object obj2, int i) {
        this.mode = i;
        this.key = obj;
        this.value = obj2;
    }

}
