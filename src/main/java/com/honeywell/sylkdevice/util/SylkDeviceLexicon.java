package com.honeywell.sylkdevice.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Texts of the module lexicon (sylkDevice.lexicon, key=text with {0} {1} ... for arguments).
 */
public final class SylkDeviceLexicon
{
  private static final SylkDeviceLexicon LEXICON = new SylkDeviceLexicon();

  private final Properties properties = new Properties();

  private SylkDeviceLexicon()
  {
    try (Reader reader = new InputStreamReader(
      SylkDeviceLexicon.class.getResourceAsStream("/sylkDevice.lexicon"), StandardCharsets.UTF_8))
    {
      properties.load(reader);
    }
    catch (IOException e)
    {
      SylkDeviceLogger.getLogger().log(Level.SEVERE, e.getMessage(), e);
    }
  }

  public static SylkDeviceLexicon getLexicon()
  {
    return LEXICON;
  }

  /**
   * @return the text of key, or the key itself when the lexicon has no such key
   */
  public String getText(String key)
  {
    return properties.getProperty(key, key);
  }

  /**
   * @return the text of key with {0}, {1}, ... replaced by args[0], args[1], ...
   */
  public String getText(String key, String[] args)
  {
    String text = getText(key);
    for (int i = 0; i < args.length; i++)
    {
      text = text.replace("{" + i + "}", String.valueOf(args[i]));
    }
    return text;
  }

  public Properties getModuleProperties()
  {
    return properties;
  }
}
