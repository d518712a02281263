// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.InputStream;
import java.util.Properties;

/** Runtime type of a Niagara class; one instance per class (see Sys.loadType). */
public final class Type
{
  private final Class<?> typeClass;
  private Module module;

  Type(Class<?> typeClass)
  {
    this.typeClass = typeClass;
  }

  public Class<?> getTypeClass()
  {
    return typeClass;
  }

  /** Simple class name without the leading "B" (the name BQL queries use). */
  public String getTypeName()
  {
    return typeName(typeClass);
  }

  static String typeName(Class<?> c)
  {
    String n = c.getSimpleName();
    return n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)) ? n.substring(1) : n;
  }

  public Module getModule()
  {
    if (module == null)
    {
      module = new Module(moduleName(typeClass));
    }
    return module;
  }

  private static String moduleName(Class<?> c)
  {
    if (c.getName().startsWith("javax.baja."))
    {
      return "baja";
    }
    ClassLoader loader = c.getClassLoader() != null ? c.getClassLoader() : ClassLoader.getSystemClassLoader();
    try (InputStream in = loader.getResourceAsStream("META-INF/module.properties"))
    {
      if (in != null)
      {
        Properties p = new Properties();
        p.load(in);
        String name = p.getProperty("name");
        if (name != null)
        {
          return name.trim();
        }
      }
    }
    catch (java.io.IOException e)
    {
      // no module description: fall back to the package name
    }
    return c.getPackageName();
  }

  /** True if this type is the given type or a subtype of it. */
  public boolean is(Type t)
  {
    return t != null && t.typeClass.isAssignableFrom(typeClass);
  }

  @Override
  public String toString()
  {
    return getModule().getModuleName() + ":" + getTypeName();
  }
}
