// Stand-in for the IDE's word wrapping strategy.
package oracle.bali.ewt.text;

public class WordWrapper
{
  public static WordWrapper getTextWrapper()
  {
    return _INSTANCE;
  }

  private static final WordWrapper _INSTANCE = new WordWrapper();
}
