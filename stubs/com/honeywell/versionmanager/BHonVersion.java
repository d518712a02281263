// Stand-in for Honeywell's version manager (com.honeywell.versionmanager) so that the sylkDevice module builds and runs here; written from this module's calls, not Honeywell's code.
package com.honeywell.versionmanager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

import javax.baja.nre.platform.RuntimeProfile;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A dotted version number such as {@code 4.10.2}; {@link #NULL} is the absent version (text "").
 * The text form (encodeToString/toString) is the dotted number; decodeFromString reads it back.
 * Versions compare part by part, missing parts counting as 0.
 */
public final class BHonVersion
  extends BSimple
{
  public static final BHonVersion NULL = new BHonVersion(new int[0]);

  public static boolean isNull(BHonVersion version)
  {
    return version.parts.length == 0;
  }

  /**
   * The version of the module that holds {@code type}: the {@code version} entry of the resource
   * META-INF/module.properties next to its class, or {@link #NULL} when there is none.
   */
  public static BHonVersion getModuleVersion(Type type, RuntimeProfile profile)
  {
    Class<?> c = type.getTypeClass();
    ClassLoader loader = c.getClassLoader() != null ? c.getClassLoader() : ClassLoader.getSystemClassLoader();
    try (InputStream in = loader.getResourceAsStream("META-INF/module.properties"))
    {
      if (in == null)
        return NULL;
      Properties p = new Properties();
      p.load(in);
      return parse(p.getProperty("version", "").trim());
    }
    catch (IOException e)
    {
      return NULL;
    }
  }

  private static BHonVersion parse(String text)
    throws IOException
  {
    if (text.isEmpty())
      return NULL;
    String[] tokens = text.split("\\.");
    int[] parts = new int[tokens.length];
    try
    {
      for (int i = 0; i < tokens.length; i++)
        parts[i] = Integer.parseInt(tokens[i]);
    }
    catch (NumberFormatException e)
    {
      throw new IOException("not a version: " + text);
    }
    return new BHonVersion(parts);
  }

  private BHonVersion(int[] parts)
  {
    this.parts = parts;
  }

  /** Negative when this version is older than {@code other}, 0 when equal, positive when newer. */
  public int compareToolVersion(BHonVersion other)
  {
    for (int i = 0; i < Math.max(parts.length, other.parts.length); i++)
    {
      int a = i < parts.length ? parts[i] : 0;
      int b = i < other.parts.length ? other.parts[i] : 0;
      if (a != b)
        return Integer.compare(a, b);
    }
    return 0;
  }

  @Override
  public BHonVersion decodeFromString(String s)
    throws IOException
  {
    return parse(s.trim());
  }

  public boolean equals(Object o)
  {
    return o instanceof BHonVersion && Arrays.equals(((BHonVersion) o).parts, parts);
  }

  public int hashCode()
  {
    return Arrays.hashCode(parts);
  }

  public String toString()
  {
    StringBuilder s = new StringBuilder();
    for (int part : parts)
      s.append(s.length() == 0 ? "" : ".").append(part);
    return s.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonVersion.class);

  private final int[] parts;
}
