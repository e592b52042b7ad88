/*
 * Static lookup tables that map enum constants, by ordinal, to case numbers starting at 1, so a
 * switch can branch on a plain int.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

public abstract class EnumMappings
{
  public static final int[] $EnumSwitchMapping$0;
  public static final int[] $EnumSwitchMapping$1;

  static
  {
    // The array is sized from values() at run time, and any ordinal left unassigned stays 0. Each
    // store is wrapped so that a constant missing at run time raises NoSuchFieldError, which
    // leaves its slot at 0 instead of failing class initialization.
    int[] textFormats = new int[RenderingFormat.values().length];
    try
    {
      textFormats[RenderingFormat.PLAIN.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      textFormats[RenderingFormat.HTML.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    $EnumSwitchMapping$0 = textFormats;
    int[] synthesizedModes = new int[ParameterNameRenderingPolicy.values().length];
    try
    {
      synthesizedModes[ParameterNameRenderingPolicy.ALL.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      synthesizedModes[ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      synthesizedModes[ParameterNameRenderingPolicy.NONE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    $EnumSwitchMapping$1 = synthesizedModes;
  }
}
