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
  public final KeyManager getUntypedKeyManager() {
    // Uses the primitive set's own class field firstSupportedPrimitive, so this call has no
    // checked failure path.
    return new KeyManagerImpl(primitiveSet, primitiveSet.firstSupportedPrimitive);
  }

  @Override
  public final Set supportedPrimitives() {
    return primitiveSet.supportedPrimitives();
  }

  @Override
  public final Class getImplementingClass() {
    return primitiveSet.getClass();
  }

  @Override
  public final KeyManager getKeyManager(Class primitiveClass) throws GeneralSecurityException {
    try {
      return new KeyManagerImpl(primitiveSet, primitiveClass);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final Class publicKeyManagerClassOrNull() {
    // Always null.
    return null;
  }
}
