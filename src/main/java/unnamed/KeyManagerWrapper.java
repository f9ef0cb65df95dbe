package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Exposes a {@link KeyTypeManager} through the {@link KeyManagerContainer} interface.
 */
public final class KeyManagerWrapper implements KeyManagerContainer {

  public final KeyTypeManager primitiveSet;

  public KeyManagerWrapper(KeyTypeManager primitiveSet) {
    this.primitiveSet = primitiveSet;
  }

  @Override
  public final KeyManager a() {
    // Uses the primitive set's own class field c, so this call has no checked failure path.
    return new KeyManagerImpl(primitiveSet, primitiveSet.c);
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
  public final KeyManager d(Class primitiveClass) throws GeneralSecurityException {
    try {
      return new KeyManagerImpl(primitiveSet, primitiveClass);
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
