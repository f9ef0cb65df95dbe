/*
 * Three render modes with no extra state, told apart only by name and order.
 */
package unnamed;

public enum RenderMode2 {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE;

    private RenderMode2() {
    }
}
