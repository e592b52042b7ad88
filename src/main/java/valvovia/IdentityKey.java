/*
 * Key that pairs an object, compared by reference, with a name, compared by equals, for use in
 * hash-based lookups.
 */
package valvovia;

public final class IdentityKey
{
  public final Object value;
  public final String name;

  public IdentityKey(Object value, String name)
  {
    this.value = value;
    this.name = name;
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (this != other)
    {
      if (other instanceof IdentityKey)
      {
        IdentityKey value = (IdentityKey) other;
        if (!(this.value == value.value && this.name.equals(value.name)))
          result = false;
      }
      else
      {
        result = false;
      }
    }

    return result;
  }

  @Override
  public final int hashCode()
  {
    // Uses identityHashCode instead of value.hashCode. Keys that are equal here share the same
    // reference and an equal name, so they always hash alike.
    return this.name.hashCode() + (System.identityHashCode(this.value) * 31);
  }
}
