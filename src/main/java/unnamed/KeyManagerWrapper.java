package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Exposes a {@link cg8} through the {@link fc8} interface.
 */
public final class KeyManagerWrapper implements fc8 {

  public final cg8 primitiveSet;

  public KeyManagerWrapper(cg8 primitiveSet) {
    this.primitiveSet = primitiveSet;
  }

  @Override
  public final ac8 a() {
    // Uses the primitive set's own class field c, so this call has no checked failure path.
    return new bc8(primitiveSet, primitiveSet.c);
  }

  @Override
  public final Set b() {
    return primitiveSet.h();
  }

  @Override
  public final Class c() {
    return primitiveSet.getClass();
  }

  @Override
  public final ac8 d(Class primitiveClass) throws GeneralSecurityException {
    try {
      return new bc8(primitiveSet, primitiveClass);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final Class f() {
    // Always null.
    return null;
  }
}
