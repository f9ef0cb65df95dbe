/*
 * Three render modes, each printing its lowercase label from toString, e.g. NATIVE gives native.
 */
package unnamed;

public enum RenderMode {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    
    public final String value;

    RenderMode(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
