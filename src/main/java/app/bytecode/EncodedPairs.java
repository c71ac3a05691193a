/*
 * Reads a count-prefixed list of byte pairs from a shared array starting at offset, where the
 * first byte is the count and each entry is a kind byte followed by an index byte.
 */
package app.bytecode;

public class EncodedPairs
{
  public byte[] data;
  public int offset;

  public EncodedPairs(byte[] data, int offset)
  {
    this.data = data;
    this.offset = offset;
  }

  public int getCount()
  {
    return this.data[this.offset];
  }

  public int getKindAt(int index)
  {
    // Entry i's kind sits at offset+1+2i, so with offset 5, entry 1 reads byte 8 for its kind and
    // byte 9 for its index.
    return this.data[(2 * index + (1 + this.offset))];
  }

  public int getIndexAt(int index)
  {
    return this.data[(2 * index + (2 + this.offset))];
  }

  public String toString()
  {
    int i = getCount();
    StringBuffer buffer = new StringBuffer(i * 2);
    for (int j = 0; j < i; j++)
      switch (getKindAt(j))
      {
      default:
        buffer.append('_');
        break;
      case 0:
        buffer.append('[');
        break;
      case 1:
        buffer.append('.');
        break;
      case 2:
        buffer.append('*');
        break;
      case 3:
        buffer.append(getIndexAt(j));
        buffer.append(';');
      }
    return buffer.toString();
  }
}
