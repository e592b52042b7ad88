package valvovia;

public abstract class EnumMappings
{
  /**
   * Maps enum ordinals to fixed case numbers starting at 1, so switches do not depend on
   * declaration order. Unmapped slots stay 0.
   */
  public static final int[] $EnumSwitchMapping$0;
  public static final int[] $EnumSwitchMapping$1;

  static
  {
    int[] textFormats = new int[TextFormat.values().length];
    try
    {
      // NoSuchFieldError is swallowed, so a constant missing at runtime leaves its slot at 0
      // instead of failing class initialisation.
      textFormats[TextFormat.PLAIN.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      textFormats[TextFormat.HTML.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    $EnumSwitchMapping$0 = textFormats;
    int[] synthesizedModes = new int[SynthesizedMode.values().length];
    try
    {
      synthesizedModes[SynthesizedMode.ALL.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      synthesizedModes[SynthesizedMode.ONLY_NON_SYNTHESIZED.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      synthesizedModes[SynthesizedMode.NONE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    $EnumSwitchMapping$1 = synthesizedModes;
  }
}
