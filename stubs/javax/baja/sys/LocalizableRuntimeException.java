// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Unchecked exception whose message is the text of a key in the module's lexicon (<module>.lexicon). */
public class LocalizableRuntimeException extends RuntimeException
{
  private final String module;
  private final String key;

  public LocalizableRuntimeException(String module, String key)
  {
    super(key);
    this.module = module;
    this.key = key;
  }

  @Override
  public String getMessage()
  {
    if (key == null || module == null)
    {
      return key;
    }
    ClassLoader loader = LocalizableRuntimeException.class.getClassLoader();
    try (InputStream in = loader.getResourceAsStream(module + ".lexicon"))
    {
      if (in != null)
      {
        Properties p = new Properties();
        p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        return p.getProperty(key, key);
      }
    }
    catch (java.io.IOException e)
    {
      // unreadable lexicon: show the key
    }
    return key;
  }
}
