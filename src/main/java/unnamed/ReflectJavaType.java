/*
 * Base for wrappers around a java.lang.reflect.Type. Equality, hash code and string form all come
 * from getReflectType, so two wrappers of the same reflected type are equal even when their
 * subclasses differ. findAnnotation scans getAnnotations in order and returns the first match, or
 * null when nothing matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class ReflectJavaType implements JavaClassifierOwner {
   public abstract Type getReflectType();

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ReflectJavaType) {
         ReflectJavaType otherType = (ReflectJavaType) other;
         return Intrinsics.areEqual(this.getReflectType(), otherType.getReflectType());
      } else {
         return false;
      }
   }

   @Override
   public JavaAnnotation findAnnotation(AnnotationName fqName) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      Iterator<JavaAnnotation> iterator = this.getAnnotations().iterator();

      while (iterator.hasNext()) {
         JavaAnnotation annotation = iterator.next();
         AnnotationClassId classId = annotation.getClassId();
         // An annotation without a class id is compared as null against the checked non-null
         // fqName, so it never matches.
         if (Intrinsics.areEqual(classId != null ? classId.toAnnotationName() : null, fqName)) {
            return annotation;
         }
      }

      return null;
   }

   @Override
   public final int hashCode() {
      return this.getReflectType().hashCode();
   }

   @Override
   public final String toString() {
      return this.getClass().getName() + ": " + this.getReflectType();
   }
}
