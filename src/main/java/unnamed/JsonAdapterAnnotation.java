/*
 * Runtime-visible annotation for classes and fields that names an adapter class in value, with
 * nullSafe defaulting to true.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE, ElementType.FIELD})
public @interface JsonAdapterAnnotation {
    boolean nullSafe() default true;

    Class<?> value();
}
