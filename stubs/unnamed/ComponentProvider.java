/*
 * Stand-in for the provider interface that several bundled libraries' classes implement (merged
 * into one name): provide gives the component.
 */
package unnamed;

interface ComponentProvider {
    Object provide();
}
