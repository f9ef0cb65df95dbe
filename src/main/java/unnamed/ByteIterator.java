/*
 * Base for iterators over primitive bytes: subclasses supply hasNext and nextByte, next boxes each
 * byte, and remove always throws UnsupportedOperationException whatever kind holds.
 */
package unnamed;

import java.util.Iterator;

public abstract class ByteIterator
  implements Iterator
{
  public final int kind;

  public ByteIterator(int kind)
  {
    this.kind = kind;
  }
  
  public abstract byte nextByte();
  
  @Override
  public Object next()
  {
    return Byte.valueOf(nextByte());
  }
  
  @Override
  public final void remove()
  {
    switch (kind)
    {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
}
