/*
 * Represents JVM type descriptors as a sort code plus a slice of a char buffer, and converts
 * between reflection classes, descriptor strings and these objects. Sorts 0 to 8 are shared
 * primitive constants with no buffer, and 9 is an array whose slice is its full descriptor. Sort
 * 10 is an object whose slice is the internal name without L and ;, and 11 is any other text from
 * the start index to the buffer's end. Parsing funnels through getType(char[], int), while
 * appendDescriptor rebuilds descriptor text from the slice and re-adds L and ; for sort 10.
 */
package app.bytecode;

import java.lang.reflect.Method;

public class JvmType
{
  public static final JvmType VOID_TYPE;
  public static final JvmType BOOLEAN_TYPE;
  public static final JvmType CHAR_TYPE;
  public static final JvmType BYTE_TYPE;
  public static final JvmType SHORT_TYPE;
  public static final JvmType INT_TYPE;
  public static final JvmType FLOAT_TYPE;
  public static final JvmType LONG_TYPE;
  public static final JvmType DOUBLE_TYPE;
  /**
   * equals and hashCode look at the buffer slice only when the sort is 9 or above.
   */
  public final int sort;
  public final char[] buf;
  public final int offset;
  public final int length;

  static
  {
    init();

    // For primitive types the descriptor character is packed into the top byte of offset.
    VOID_TYPE = new JvmType(0, null, 1443168256, 1);
    BOOLEAN_TYPE = new JvmType(1, null, 1509950721, 1);
    CHAR_TYPE = new JvmType(2, null, 1124075009, 1);
    BYTE_TYPE = new JvmType(3, null, 1107297537, 1);
    SHORT_TYPE = new JvmType(4, null, 1392510721, 1);
    INT_TYPE = new JvmType(5, null, 1224736769, 1);
    FLOAT_TYPE = new JvmType(6, null, 1174536705, 1);
    LONG_TYPE = new JvmType(7, null, 1241579778, 1);
    DOUBLE_TYPE = new JvmType(8, null, 1141048066, 1);
  }

  public JvmType(int sort, char[] buf, int offset, int length)
  {
    this.sort = sort;
    this.buf = buf;
    this.offset = offset;
    this.length = length;
  }

  public static String getDescriptor(Class clazz)
  {
    StringBuffer buffer = new StringBuffer();
    appendDescriptor(buffer, clazz);
    return buffer.toString();
  }

  /**
   * Builds '(' plus each parameter descriptor plus ')' plus the return descriptor, so String
   * f(int, long[]) gives (I[J)Ljava/lang/String;.
   */
  public static String getMethodDescriptor(Method method)
  {
    Class[] parameterTypes = method.getParameterTypes();
    StringBuffer buffer = new StringBuffer();
    buffer.append('(');
    for (int i = 0; i < parameterTypes.length; i++)
      appendDescriptor(buffer, parameterTypes[i]);
    buffer.append(')');
    appendDescriptor(buffer, method.getReturnType());
    return buffer.toString();
  }

  public static JvmType getType(char[] chars, int index)
  {
    switch (chars[index])
    {
    case 'V':
      return VOID_TYPE;
    case 'Z':
      return BOOLEAN_TYPE;
    case 'C':
      return CHAR_TYPE;
    case 'B':
      return BYTE_TYPE;
    case 'S':
      return SHORT_TYPE;
    case 'I':
      return INT_TYPE;
    case 'F':
      return FLOAT_TYPE;
    case 'J':
      return LONG_TYPE;
    case 'D':
      return DOUBLE_TYPE;
    case '[':
      int i = 1;
      while (chars[(index + i)] == '[')
        i++;
      if (chars[(index + i)] == 'L')
      {
        i++;
        while (chars[(index + i)] != ';')
          i++;
      }
      return new JvmType(9, chars, index, i + 1);
    case 'L':
      int j = 1;
      while (chars[(index + j)] != ';')
        j++;
      // The slice drops L and ;, so Ljava/lang/Object; yields offset index+1 and length 16, which
      // is the bare internal name.
      return new JvmType(10, chars, index + 1, j - 1);
    }
    // Any other first character, such as the ( of a method descriptor, gives sort 11 covering the
    // rest of the buffer.
    return new JvmType(11, chars, index, chars.length - index);
  }

  public static void appendDescriptor(StringBuffer buffer, Class clazz)
  {
    Class type = clazz;
    // Each array dimension appends one '[' and moves on to the component type. A class name is
    // written in internal form and returns at once, so only primitives reach the character choice
    // below.
    while (!type.isPrimitive())
    {
      if (type.isArray())
      {
        buffer.append('[');
        type = type.getComponentType();
      }
      else
      {
        buffer.append('L');
        String name = type.getName();
        int nameLength = name.length();
        for (int i = 0; i < nameLength; i++)
        {
          char ch = name.charAt(i);
          if (ch == '.')
            ch = '/';
          buffer.append(ch);
        }
        buffer.append(';');
        return;
      }
    }
    // Long is the only primitive left unlisted, so it falls through to 'J'.
    char descriptor;
    if (type == Integer.TYPE)
      descriptor = 'I';
    else if (type == Void.TYPE)
      descriptor = 'V';
    else if (type == Boolean.TYPE)
      descriptor = 'Z';
    else if (type == Byte.TYPE)
      descriptor = 'B';
    else if (type == Character.TYPE)
      descriptor = 'C';
    else if (type == Short.TYPE)
      descriptor = 'S';
    else if (type == Double.TYPE)
      descriptor = 'D';
    else if (type == Float.TYPE)
      descriptor = 'F';
    else
      descriptor = 'J';
    buffer.append(descriptor);
  }

  public static JvmType[] getArgumentTypes(String method)
  {
      // The first pass counts arguments, starting after '('. A '[' adds nothing by itself, so an
      // array counts once through its element character, and an L-type skips to its ';' before
      // counting.
      int j = 1;
      int k = 0;
      char[] buf = method.toCharArray();
      char c;
      while (true)
          switch (c = buf[j++])
          {
          case ')':
              JvmType[] result = new JvmType[k];
              for (int o = 0, l = 1; buf[l] != ')'; ++o)
              {
                  result[o] = getType(buf, l);
                  // Sort 10 lengths exclude L and ;, hence the extra 2. For
                  // (I[JLjava/lang/String;)V the steps are 1, 2 and 18, which leaves l on ')' at
                  // 22.
                  l += result[o].length + (result[o].sort == 10 ? 2 : 0);
              }
              return result;
          case 'L':
              while (buf[j++] != ';')
              {
              }
              ++k;
              break;
          case '[':
              break;
          default:
              ++k;
              break;
          }
  }

  public static int getArgumentsAndReturnSizes(String desc)
  {
      // Packs the argument slot count, starting from 1, above the low two bits, and the return
      // slot count (0 for V, 2 for D or J, else 1) into the low two bits. For (JI)D, i becomes
      // 1+2+1 = 4 and the result is 4<<2|2 = 18.
      int i = 1;
      int j = 1;
      while (true)
      {
          char c = desc.charAt(j++);
          if (c == ')')
          {
              c = desc.charAt(j);
              return i << 2 | ((c == 'V') ? 0 : ((c == 'D' || c == 'J') ? 2 : 1));
          }
          else if (c == 'L')
          {
              while (desc.charAt(j++) != ';')
                  ;
              ++i;
          }
          else if (c == '[')
          {
              while ((c = desc.charAt(j)) == '[')
                  ++j;
              // An array takes one slot, but the next iteration still reads its element character.
              // A D or J element is therefore decremented first to cancel the +2 it is about to
              // add.
              if (c == 'D' || c == 'J')
                  --i;
          }
          else if (c == 'D' || c == 'J')
          {
              i += 2;
          }
          else
          {
              ++i;
          }
      }
  }

  public static String getInternalName(Class c)
  {
      return c.getName().replace('.', '/');
  }

  public static JvmType getType(Class c)
  {
      if (c.isPrimitive())
      {
          if (c == Integer.TYPE)
              return JvmType.INT_TYPE;
          if (c == Void.TYPE)
              return JvmType.VOID_TYPE;
          if (c == Boolean.TYPE)
              return JvmType.BOOLEAN_TYPE;
          if (c == Byte.TYPE)
              return JvmType.BYTE_TYPE;
          if (c == Character.TYPE)
              return JvmType.CHAR_TYPE;
          if (c == Short.TYPE)
              return JvmType.SHORT_TYPE;
          if (c == Double.TYPE)
              return JvmType.DOUBLE_TYPE;
          if (c == Float.TYPE)
              return JvmType.FLOAT_TYPE;
          return JvmType.LONG_TYPE;
      }
      // Reference types are turned into descriptor text and parsed back, so String.class yields
      // sort 10 with the slice java/lang/String.
      return getTypeFromDescriptor(getDescriptor(c));
  }

  public static JvmType getType(String desc)
  {
      return getType(desc.toCharArray(), 0);
  }

  public static JvmType getObjectType(String internalName)
  {
      char[] buf = internalName.toCharArray();
      // Takes an internal name rather than a descriptor: the whole text is the slice, and a
      // leading '[' marks an array.
      return new JvmType((buf[0] == '[') ? 9 : 10, buf, 0, buf.length);
  }

  public static JvmType getTypeFromDescriptor(String desc)
  {
      return getType(desc.toCharArray(), 0);
  }

  public String getDescriptor()
  {
      StringBuffer buf = new StringBuffer();
      appendDescriptor(buf);
      return buf.toString();
  }

  public final void appendDescriptor(StringBuffer buf)
  {
      if (this.buf == null)
      {
          // primitive: descriptor character is kept in the top byte of offset
          buf.append((char)((this.offset & 0xFF000000) >>> 24));
      }
      else if (this.sort == 10)
      {
          buf.append('L');
          buf.append(this.buf, this.offset, this.length);
          buf.append(';');
      }
      else
      {
          buf.append(this.buf, this.offset, this.length);
      }
  }

  public String getString()
  {
      return new String(this.buf, this.offset, this.length);
  }

  public int getSort()
  {
      return this.sort;
  }

  public boolean equals(Object o)
  {
      if (this == o)
          return true;
      if (!(o instanceof JvmType))
          return false;
      JvmType t = (JvmType)o;
      if (this.sort != t.sort)
          return false;
      // Primitives are equal by sort alone. Buffer-backed types must match in length and in every
      // character, wherever their slices sit in their buffers.
      if (this.sort >= 9)
      {
          if (this.length != t.length)
              return false;
          int i = this.offset;
          int j = t.offset;
          for (int end = i + this.length; i < end; ++i, ++j)
              if (this.buf[i] != t.buf[j])
                  return false;
      }
      return true;
  }

  public int hashCode()
  {
      int hc = 13 * this.sort;
      if (this.sort >= 9)
      {
          int i = this.offset;
          for (int end = i + this.length; i < end; ++i)
              hc = 17 * (hc + this.buf[i]);
      }
      return hc;
  }

  public String toString()
  {
      return getDescriptor();
  }

  public static void init()
  {
  }
}
